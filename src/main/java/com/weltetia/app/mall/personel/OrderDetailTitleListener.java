/*
 * Title bar listener for CheckMyOrderDetail: the left button finishes the activity, and the right
 * button does nothing.
 */
package com.weltetia.app.mall.personel;

import com.weltetia.app.stuan.ui.StuanTitle;

class OrderDetailTitleListener implements StuanTitle.OnTitleClickListener {

	final CheckMyOrderDetail activity;
	
	OrderDetailTitleListener(CheckMyOrderDetail activity){
		this.activity = activity;
	}
	@Override
	public void onLeftClick() {
		//返回
		this.activity.finish();
	}

	@Override
	public void onRightClick() {
		
	}
	
}
