/*
 * Watches the user-info request and clears the HttpGroup cookies when it fails: on any HTTP error,
 * or when the response carries a code other than "0".
 */
package com.weltetia.app.stuan.home;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

class UserInfoListener implements HttpGroup.CustomOnAllListener {

    final StMineFragment fragment;

    UserInfoListener(StMineFragment stMineFragment) {
        super();
        fragment = stMineFragment;
    }

    @Override
    public void onError(final HttpGroup.HttpError httpError) {
        HttpGroup.cleanCookies();
    }

    @Override
    public void onProgress(int arg0, int arg1) {
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        try {
            String code = httpResponse.getJSONObject().getStringOrNull("code");
            // A missing code counts as success and keeps the cookies; a parse exception is printed
            // and also keeps them.
            if (code != null && !"0".equals(code)) {
                HttpGroup.cleanCookies();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        if (Log.D)
            Log.d("LoginActivity", "start to get user information");
    }
}
