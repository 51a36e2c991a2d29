/*
 * Rebuilds the limited-time sale list on screen. It sets the header, clears the layout and adds
 * one view per non-null MiaoSha, each with a gap view beneath it. Every entry except the last
 * shows its gap.
 */
package com.weltetia.app.mall.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.mall.utils.JDMiaoSha;
import com.weltetia.app.stmall.R;

import java.util.List;

class RefreshListTask implements Runnable {
	final LimitBuyListLoader owner ;
	private final LinearLayout.LayoutParams params;
	private final List shas;
	private final String text;

	RefreshListTask(LimitBuyListLoader o, String t, List s, LinearLayout.LayoutParams p) {
        this.owner = o ;
		this.text = t;
		this.shas = s;
		this.params = p;
	}

	@Override
	public void run() {
		// A null or empty header text falls back to the built-in default slogan.
		this.owner.activity.headerText.setText(TextUtils.isEmpty(this.text)?"每日手机专享低价商品,先抢先得!":this.text);
		this.owner.activity.miaoShaLayout.removeAllViews();
		int i = 0;
		while (i < this.shas.size()) {
			MiaoSha s = (MiaoSha)this.shas.get(i);
			// Null entries are skipped but i still advances. With [a, null], for example, a counts
			// as not last and keeps its gap.
			if (s != null) {
				JDMiaoSha shaView = this.owner.activity.createMiaoShaView(s);
				View view = shaView.getView();
				// indexOfChild gives -1 when the view is not yet in the layout, so the gap is
				// attached and the view is added only once.
				if (this.owner.activity.miaoShaLayout.indexOfChild(view) == -1) {
					View v = new View(this.owner.activity);
					v.setBackgroundResource(R.drawable.app_limit_buy_gap);
					shaView.getRootView();
					shaView.addGapView(v);
					this.owner.activity.miaoShaLayout.addView(view, this.params);
				}
				// the last item shows no gap below it
				if (i+1 == this.shas.size()) {
					shaView.hiadGapView();
				} else {
					shaView.showGapView();
				}
			}
			i += 1;
		}
	}
}
