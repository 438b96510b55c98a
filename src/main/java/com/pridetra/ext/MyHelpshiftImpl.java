/*
 * Opens Helpshift support screens with per-player metadata. All state is static: init installs the
 * SDK and stores customMetadata inside mMetadata. onGameOpen and addProperty then fill that map,
 * and showFAQs or showConversation pass mMetadata to the screen they open. An "hs-tags" property
 * is kept apart as a one-element "tags" array in mMetadata.
 */
package com.pridetra.ext;

import android.app.Application;
import android.text.TextUtils;

import com.helpshift.HSDebugLog;
import com.helpshift.Helpshift;
import com.pridetra.AppMainUI;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MyHelpshiftImpl {
    private static boolean addDataAlready = false;
    private static HashMap<String, Object> mMetadata = new HashMap<String, Object>();

    private static HashMap<String, String> customMetadata = new HashMap<String, String>();


    public static void init(Application pApplication) {
        try {

            // The map itself is stored, not a copy, so entries added later through onGameOpen or
            // addProperty reach the screens without being put again.
            mMetadata.put("customMetadata", customMetadata);
            Helpshift.install(
                    pApplication,
                    "YOUR_HELPSHIFT_APP_ID",
                    "support.example",
                    new HashMap<String, String>());
            Helpshift.setLanguage(NativeHelper.getLanguage());

        } catch (Exception e) {
            NativeHelper.log(e);
        }
    }

    /**
     * Sets the custom metadata and logs the user in.
     */
    public static void onGameOpen(String pUserId, String pServerId) {

        // A null or empty user id skips both the metadata and the login, though both ids are still
        // logged; a null server id is stored as null.
        if (!TextUtils.isEmpty(pUserId)) {
            HSDebugLog.d("UserIdentifier", pUserId);
            customMetadata.put("User ID", pUserId);
            customMetadata.put("Server ID", pServerId);
            customMetadata.put("System", "android");

            Map<String, String> config = new HashMap<String, String>();
            config.put("User ID", pUserId);
            config.put("Server ID", pServerId);
            config.put("System", "android");

            // The login config is a separate map carrying the same three keys as the metadata.
            Helpshift.login(config);
        }
        NativeHelper.log(pUserId);
        NativeHelper.log(pServerId);

    }
    public static void showFAQs(String id) {
        if (!addDataAlready) {
            Set<String> keys = mMetadata.keySet();
            for (String key : keys) {
                if ("hs-tags".equals(key)) {

                }
            }
            addDataAlready = true;
        }
        NativeHelper.log(mMetadata.toString());
        // A non-empty id opens that single FAQ; null or "" opens the full FAQ list.
        if(id!=null && !id.equals("")) {
            Helpshift.showSingleFAQ(AppMainUI.getInstance(), id, mMetadata);
            return;
        }
      Helpshift.showFAQs(AppMainUI.getInstance(), mMetadata);
    }
    public static void setLang(String pLang) {
        Helpshift.setLanguage(pLang);
    }
    public static void showConversation() {
        if (!addDataAlready) {
            Set<String> keys = mMetadata.keySet();
            for (String key : keys) {
                if ("hs-tags".equals(key)) {

                }
            }
            addDataAlready = true;
        }
        NativeHelper.log(mMetadata.toString());
      Helpshift.showConversation(AppMainUI.getInstance(), mMetadata);
    }


    public static void addProperty(String pKey, String pValue) {
        // Null and the literal "undefined" are rejected for both key and value. For example,
        // addProperty("hs-tags", "vip") sets "tags" to ["vip"], replacing any earlier tags, while
        // addProperty("level", "5") replaces an earlier "level" entry.
        if (pKey != null && !pKey.equals("undefined") && pValue != null && !pValue.equals("undefined")) {
            NativeHelper.log(pKey);
            NativeHelper.log(pValue);
            // Removing first means a key that becomes "hs-tags" leaves no stale entry in
            // customMetadata.
            if (customMetadata.containsKey(pKey))
                customMetadata.remove(pKey);
            if ("hs-tags".equals(pKey)) {
                String[] tags = new String[]{pValue};
                mMetadata.put("tags", tags);
            } else {
                customMetadata.put(pKey, pValue);
            }
            NativeHelper.log(mMetadata.toString());
        }
    }

}
