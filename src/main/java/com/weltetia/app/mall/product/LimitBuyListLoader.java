/*
 * Parses the flash-sale list reply. It stores the url and the parsed sales on the activity. With
 * no sales it posts ShowFinishTask; otherwise it posts RefreshListTask with the header message,
 * the list and one shared set of layout params.
 */
package com.weltetia.app.mall.product;

import android.widget.LinearLayout;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

import java.util.List;

/**
 * 秒杀列表的回复：miaoShaList 为各场秒杀，message 为列表头文字，url 为说明页
 */
class LimitBuyListLoader implements HttpGroup.OnEndListener {

	final LimitBuyListActivity activity;

	LimitBuyListLoader(LimitBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		// isEmpty is called directly on the result, so toList must return a list, not null, even
		// when miaoShaList is absent.
		List<MiaoSha> list = MiaoSha.toList(json.getJSONArrayOrNull("miaoShaList"));
		activity.helpUrl = json.getStringOrNull("url");
		activity.miaoShaList = list;
		if (list.isEmpty()) {
			activity.post(new ShowFinishTask(this));
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A single params object, full width and wrap height with a 5dp bottom margin, is
			// handed over for the sale rows; dip2px converts the 5dp to pixels for the device
			// density.
			params.bottomMargin = DPIUtil.dip2px(5);
			activity.post(new RefreshListTask(this, json.getStringOrNull("message"), list, params));
		}
	}
}
