/*
 * Handles the session-key request for SecureNetwork. onReady attaches the owner's login info, and
 * onEnd combines the returned session key with the owner's random key into trueKey. State 3 is set
 * when the key is missing, when the derivation yields null, or when the request fails. State 2 is
 * set only once trueKey exists.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONException;

class SessionKeyResponseListener implements HttpGroup.OnCommonListener {
    final SecureNetwork owner;

    SessionKeyResponseListener(SecureNetwork owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy jsonObject = response.getJSONObject();
        owner.sessionKey = jsonObject.getStringOrNull("sessionKey");
        if (owner.sessionKey == null) {
            SecureNetwork.updateState(owner, 3);
        } else {
            // Only the presence of the keys is logged, never their values.
            if(Log.D) {
                Log.d("HttpNetWork", "SecureNetwork mSessionKey -->> received");
                Log.d("HttpNetWork", "SecureNetwork mRandomKey -->> set");
            }
            // The owner's randomKey is combined with the received session key, decoding text as
            // UTF-8.
            owner.trueKey = SessionKeyCrypto.deriveTrueKey(owner.sessionKey, owner.randomKey, "utf-8");
            if(Log.D){
                Log.d("HttpNetWork", "SecureNetwork trueKey -->> " + (owner.trueKey != null ? "derived" : "null"));
            }

            if(owner.trueKey == null){
                SecureNetwork.updateState(owner, 3);
            }else
                SecureNetwork.updateState(owner, 2);
        }
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        SecureNetwork.updateState(owner, 3);
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams setting) {
        try {
            setting.putJsonParam("loginInfo", owner.buildLoginInfo());
        } catch (JSONException e) {
            if(Log.D){
                e.printStackTrace();
                Log.d("HttpNetWork", " -->> " + e.getMessage());
            }
            // If the login info cannot be built, the request is marked not ready rather than
            // carrying no loginInfo parameter.
            setting.setReady(false);
        }
    }
}
