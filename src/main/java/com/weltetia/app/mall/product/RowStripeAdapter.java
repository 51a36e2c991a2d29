/*
 * Stripes list rows: it reuses MySimpleAdapter's binding, then gives odd positions one background
 * color and even positions another.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class RowStripeAdapter extends MySimpleAdapter {
  final ProductListHost owner;

  RowStripeAdapter(ProductListHost productListHost, MyActivity myActivity, List list, int paramInt,
      String[] paramArrayOfString, int[] paramArrayOfInt) {
    super(myActivity, list, paramInt, paramArrayOfString, paramArrayOfInt);
    owner = productListHost;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    View view = super.getView(paramInt, paramView, paramViewGroup);
    // Position 0 is even, so the first row uses product_even_row, the second product_odd_row, and
    // so on; the color is set on every call, so a recycled view never keeps the color of its
    // previous position.
    if (paramInt % 2 == 1) {
      view.setBackgroundResource(R.color.product_odd_row);
    } else {
      view.setBackgroundResource(R.color.product_even_row);
    }
    return view;
  }
}
