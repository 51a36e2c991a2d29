/*
 * Switches the visible web view, indicator and selected state between the zx and hot tabs and
 * records the choice in activeTab, which RefreshClickListener reads.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

import com.weltetia.app.stmall.R;

/** Switches between the zx and the hot page. */
class TabClickListener implements View.OnClickListener {

    final StDemoFragment fragment;

    TabClickListener(StDemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than zxLayout selects the hot tab (1); the web views use GONE,
        // while the indicators use INVISIBLE so they keep their space.
        boolean zx = v.getId() == R.id.zxLayout;
        fragment.activeTab = zx ? 0 : 1;
        fragment.zxWebView.setVisibility(zx ? View.VISIBLE : View.GONE);
        fragment.hotWebView.setVisibility(zx ? View.GONE : View.VISIBLE);
        fragment.zxIndicator.setVisibility(zx ? View.VISIBLE : View.INVISIBLE);
        fragment.hotIndicator.setVisibility(zx ? View.INVISIBLE : View.VISIBLE);
        fragment.zxText.setSelected(zx);
        fragment.zxImage.setSelected(zx);
        fragment.hotText.setSelected(!zx);
        fragment.hotImage.setSelected(!zx);
    }
}
