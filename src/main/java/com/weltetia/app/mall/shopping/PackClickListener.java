/*
 * Opens ProductDetailActivity for a pack entry when its row is clicked, using the hosting
 * PackRefreshTask's activity to build and start the intent.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.Log;

class PackClickListener implements View.OnClickListener {

	private final long packId;
	private final String packName;
	
	final PackRefreshTask task;
	
	PackClickListener(PackRefreshTask task, long packId, String packName) {
		this.task = task;
		this.packId = packId;
		this.packName = packName;		
	}

	@Override
	public void onClick(View v) {
		if (Log.D) {
			Log.d("Pack", "click pack");
		}

		Intent intent = new Intent(task.activity, ProductDetailActivity.class);

		Bundle bundle = new Bundle();
		// The id and title go in a Bundle under "id" and "title", and a SourceEntity tagged
		// "shoppingCart_pack" records where the navigation came from.
		try {
			bundle.putLong("id", packId);
			bundle.putString("title", packName);
		} catch (Exception exp) {
			exp.printStackTrace();
		}

		intent.putExtras(bundle);
		intent.putExtra("source", new SourceEntity("shoppingCart_pack", null));
		task.activity.startActivityInFrame(intent);
	}
}
