/*
 * Runnable that shows the promotion title and content views. It writes one line per promotion: the
 * name, a space, then "X" and the count, with only the "X<count>" part colored font_red.
 */
package com.weltetia.app.mall.product;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 改变促销信息字体颜色
 */
class PromotionTextRunnable implements Runnable {
	final PromotionListener owner;
	private final ArrayList<Product> packs;

	PromotionTextRunnable(final PromotionListener owner, final ArrayList<Product> packs) {
		this.owner = owner;
		this.packs = packs;
	}

	public void run() {
		owner.activity.promotionTitleView.setVisibility(View.VISIBLE);
		owner.activity.promotionView.setVisibility(View.VISIBLE);
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		for (Iterator<Product> it = packs.iterator(); it.hasNext();) {
			Product pack = it.next();
			String promotionName = pack.getName();
			ssb.append(promotionName + " ");
			String num = "X" + pack.getNum();
			// start is the offset right after the name and its trailing space.
			int start = ssb.length();
			// A newline is added only between entries, never after the last one.
			ssb.append(num + (it.hasNext() ? "\n" : ""));
			// For example, name "Pen" with count 2 gives "Pen X2", start 4 and a span of 4..6.
			int curPosition = start + num.length();
			ssb.setSpan(new ForegroundColorSpan(this.owner.activity.getResources().getColor(R.color.font_red)), start,
					curPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		owner.activity.promotionView.setText(ssb);
	}
}
