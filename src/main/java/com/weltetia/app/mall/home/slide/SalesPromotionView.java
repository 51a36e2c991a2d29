/*
 * Inflates sales_promotion_layout once, at construction, and caches its error panel, retry button
 * and loading bar so callers can reach them through the getters without repeated lookups.
 */
package com.weltetia.app.mall.home.slide;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

public class SalesPromotionView {
    private View rootView = null;
    private View errorLayout;
    private Button errorButton;
    private ProgressBar loadingBar = null;

	/**
	 * The constructor inflates immediately; a layout without loading_error_tips_layout makes
	 * initViews throw, because errorLayout is then null.
	 */
	public SalesPromotionView(){
        rootView=ImageUtil.inflate(R.layout.sales_promotion_layout, null);
        initViews();
    }
    
	private void initViews() {
	    errorLayout= rootView.findViewById(R.id.loading_error_tips_layout);
        // The button is looked up inside errorLayout, so loading_error_but must sit within that
        // panel.
        errorButton = (Button) errorLayout.findViewById(R.id.loading_error_but);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.promotion_activity_list_loading_pb);
    }

    public View getRootView() {
        return rootView;
    }

    public Button getErrorButton() {
        return errorButton;
    }
    
    public ProgressBar getLoadingBar() {
        return loadingBar;
    }

    public View getErrorLayout() {
        return errorLayout;
    }
}
