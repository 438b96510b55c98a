/*
 * Checks that a purchase payload was signed with the private half of one fixed RSA key. The
 * embedded X.509 public key is decoded from Base64, and a SHA1withRSA signature over the payload
 * bytes is verified against it. verifyPurchase returns false for any empty argument, then
 * delegates to doVerify.
 */
package com.android.inapp.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class Security {
	private static final String KEY_FACTORY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	public static final String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjOLq8Fn0o20p1EImxTkra+ZznrWL4qNKPJCFdARJfogZxAlrMBKaYoP/xcOnF5XyuuzGfr8/ErGFdfIBmKbXDXsarkPMK8dfcl8c/77lV56VRKkPMGI/2IHBAg6qqT/CUG6iNbL+tZSt86Fr1HxJdqlNi3QDjcmHhTBGiNZYNXAVxrblXI0STNRwrV2Xkz1jhEit7lD7JeaWyihHoB70hXRbHRIUNiSQmvi25BgBl6iodY2Om8lQ1E8RQ0BZdRdUwkgygb7YKjgaIuAOYIdlG4eVOG+3JupE19tJg+oam+4Sw9M61ueEy1XAWOcbNbDj3TK7taZTwyYrUMptjZdTmQIDAQAB";
	
	
	public static boolean verifyPurchase(String signedData, String signature) throws Exception {
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) 
        {
            return false;
        }
		
		return doVerify(signedData, signature);
	}
	
    public static boolean doVerify(String signedData, String signature) throws Exception
    {
    	boolean verified = false;
        
        // doVerify repeats the emptiness test, so calling it directly with an empty input also
        // returns false without any crypto work.
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature))
        {
            byte[] key = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(key));
            byte[] signatureBytes;
            
            // Only a signature that is not valid Base64 is turned into false here; a malformed key
            // or a missing algorithm still throws to the caller.
            try
            {
                signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            }
            catch (IllegalArgumentException e)
            {
                return false;
            }
            
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            // getBytes() uses the platform default charset (UTF-8 on Android), so the signer must
            // have signed the same byte encoding.
            signatureAlgorithm.update(signedData.getBytes());
            
            if (signatureAlgorithm.verify(signatureBytes)) 
            {
                verified = true;
            }
        }
    	
        return verified;
    }     
}
