/*
 * Decrypts the Base64 session key with AES in ECB mode, using the random key's bytes in the given
 * charset as the AES key. Any failure, including a wrong key length or bad padding, gives null.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用随机密钥（AES）解出服务器发来的会话密钥
 */
class SessionKeyCrypto {

	/**
	 * @return 会话密钥；无法解密时为null
	 */
	static String deriveTrueKey(String sessionKey, String randomKey, String charset) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(randomKey.getBytes(charset), "AES"));
			return new String(cipher.doFinal(Base64.decode(sessionKey)), charset);
		} catch (Exception e) {
			return null;
		}
	}
}
