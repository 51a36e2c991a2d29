/*
 * Handles the cart query response. Start, error and progress are logged, and each progress report
 * also puts the footer into its querying state. On completion, cartInfo is parsed into the
 * activity's fields. Suits of type 10 are merged into the plain SKU list and easyGoSkus, other
 * suits are kept as suits, and every suit SKU's Id goes to the shared EasyBuyState.addressArray.
 * The listener then either draws suits, gifts and products or shows the empty cart and clears the
 * locally stored cart.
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

class CartHttpListener implements HttpGroup.OnAllListener {
    final ShoppingCarActivity activity;

    CartHttpListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        if (Log.D) {
            Log.d("ShoppingCarActivity-update", "setUpConnAndGetData()-start");
        }
    }

    public void onError(HttpGroup.HttpError error) {
        if (Log.D) {
            Log.d("ShoppingCarActivity-update", "error -->> " + error);
        }
    }

    public void onProgress(final int max, final int progress) {
        // Each progress report posts CartQueryingRunnable, which disables checkout and shows the
        // querying text.
        activity.post(new CartQueryingRunnable(this));

        if (Log.D) {
            Log.d("ShoppingCarActivity-update", "max -->> " + max);
        }
        if (Log.D) {
            Log.d("ShoppingCarActivity-update", "progress -->> " + progress);
        }
    }

    public void onEnd(final HttpGroup.HttpResponse httpResponse) {

        try {

            if (Log.D) {
                Log.d("ShoppingCarActivity-update", "httpResponse.getString() -->> " + httpResponse.getString());
            }

            // If any read in this block throws JSONException, control jumps to the catch, so the
            // fields not yet assigned keep their earlier values and nothing is drawn.
            activity.cartInfo = new JSONObjectProxy(httpResponse.getJSONObject().getJSONObject("cartInfo"));
            // message is optional; a null or empty value makes CartTotalUpdater hide the
            // shipping-fee message view.
            activity.yunFeeMessage = httpResponse.getJSONObject().getStringOrNull("message");

            // skus starts as the top-level Skus array and may be null; SKUs from type-10 suits are
            // appended to it below, creating it if needed.
            activity.skus = activity.cartInfo.getJSONArrayOrNull("Skus");
            activity.suits = null;
            // suits is rebuilt empty on every response, so it is never null when its length is
            // read in the non-empty test below.
            activity.suits = new JSONArrayPoxy();

            JSONArrayPoxy Suits = activity.cartInfo.getJSONArrayOrNull("Suits");
            JSONArrayPoxy addAddrArray = new JSONArrayPoxy();
            if (Suits != null) {
                // easyGoSkus and addressArray are reset only when the response has a Suits array;
                // otherwise they keep what an earlier response put there.
                activity.easyGoSkus = null;
                activity.easyGoSkus = new JSONArrayPoxy();

                EasyBuyState.addressArray = null;
                EasyBuyState.addressArray = new JSONArrayPoxy();
                for (int i = 0; i < Suits.length(); i++) {

                    // getIntOrNull guards against a missing SuitType before getInt reads it. A
                    // type-10 suit is flattened into skus and easyGoSkus instead of being shown as
                    // a suit.
                    if ((Suits.getJSONObject(i).getIntOrNull("SuitType") != null)
                            && Suits.getJSONObject(i).getInt("SuitType") == 10) {
                        JSONArrayPoxy skusArray = Suits.getJSONObject(i).getJSONArrayOrNull("Skus");
                        if (skusArray != null) {
                            // Needed when the response had no top-level Skus array.
                            if (activity.skus == null) {
                                activity.skus = new JSONArrayPoxy();
                            }
                            if (activity.easyGoSkus == null) {
                                activity.easyGoSkus = new JSONArrayPoxy();
                            }
                            for (int j = 0; j < skusArray.length(); j++) {
                                activity.skus.put(skusArray.getJSONObject(j));
                                activity.easyGoSkus.put(skusArray.getJSONObject(j));
                            }
                        }
                    } else {
                        activity.suits.put(Suits.getJSONObject(i));
                    }
                    // Runs for every suit, type 10 or not. For example, a type-10 suit with SKUs A
                    // and B plus another suit with SKU C give an addressArray holding the Ids of
                    // A, B and C.
                    JSONArrayPoxy skusArray = Suits.getJSONObject(i).getJSONArrayOrNull("Skus");
                    for (int j = 0; skusArray != null && j < skusArray.length(); j++) {
                        EasyBuyState.addressArray.put(skusArray.getJSONObject(j).getString("Id"));

                    }

                }
            }

            // The cart counts as non-empty when it has any SKUs (top-level or from type-10 suits),
            // a Gifts array, or at least one other suit.
            if ((activity.skus != null) || (activity.cartInfo.getJSONArrayOrNull("Gifts") != null) || activity.suits.length() != 0) {
                if (activity.suits != null) {
                    if (activity.suits.length() > 0) {
                        activity.showSuits(activity.suits);
                    }
                }
                if (activity.cartInfo.getJSONArrayOrNull("Gifts") != null) {
                    activity.showGifts();
                }
                // showProducts is also called when only Gifts is present and skus is null.
                if ((activity.cartInfo.getJSONArrayOrNull("Gifts") != null) || (activity.skus != null)) {
                    activity.showProducts();
                }
            } else {
                // Empty cart: show the empty view, then clear the stored cart and the in-memory
                // lists only if they still hold items.
                activity.showEmptyCart();
                if (activity.products.size() > 0) {
                    // dbHelper is created on first use.
                    if (activity.dbHelper == null) {
                        activity.dbHelper = new DBHelperUtil(activity);
                    }
                    activity.dbHelper.delAllCart();
                    activity.products.clear();
                    activity.products = null;
                    activity.products = new ArrayList<>();
                }
                if (activity.giftList.size() > 0) {
                    if (activity.dbHelper == null) {
                        activity.dbHelper = new DBHelperUtil(activity);
                    }
                    // When both lists held items, delAllCart runs a second time.
                    activity.dbHelper.delAllCart();

                    activity.giftList.clear();
                }

            }
        } catch (JSONException e) {

            // JSON errors are only printed, and the screen keeps whatever it showed before.
            e.printStackTrace();
        }

    }

}
