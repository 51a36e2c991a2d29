/*
 * Binds each coupon row on top of the base adapter. It hides the consumption views for amounts of
 * zero or less and re-anchors the validity label to match. It also colours the type label by type
 * name and writes the validity range.
 */
package com.weltetia.app.mall.personel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.JDCoupon;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 如果京券的消费金额为0，则不显示消费金额标签和金额内容
 * 
 * 
 */
class CouponListAdapter extends MySimpleAdapter {
	final MyCouponAndGiftCardActivity.CouponTab tabHelper;

	CouponListAdapter(MyCouponAndGiftCardActivity.CouponTab tabHelper, MyActivity context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.tabHelper = tabHelper;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		JDCoupon coupon = (JDCoupon) getItem(position);
		TextView consumptionTitleView = ((TextView) view.findViewById(R.id.my_coupon_list_item_consumption_label));
		TextView consumptionView = ((TextView) view.findViewById(R.id.my_coupon_list_item_consumption));
		TextView validityTitleView = ((TextView) view.findViewById(R.id.my_coupon_list_item_validity_label));
		double price = Double.valueOf(coupon.getConsumption());
		// For example, a consumption of 0 hides both views, while 50 shows them.
		if (price <= 0) {
			consumptionTitleView.setVisibility(View.GONE);
			consumptionView.setVisibility(View.GONE);
			// The BELOW rule is set in both branches because rows are recycled: the label moves
			// under the coupon id when the amount is hidden and back under the amount otherwise.
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) validityTitleView.getLayoutParams();
			param.addRule(RelativeLayout.BELOW, R.id.my_coupon_list_item_id);
		} else {
			consumptionTitleView.setVisibility(View.VISIBLE);
			consumptionView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) validityTitleView.getLayoutParams();
			param.addRule(RelativeLayout.BELOW, R.id.my_coupon_list_item_consumption);
		}
		//京券和东券背景
		TextView couponTypeTextView = ((TextView) view.findViewById(R.id.my_coupon_list_item_type));
		// Type names are compared with localized strings from the activity, so only text equal to
		// the current locale's value matches; null or other names fall through.
		if(coupon.getTypeName()!= null && coupon.getTypeName().equals(this.tabHelper.outer.getString(R.string.jing_quan2))){
			couponTypeTextView.setBackgroundResource(R.drawable.background_corners_red_no_line);
		}else if(coupon.getTypeName()!= null && coupon.getTypeName().equals(this.tabHelper.outer.getString(R.string.dong_quan2))){
			couponTypeTextView.setBackgroundResource(R.drawable.background_corners_orange_no_line);
		}else{
			// A recycled row could otherwise keep the red or orange background of an earlier
			// coupon.
			couponTypeTextView.setBackgroundDrawable(null);//清空背景
		}

		TextView validityView = ((TextView) view.findViewById(R.id.my_coupon_list_item_validity));

		StringBuilder validity = new StringBuilder();
		validity.append(coupon.getStartTime())
				.append(this.tabHelper.outer.getString(R.string.validity_to)).append(coupon.getEndTime());

		validityView.setText(validity.toString());
		return view;
	}
}
