/*
 * Handles the buy-ask button. It wraps the start action in a StartMakeBuyAskRunnable, runs it at
 * once when LoginUser.checkLogin reports a logged-in user, and otherwise passes it to
 * activity.runAfterLogin.
 */
package com.weltetia.app.mall.product;

import android.view.View;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.Log;

class MakeBuyAskClickListener implements View.OnClickListener {
    
    final BuyAskListActivity activity;
    
    MakeBuyAskClickListener(BuyAskListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (Log.D) {
            Log.d("temp", "BuyAsk  Button is pressed");
        }
        Runnable action = new StartMakeBuyAskRunnable(this);
        
        // 先判断是否已经登陆了
        if (LoginUser.checkLogin(activity)) {
            action.run();
            // Returning here keeps a logged-in click from also handing the same action to
            // runAfterLogin.
            return;
        }
        
        // 未登陆时交给activity处理
        activity.runAfterLogin(action);
    }
}
