/*
 * Binds each gift card row on top of the base adapter. It shows the face value with a suffix, the
 * balance after a prefix and a from–to validity range, taking all localized text from the tab
 * helper's activity.
 */
package com.weltetia.app.mall.personel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.JdGiftCard;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class GiftCardListAdapter extends MySimpleAdapter {
	final MyCouponAndGiftCardActivity.GiftCardTab tabHelper;

	GiftCardListAdapter(MyCouponAndGiftCardActivity.GiftCardTab tabHelper, MyActivity context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.tabHelper = tabHelper;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		JdGiftCard jdGiftCard = (JdGiftCard) getItem(position);

		if (Log.D) {
			Log.d("CouponAndGiftDialog", " -->> jdGiftCard.getId():" + jdGiftCard.getId());
		}

		TextView giftValue = (TextView) view.findViewById(R.id.gift_value);
		TextView giftBalance = (TextView) view.findViewById(R.id.gift_balance);
		TextView giftValidityRange = (TextView) view.findViewById(R.id.gift_validity_range);

		giftValue.setText(jdGiftCard.getFaceValue() + this.tabHelper.outer.getString(R.string.gift_card_value_end));

		StringBuilder sb = new StringBuilder();

		sb.append(this.tabHelper.outer.getString(R.string.my_coupon_money));
		// A null or empty balance is shown as "0.00" after the prefix.
		if (TextUtils.isEmpty(jdGiftCard.getBalance())) {
			sb.append("0.00");
		} else {
			sb.append(jdGiftCard.getBalance());
		}
		giftBalance.setText(sb.toString());

		// The builder is reset so the validity text does not start with the balance text.
		sb.setLength(0);

		// Null or empty times become empty strings, so a card with only an end time shows the
		// validity_to text followed by that time.
		if (TextUtils.isEmpty(jdGiftCard.getFromTime())) {
			sb.append("");
		} else {
			sb.append(jdGiftCard.getFromTime());
		}
		sb.append(this.tabHelper.outer.getString(R.string.validity_to));
		if (TextUtils.isEmpty(jdGiftCard.getEndTime())) {
			sb.append("");
		} else {
			sb.append(jdGiftCard.getEndTime());
		}

		giftValidityRange.setText(sb.toString());
		return view;
	}
}
