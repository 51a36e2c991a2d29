/*
 * Runnable that shows couponView and fills it with one line per coupon. Each line holds the coupon
 * message, a separator, then the balance and a fixed suffix. Only the balance digits are colored
 * font_red.
 */
package com.weltetia.app.mall.product;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.weltetia.app.mall.entity.Coupon;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 改变优惠券信息字体颜色
 */
class CouponTextRunnable implements Runnable {
	final PromotionListener owner;
	private final ArrayList<Coupon> coupons;

	CouponTextRunnable(final PromotionListener owner, final ArrayList<Coupon> coupons) {
		this.owner = owner;
		this.coupons = coupons;
	}

	public void run() {
		owner.activity.couponView.setVisibility(View.VISIBLE);
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		for (Iterator<Coupon> it = coupons.iterator(); it.hasNext();) {
			Coupon coupon = it.next();
			String couponName = coupon.getMessage();
			ssb.append(couponName + "\uff1a");
			String cash = String.valueOf(coupon.getBalance());
			// start is the offset just after the name and separator, where the balance begins.
			int start = ssb.length();
			// A newline is added only when another coupon follows, so the text has no trailing
			// newline.
			ssb.append(cash + "\u5143" + (it.hasNext() ? "\n" : ""));
			// The span covers only the balance. For example, start 5 and cash "20" give a span of
			// 5..7, which leaves out the suffix and the newline.
			int curPosition = start + cash.length();

			ssb.setSpan(new ForegroundColorSpan(this.owner.activity.getResources().getColor(R.color.font_red)), start,
					curPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		owner.activity.couponView.setText(ssb);
	}
}
