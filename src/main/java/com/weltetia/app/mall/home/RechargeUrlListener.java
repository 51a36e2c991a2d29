/*
 * Receives the recharge URL from the pay-token request and posts a RechargeWebRunnable through the
 * activity, which starts the web page from there.
 */
package com.weltetia.app.mall.home;

import com.weltetia.app.mall.utils.CommonUtil;

class RechargeUrlListener implements CommonUtil.BrowserUrlListener
{
    final RechargeClickListener listener;

    RechargeUrlListener( RechargeClickListener listener )
    {
        this.listener = listener;
    }

    public void onComplete( String url )
    {
        listener.activity.post( new RechargeWebRunnable( this, url ) );
    }
}
