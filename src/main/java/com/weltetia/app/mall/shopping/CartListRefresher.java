/*
 * Rebuilds the cart list: the runnable replaces the activity's adapter with a new CartItemAdapter
 * over the given list, then sizes the list view so that every row is shown. It passes itself to
 * the adapter, so each row reads the activity through this object. A position above 1000 also
 * switches the activity into editing mode, disables checkout and shows a prompt before the list is
 * rebuilt, so the new rows are drawn in editing mode.
 */
package com.weltetia.app.mall.shopping;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

class CartListRefresher implements Runnable {
	/**
	 * Shared with the adapter and its listeners as their route to the activity's views and flags.
	 */
	final ShoppingCarActivity activity;
	private final ArrayList suitList;
	private final int position;
	CartListRefresher(final ShoppingCarActivity activity, final int position, final ArrayList result) {
		this.activity = activity;
		this.position = position;
		this.suitList = result;
	}
	@Override
	public void run() {
		// The editing flag is set before the adapter is created, so getView already shows delete
		// buttons and editable quantities.
		if (this.position > 1000) {
			// 进入编辑状态
			this.activity.isEditing = true;
			this.activity.editButton.setText(this.activity.getApplicationContext().getString(
					R.string.completed));
			this.activity.checkoutButton.setEnabled(false);
			this.activity.checkoutButton.setTextColor(Color.rgb(153, 153, 153));
			EasyBuyState.showPrompt(this.activity.getString(R.string.over_cart_single_item),
					this.activity);
		}

		this.activity.cartAdapter = null;
		this.activity.cartAdapter = new CartItemAdapter(this, this.activity, this.suitList,
						R.layout.shopping_cart_item, new String[] { "Price" },
						new int[] { R.id.shooping_single_price_content });
		this.activity.cartListView.setAdapter(this.activity.cartAdapter);
		
		// 按屏幕尺寸设置listview的高度
		Math.round(480.0 / this.activity.screenHeight);
		if (Log.D) {
			Log.d("value", String.valueOf(this.activity.screenHeight / 480.0));
		}
		// The list height is a per-row height in dp times the row count, with the per-row value
		// chosen by screen size; the first matching branch wins, and a screen that matches none
		// keeps its existing layout. For example, an 800-pixel-high, 480-wide screen with 10 rows
		// takes this branch and gets dip2px(128) × 10.
		if (this.activity.screenHeight < 1024 && this.activity.screenHeight > 480
				&& this.activity.screenWidth >= 320 && this.activity.screenWidth <= 600) {
			if (this.activity.cartListView.getCount() < 16) {
				this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
						this.activity.screenWidth, DPIUtil.dip2px(128) * this.activity.cartListView.getCount()));
			} else {
				this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
						this.activity.screenWidth, DPIUtil.dip2px(129) * this.activity.cartListView.getCount()));
			}

		} else if (this.activity.screenHeight >= 1024 && this.activity.screenWidth >= 600) {
			this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
					this.activity.screenWidth, DPIUtil.dip2px(130) * this.activity.cartListView.getCount()));
		} else if (this.activity.screenHeight == 480 && this.activity.screenWidth == 320) {
			this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
					this.activity.screenWidth, DPIUtil.dip2px(128) * this.activity.cartListView.getCount()));
		} else if (this.activity.screenHeight < 480 && this.activity.screenWidth <= 320) {
			this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
					this.activity.screenWidth, DPIUtil.dip2px(131) * this.activity.cartListView.getCount()));
		} else if (this.activity.screenHeight < 1024 && this.activity.screenHeight > 480
				&& this.activity.screenWidth >= 640) {
			this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
					this.activity.screenWidth, DPIUtil.dip2px(128) * this.activity.cartListView.getCount()));
		} else if (this.activity.screenHeight == 400 && this.activity.screenWidth == 360) {
			this.activity.cartListView.setLayoutParams(new LinearLayout.LayoutParams(
					this.activity.screenWidth, DPIUtil.dip2px(129) * this.activity.cartListView.getCount()));
		}
	}
}
