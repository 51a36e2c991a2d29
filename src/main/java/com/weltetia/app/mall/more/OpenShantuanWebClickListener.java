/*
 * Opens WebActivity on click and passes a fixed page address under the "url" extra.
 */
package com.weltetia.app.mall.more;

import android.content.Intent;
import android.view.View;

import com.weltetia.app.mall.WebActivity;

final class OpenShantuanWebClickListener implements View.OnClickListener {
	final MoreActivity activity;
	OpenShantuanWebClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开下载页面
		Intent intent = new Intent(activity, WebActivity.class);
		// The address and its query parameter are hard-coded, so showing a different page means
		// changing this string.
		intent.putExtra("url", "http://m.shop.example/download/inner_android.html?v=t");
		activity.startActivity(intent);
	}
}
