/*
 * Request listener used by LoginUser.setUserState when no device token is stored. When the token
 * request ends it binds the user for push messages with the application instance and -1, and it
 * ignores errors.
 */
package com.weltetia.app.mall.login;

import com.weltetia.app.mall.MyApplication;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.PushMessageUtils;

class PushBindListener implements HttpGroup.OnCommonListener {

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        PushMessageUtils.bindUser(MyApplication.getInstance(), -1L);
    }

    @Override
    public void onError(HttpGroup.HttpError e) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSetting) {

    }
}
