/*
 * Opens MyCommentDiscussActivity for one product row, passing mode 1 for the recomment button and
 * 2 for the discuss button. The parameter object is taken from the adapter's outer chain and
 * stored as commentParams. It is then filled with wareId, orderId and type before the screen
 * starts.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import org.json.JSONException;

/**
 * 商品点评或讨论按钮的点击监听器
 *
 */
class CommentItemClickListener implements View.OnClickListener {
	final CommentListAdapter outer;
	private final Product product;
	private final MyActivity activity;

	CommentItemClickListener(CommentListAdapter outer, Product product, MyActivity activity) {
		this.outer = outer;
		this.product = product;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("product", product);
		// This is a reference assignment, not a copy, so the puts below also change
		// outer.outer.params, and the keys stay set across clicks.
		this.outer.outer.outer.commentParams = this.outer.outer.params;
		
		if(Log.D){
			Log.d("temp", "adjustParam:"+this.outer.outer.outer.commentParams.toString());
		}

		// A JSONException is only printed, so the screen may still open without these keys.
		try {
			this.outer.outer.outer.commentParams.put("wareId", String.valueOf(product.getId()));
			this.outer.outer.outer.commentParams.put("orderId", product.getOrderId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Any other view id still writes wareId and orderId but opens nothing.
		switch (v.getId()) {
		case R.id.comment_list_item_btn_recomment:
			try {
				this.outer.outer.outer.commentParams.put("type", "1");
				if(Log.D){
					Log.d("temp", "adjustParam:1"+this.outer.outer.outer.commentParams.toString());
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MyCommentDiscussActivity.start(activity, intent, 1, product, this.outer.outer.outer.commentParams);
			break;

		case R.id.comment_list_item_btn_discuss:
			try {
				this.outer.outer.outer.commentParams.put("type", "2");
				if(Log.D){
					Log.d("temp", "adjustParam:2"+this.outer.outer.outer.commentParams.toString());
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MyCommentDiscussActivity.start(activity, intent, 2, product, this.outer.outer.outer.commentParams);
			break;

		default:
			break;
		}
	}
}
