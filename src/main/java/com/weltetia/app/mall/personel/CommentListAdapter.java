/*
 * Extends the simple adapter so that both the comment button and the discuss button of each row
 * get one CommentItemClickListener. That listener is built with the row's Product and the activity
 * of the owning loader.
 */
package com.weltetia.app.mall.personel;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 待点评商品列表：each row's comment and discuss buttons open the entry for its product.
 */
class CommentListAdapter extends MySimpleAdapter {

	final MyCommentDiscussActivity.CommentListLoader outer;

	CommentListAdapter(MyCommentDiscussActivity.CommentListLoader outer, MyActivity context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.outer = outer;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Built on every bind because recycled rows may show another product; the same instance is
		// set on both buttons.
		CommentItemClickListener listener = new CommentItemClickListener(this, (Product) getItem(position), outer.outer);
		view.findViewById(R.id.comment_list_item_btn_recomment).setOnClickListener(listener);
		view.findViewById(R.id.comment_list_item_btn_discuss).setOnClickListener(listener);
		return view;
	}
}
