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
        // The toast shows on every run, even when the message below does not match and the screen
        // stays open.
        Toast.makeText(owner.outer, "取消成功", Toast.LENGTH_SHORT).show();
        try {
            // Only a message containing the localized success string closes the screen; a null or
            // empty message leaves it open.
            if (!TextUtils.isEmpty(message) && message.contains(owner.outer.getString(R.string.success))) {
                owner.outer.titleBar.setRightVisibility(View.GONE);
                MyOrderDetailActivity.lastRefreshTime = System.currentTimeMillis();
                owner.outer.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
