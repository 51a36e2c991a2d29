package com.weltetia.app.mall.product;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.Province;
import com.weltetia.base.product.callback.ProductCallback;

import java.util.ArrayList;

/**
 * Builds the province picker once the province list has loaded: it fills the builder with province
 * names, preselects the product's current province, attaches ProvinceChoiceListener and posts
 * ShowProvinceDialogRunnable to display it.
 */
class ProvinceListCallback implements ProductCallback {
  final ProvinceLoadClickListener clickListener;
  private final AlertDialog.Builder builder;
  /**
   * Null until ShowProvinceDialogRunnable stores the shown dialog.
   */
  AlertDialog dialog;

  ProvinceListCallback(ProvinceLoadClickListener provinceLoadClickListener, AlertDialog.Builder builder) {
    clickListener = provinceLoadClickListener;
    this.builder = builder;
    dialog = null;
  }

  @Override
  public void onResult(Product paramProduct, int paramInt, boolean paramBoolean) {
    ArrayList localArrayList = clickListener.productActivity.product.getProvinceList();
    // Cleared before the null check so a load with no list still lets the next click request it
    // again.
    clickListener.provinceLoading = false;
    if (localArrayList == null)
      return;
    String[] arrayOfString = new String[localArrayList.size()];
    int i = 0;
    // The loop exits through the size check inside it; i keeps the last index whose id matches the
    // product's province id, so a match at index 4 preselects row 4, and with no match row 0 is
    // checked.
    for (int j = 0;; j++) {
      if (j >= localArrayList.size()) {
        builder.setSingleChoiceItems(arrayOfString, i, new ProvinceChoiceListener(this, localArrayList));
        clickListener.productActivity.post(new ShowProvinceDialogRunnable(this, builder));
        return;
      }
      arrayOfString[j] = ((Province) localArrayList.get(j)).getProvinceName();
      if (TextUtils.equals(clickListener.productActivity.product.getProvinceID(),
          ((Province) localArrayList.get(j)).getProvinceID()))
        i = j;
    }
  }
}
