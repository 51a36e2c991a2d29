/*
 * Runs the handshake as two requests. start asks for pubKey. fetchSessionKey runs only once the
 * public key is known; it makes a random key and asks for sessionKey. Each response goes to its
 * own listener built with this object. buildLoginInfo wraps the RSA-encrypted random key, and
 * updateState sets the state under this object's lock.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;

import java.io.IOException;
import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全通道握手：取公钥，用它加密随机密钥发给服务器，服务器回送用随机密钥加密的会话密钥。
 * 状态 0 未开始，1 进行中，2 成功（trueKey 可用），3 失败
 */
public class SecureNetwork {

	String publicKey;
	String sessionKey;
	String randomKey;
	String trueKey;
	private int state;

	public synchronized void start() {
		state = 1;
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("pubKey");
		setting.setEffect(0);
		setting.setListener(new PublicKeyResponseListener(this));
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
	}

	void fetchSessionKey() {
		// Without a public key, the handshake stops in state 3 and no request is sent.
		if (publicKey == null) {
			updateState(this, 3);
			return;
		}
		RsaEncryptor.init(publicKey);
		byte[] random = new byte[8];
		new SecureRandom().nextBytes(random);
		StringBuilder key = new StringBuilder();
		for (byte b : random) {
			// %02x on a byte gives two hex digits; for example, -1 gives ff and 10 gives 0a. So
			// the 8 random bytes make a 16-character key.
			key.append(String.format("%02x", b));
		}
		randomKey = key.toString();
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("sessionKey");
		setting.setEffect(0);
		setting.setListener(new SessionKeyResponseListener(this));
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
	}

	/**
	 * 用公钥加密的随机密钥
	 */
	JSONObject buildLoginInfo() throws JSONException {
		JSONObject info = new JSONObject();
		try {
			info.put("randomKey", RsaEncryptor.encrypt(randomKey.getBytes()));
		} catch (IOException e) {
			// Encryption I/O failures are rethrown as JSONException, so callers handle a single
			// exception type.
			throw new JSONException(e.getMessage());
		}
		return info;
	}

	static void updateState(SecureNetwork network, int state) {
		synchronized (network) {
			network.state = state;
		}
	}

	public synchronized int getState() {
		return state;
	}

	/**
	 * 握手成功后的会话密钥，否则为null
	 */
	public synchronized String getTrueKey() {
		return state == 2 ? trueKey : null;
	}
}
