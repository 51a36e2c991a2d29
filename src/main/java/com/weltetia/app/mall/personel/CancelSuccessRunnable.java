package com.weltetia.app.mall.personel;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.weltetia.app.stmall.R;

class CancelSuccessRunnable implements Runnable {
    CancelSuccessRunnable(CancelInfoLoadListener that,String message){
        this.owner = that;
        this.message = message;
    }
    final CancelInfoLoadListener owner;
    private final String message;
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        try {
            // Only a message containing the localized success string closes the screen; any other
            // message is shown as the server gave it and the screen stays open.
            boolean success = !TextUtils.isEmpty(message) && message.contains(owner.outer.getString(R.string.success));
            Toast.makeText(owner.outer, success ? "取消成功" : message, Toast.LENGTH_SHORT).show();
            if (success) {
                owner.outer.titleBar.setRightVisibility(View.GONE);
                MyOrderDetailActivity.lastRefreshTime = System.currentTimeMillis();
                owner.outer.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
