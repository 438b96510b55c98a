/*
 * Signs a sample purchase with a freshly generated RSA key pair that the app has never seen. It
 * then expects Security.verifyPurchase to return false for that signature, for empty data, for an
 * empty signature and for a signature that is not Base64.
 */
package com.android.inapp.util;

import static org.junit.Assert.assertFalse;

import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
	@Test
	public void verifyPurchaseRefusesWhatTheEmbeddedKeyDidNotSign() throws Exception {
		String data = "{\"orderId\":\"1\",\"productId\":\"gems\"}";
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(generator.generateKeyPair().getPrivate());
		signer.update(data.getBytes());
		String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

		assertFalse(Security.verifyPurchase(data, signature));
		assertFalse(Security.verifyPurchase("", signature));
		assertFalse(Security.verifyPurchase(data, ""));
		assertFalse(Security.verifyPurchase(data, "not*base64!"));
	}
}
