/*
 * Handles the public-key reply for SecureNetwork. It stores the pubKey string on the owner and
 * then calls fetchSessionKey, so the session-key request always follows this reply.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

class PublicKeyResponseListener implements HttpGroup.OnCommonListener {
    final SecureNetwork owner;

    PublicKeyResponseListener(SecureNetwork owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy jsonObject = response.getJSONObject();
        // A reply without pubKey stores null and still goes on to fetchSessionKey. Here, only a
        // transport error sets state 3.
        owner.publicKey = jsonObject.getStringOrNull("pubKey");
        if(Log.D){
            Log.d("HttpNetWork", "SecureNetwork mPublicKey -->> " + owner.publicKey);
        }

        owner.fetchSessionKey();
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        SecureNetwork.updateState(owner, 3);
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams setting) {

    }
}
