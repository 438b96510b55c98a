/*
 * Checks MyHelpshiftImpl by reading back what it hands the Helpshift stub, which stores every
 * argument in static fields and shows no screen. Launching AppMainUI runs MyHelpshiftImpl.init
 * from onCreate. Later calls show up as the logged-in user map, the shown screen and FAQ id, and
 * the config map. In that map, the customMetadata entry carries the user ID and added properties,
 * and the tags entry carries hs-tags values.
 */
package com.pridetra.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.helpshift.Helpshift;
import com.pridetra.AppMainUI;

import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHelpshiftImplTest {
	@Before
	public void launch() {
		Robolectric.buildActivity(AppMainUI.class).setup();
	}

	private Map<?, ?> customMetadata() {
		return (Map<?, ?>) Helpshift.metadata.get("customMetadata");
	}

	@Test
	public void initInstallsHelpshiftInTheDeviceLanguage() {
		assertEquals("YOUR_HELPSHIFT_APP_ID", Helpshift.appId);
		assertEquals("support.example", Helpshift.domain);
		assertEquals(Locale.getDefault().getLanguage(), Helpshift.language);
		MyHelpshiftImpl.setLang("ar");
		assertEquals("ar", Helpshift.language);
	}

	@Test
	public void onGameOpenLogsInOnlyWithAUserId() {
		// user is static, so it is cleared to show that an empty user ID logs nothing in.
		Helpshift.user = null;
		MyHelpshiftImpl.onGameOpen("", "s1");
		assertNull(Helpshift.user);

		MyHelpshiftImpl.onGameOpen("u7", "s1");
		assertEquals("u7", Helpshift.user.get("User ID"));
		assertEquals("s1", Helpshift.user.get("Server ID"));
		assertEquals("android", Helpshift.user.get("System"));
		MyHelpshiftImpl.showConversation();
		assertEquals("conversation", Helpshift.screen);
		assertEquals("u7", customMetadata().get("User ID"));
	}

	@Test
	public void addPropertyIgnoresUndefinedAndTakesTags() {
		MyHelpshiftImpl.addProperty("level", "12");
		// An "undefined" value leaves level at 12, an "undefined" key is dropped, and hs-tags goes
		// to the tags array instead of custom metadata.
		MyHelpshiftImpl.addProperty("level", "undefined");
		MyHelpshiftImpl.addProperty("undefined", "13");
		MyHelpshiftImpl.addProperty("hs-tags", "vip");
		MyHelpshiftImpl.showConversation();
		assertEquals("12", customMetadata().get("level"));
		assertFalse(customMetadata().containsKey("undefined"));
		assertFalse(customMetadata().containsKey("hs-tags"));
		assertArrayEquals(new String[] {"vip"}, (String[]) Helpshift.metadata.get("tags"));
	}

	@Test
	public void showFAQsOpensOneFaqOrTheList() {
		MyHelpshiftImpl.addProperty("guild", "north");
		MyHelpshiftImpl.showFAQs("123");
		assertEquals("singleFAQ", Helpshift.screen);
		assertEquals("123", Helpshift.faqId);
		// An empty id gives the FAQ list, and the earlier guild property still reaches its
		// metadata.
		MyHelpshiftImpl.showFAQs("");
		assertEquals("FAQs", Helpshift.screen);
		assertEquals("north", customMetadata().get("guild"));
	}
}
