/*
 * Handles the order detail title bar. The left button closes MyOrderDetailActivity. The right
 * button opens a confirm dialog; its OK goes to ConfirmCancelOrderClickListener and its Cancel
 * goes to CancelDismissClickListener.
 */
package com.weltetia.app.mall.personel;

import android.app.AlertDialog;

import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.ui.StuanTitle;

/**
 * 点击标题返回键关闭当前Activity，点击另一按钮弹出取消订单确认对话框
 *
 */
class CancelOrderTitleListener implements StuanTitle.TitleBarListener {
	final MyOrderDetailActivity outer;

	CancelOrderTitleListener(MyOrderDetailActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onLeftClick() {
	    this.outer.finish();
	}

	@Override
	public void onRightClick() {
		// The order is cancelled only after OK here; the negative button just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.outer);
		builder.setTitle(R.string.ps_my_order_detail_cancel_order_btn);
		builder.setMessage(R.string.order_cancel_confirm_message);
		// Both dialog listeners receive this object and reach the activity through its outer
		// field.
		builder.setPositiveButton(R.string.ok, new ConfirmCancelOrderClickListener(this));
		builder.setNegativeButton(R.string.cancel, new CancelDismissClickListener(this));
		builder.show();
	}
}
