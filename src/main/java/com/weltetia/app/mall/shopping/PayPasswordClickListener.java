/*
 * Handles the pay-password link. It requests a pay token for the given functionId, with the target
 * url under the to parameter, and BrowserUrlCallback then opens the returned URL in a web page.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

import com.weltetia.app.mall.open.InterfaceActivity;
import com.weltetia.app.mall.utils.URLParamMap;

class PayPasswordClickListener implements View.OnClickListener {
    final SecurityPayBlocksRunnable owner;

    private final String url;
    private final String functionId;

    PayPasswordClickListener(SecurityPayBlocksRunnable owner, String url, String functionId) {
        this.owner = owner;
        this.url = url;
        this.functionId = functionId;
    }

    @Override
    public void onClick(View v) {
        URLParamMap map = new URLParamMap();
        map.put("to", url);
        InterfaceActivity.requestPayToken(functionId, map, new BrowserUrlCallback(this));

    }
}
