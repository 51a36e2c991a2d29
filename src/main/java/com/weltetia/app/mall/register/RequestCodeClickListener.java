/*
 * Handles a click by queuing an asynchronous request with function id regMobileNum and the
 * activity's stored mobile number as a JSON parameter. The reply goes to a
 * RequestCodeResponseListener, which reaches the activity back through this listener.
 */
package com.weltetia.app.mall.register;

import android.view.View;

import com.weltetia.app.mall.utils.HttpGroup;

class RequestCodeClickListener implements View.OnClickListener {
    
    final QuickRegisterLoginActivity activity;
    
    RequestCodeClickListener(QuickRegisterLoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // 提交跟后台进行短信验证码通讯
        HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
        setting.putJsonParam("mobileNum", activity.mobileNum);
        setting.setNotifyUser(true);
        setting.setFunctionId("regMobileNum");
        setting.setListener(new RequestCodeResponseListener(this));
        activity.getHttpGroupaAsynPool().add(setting);
    }
}
