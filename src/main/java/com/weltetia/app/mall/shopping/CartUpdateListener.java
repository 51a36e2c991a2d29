/*
 * Turns the cart HTTP response into the activity's state, then chooses between the empty-cart view
 * and showing suits, gifts and prices. onEnd replaces cartInfo, the freight message and skuArray,
 * then sorts the Suits array. Suits of type 10 have their SKUs merged into skuArray and
 * suitSkuArray, every other suit goes into suitArray, and the SKU Ids of every suit are collected
 * in EasyBuyState.addressArray. onProgress posts the querying state to the UI, while onStart and
 * onError only log.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.utils.DBHelperUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import java.util.ArrayList;

import org.json.JSONException;

class CartUpdateListener implements HttpGroup.OnAllListener {
	final ShoppingCarActivity activity;
	CartUpdateListener(final ShoppingCarActivity activity) {this.activity = activity;}

	@Override
	public void onEnd(final HttpGroup.HttpResponse httpSetting) {
		try {
			// 清除旧有数据
			this.activity.cartInfo = null;
			this.activity.cartInfo = new JSONObjectProxy(httpSetting
					.getJSONObject().getJSONObject("cartInfo"));
			this.activity.yunFeeMessage = httpSetting.getJSONObject().getStringOrNull(
					"message");

			// skuArray is null here when the response has no Skus; a type-10 suit with SKUs still
			// creates it below, which keeps the cart from counting as empty.
			this.activity.skuArray = this.activity.cartInfo.getJSONArrayOrNull("Skus");
			this.activity.suitArray = null;
			this.activity.suitArray = new JSONArrayPoxy();

			// 优惠套装
			JSONArrayPoxy mJsonArray = this.activity.cartInfo
					.getJSONArrayOrNull("Suits");
			JSONArrayPoxy mJsonSubArray = new JSONArrayPoxy();
			// suitSkuArray and EasyBuyState.addressArray are reset only when Suits is present;
			// otherwise they keep what an earlier response left.
			if (mJsonArray != null) {
				this.activity.suitSkuArray = null;
				this.activity.suitSkuArray = new JSONArrayPoxy();
				EasyBuyState.addressArray = null;
				EasyBuyState.addressArray = new JSONArrayPoxy();
				for (int index = 0; index < mJsonArray.length(); index++) {
					// getIntOrNull guards the getInt that follows, so a suit without a SuitType
					// goes into suitArray instead of throwing.
					if (mJsonArray.getJSONObject(index).getIntOrNull("SuitType") != null && mJsonArray.getJSONObject(index).getInt("SuitType") == 10) {
						mJsonSubArray = mJsonArray.getJSONObject(index).getJSONArrayOrNull("Skus");
						if (mJsonSubArray != null) {
							if (this.activity.skuArray == null) {
								this.activity.skuArray = new JSONArrayPoxy();
							}
							if (this.activity.suitSkuArray == null) {
								this.activity.suitSkuArray = new JSONArrayPoxy();
							}
							for (int i = 0; i < mJsonSubArray.length(); i++) {
								this.activity.skuArray.put(mJsonSubArray.getJSONObject(i));
								this.activity.suitSkuArray.put(mJsonSubArray.getJSONObject(i));
							}
						}
					} else {
						this.activity.suitArray.put(mJsonArray.getJSONObject(index));
					}
					// 记录所有套装商品的Id
					mJsonSubArray = mJsonArray.getJSONObject(index).getJSONArrayOrNull("Skus");
					if (mJsonSubArray != null) {
						for (int i = 0; i < mJsonSubArray.length(); i++) {
							EasyBuyState.addressArray.put(mJsonSubArray.getJSONObject(i).getString("Id"));
						}
					}
				}
			}
			
			// The cart counts as empty only when there are no SKUs, no Gifts array and no
			// non-type-10 suits; the locally stored cart rows are then deleted and the gift and
			// product lists cleared.
			if (this.activity.skuArray == null && this.activity.cartInfo.getJSONArrayOrNull("Gifts") == null && this.activity.suitArray.length() == 0) {
				this.activity.showEmptyCart();
				if (this.activity.giftList.size() > 0) {
					if (this.activity.dbHelper == null) {
						this.activity.dbHelper = new DBHelperUtil(this.activity);
					}
					this.activity.dbHelper.delAllCart();
					this.activity.giftList.clear();
					this.activity.giftList = null;
					this.activity.giftList = new ArrayList<>();
				}
				if (this.activity.productList.size() > 0) {
					if (this.activity.dbHelper == null) {
						this.activity.dbHelper = new DBHelperUtil(this.activity);
					}
					this.activity.dbHelper.delAllCart();
					this.activity.productList.clear();
				}
			} else {
				// showSuits runs only when checkSuitListChanged reports a change, and prices are
				// refreshed only when Gifts or SKUs exist, so a cart holding only non-type-10
				// suits skips refreshPriceViews.
				boolean isNewSuitList = this.activity.checkSuitListChanged(this.activity.suitArray);
				if (this.activity.suitArray != null && this.activity.suitArray.length() > 0) {
					if (isNewSuitList) {
						this.activity.showSuits(this.activity.suitArray);
					}
				}
				if (this.activity.cartInfo.getJSONArrayOrNull("Gifts") != null) {
					this.activity.showGifts();
				}

				if (this.activity.cartInfo.getJSONArrayOrNull("Gifts") != null
						|| this.activity.skuArray != null) {
					this.activity.refreshPriceViews();
				}
			}
		} catch (JSONException e) {
			// A JSONException stops processing partway, leaving whichever fields were already
			// replaced.
			e.printStackTrace();
		}
	}
	@Override
	public void onError(final HttpGroup.HttpError error) {
		if (Log.D) {
			Log.d("ShoppingCarActivity-update", "error -->> " + error);
		}
	}
	@Override
	public void onProgress(final int max, final int progress) {
		// Each progress callback posts a new runnable, so the querying state is applied again on
		// every update.
		this.activity.post(new CartQueryProgressRunnable(this));
		if (Log.D) {
			Log.d("ShoppingCarActivity-update", "max -->> " + max);
		}
		if (Log.D) {
			Log.d("ShoppingCarActivity-update", "progress -->> " + progress);
		}
	}
	@Override
	public void onStart() {
		if (Log.D) {
			Log.d("ShoppingCarActivity-update",
					"setUpConnAndGetData()-start");
		}
	}
}
