/*
 * Opens WebActivity on the given URL once BrowserUrlCallback has received it from a pay-token
 * request. It reaches FillOrderActivity through the owner chain BrowserUrlCallback,
 * PayPasswordClickListener, SecurityPayBlocksRunnable.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;

import com.weltetia.app.mall.WebActivity;

class OpenWebPageRunnable implements Runnable {
    final BrowserUrlCallback owner;

    private final String url;

    OpenWebPageRunnable(BrowserUrlCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        Intent forgetKey = new Intent(owner.owner.owner.activity, WebActivity.class);
        forgetKey.putExtra("url", url);
        owner.owner.owner.activity.startActivity(forgetKey);
    }
}
