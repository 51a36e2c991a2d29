/*
 * Opens STDetailActivity for a tapped item, passing the adapter's whole item list and the tapped
 * index.
 */
package com.weltetia.app.stuan.home;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stuan.view.waterfall.lib.STAdapterView;

import java.io.Serializable;

class SoonItemClickListener implements STAdapterView.OnItemClickListener {
	final StSoonFragment fragment;

	SoonItemClickListener(StSoonFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(STAdapterView<?> adapterView, View view,
			int position, long id) {
		Log.d("StSoonFragment", "onItemClick = " + position);

		Intent intent = new Intent(fragment.context,STDetailActivity.class);
		// The list is cast to Serializable to fit putExtra; an adapter list type that is not
		// Serializable throws ClassCastException here.
		intent.putExtra("stuan.goods.list", (Serializable)fragment.adapter.getItems());//s团列表的传递。
		// The position is shifted down by one, so the row at position 1 is sent as index 0 into
		// the passed list.
		intent.putExtra("stuan.current.goods", position - 1);//当前点击的内容
		fragment.startActivity(intent);
	}
}
