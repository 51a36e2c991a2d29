/*
 * Parses the category filter response into the search filter activity's arrays: a category list,
 * plus price, expression-key and expand-name arrays read from the first three objects of the
 * expandAttrData array. Each array is written to the activity only when found, and on both a reply
 * and an error the activity is then told the query is done.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.Log;

class SearchFilterQueryListener implements HttpGroup.OnAllListener {

    final SearchFilterActivity activity;

    SearchFilterQueryListener(SearchFilterActivity activity2) {
        activity = activity2;
    }

    public void onStart() {
        // do nothing
    }


    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        JSONArrayPoxy jsonArrayPoxy = httpResponse.getJSONObject().getJSONArrayOrNull("catelogyList");
        if (jsonArrayPoxy != null) {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> queryAllCategoryFilter CategoryjsonArray: " + jsonArrayPoxy);
            }
            activity.categoryJsonArray = jsonArrayPoxy;
        }
        // expandAttrData can be null; the try blocks below rely on that.
        JSONArrayPoxy expandAttrData = httpResponse.getJSONObject().getJSONArrayOrNull("expandAttrData");
        JSONArrayPoxy jsonArrayPoxy2 = null;
        // If expandAttrData or its element 0 is missing, the chained call throws and the catch
        // logs it, leaving priceJsonArray unchanged.
        try {
            jsonArrayPoxy2 = expandAttrData.getJSONObjectOrNull(0).getJSONArrayOrNull("price");
        } catch (Exception ex) {
            if (Log.E) {
                Log.e("SearchFilterActivity", " -->> queryAllCategoryFilter priceJsonArray Exception:" + ex);
            }
        }

        if (jsonArrayPoxy2 != null) {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> queryAllCategoryFilter priceJsonArray: " + jsonArrayPoxy2);
            }
            activity.priceJsonArray = jsonArrayPoxy2;
        }


        // Reset to null so a value from the step above is never written as the next array.
        jsonArrayPoxy2 = null;
        try {
            // Element 1 carries the expression keys; any failure affects only this array.
            jsonArrayPoxy2 = expandAttrData.getJSONObjectOrNull(1).getJSONArrayOrNull("expressionKey");
        } catch (Exception ex) {
            if (Log.E) {
                Log.e("SearchFilterActivity", " -->> queryAllCategoryFilter expressionKeyJsonArrayList Exception:" + ex);
            }
        }

        if (jsonArrayPoxy2 != null) {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> queryAllCategoryFilter expressionKeyJsonArrayList: " + jsonArrayPoxy2);
            }
            activity.expressionKeyJsonArray = jsonArrayPoxy2;
        }


        jsonArrayPoxy2 = null;
        try {
            // Element 2 carries the expand names, read the same way as the two steps before.
            jsonArrayPoxy2 = expandAttrData.getJSONObjectOrNull(2).getJSONArrayOrNull("expandName");
        } catch (Exception ex) {
            if (Log.E) {
                Log.e("SearchFilterActivity", " -->> queryAllCategoryFilter expandNameJsonArrayList Exception:" + ex);
            }
        }

        if (jsonArrayPoxy2 != null) {
            if (Log.D) {
                Log.d("SearchFilterActivity", " -->> queryAllCategoryFilter expandNameJsonArrayList: " + jsonArrayPoxy2);
            }
            activity.expandNameJsonArray = jsonArrayPoxy2;
        }

        // Runs even when every lookup failed, so the activity always continues with whatever
        // arrays it holds.
        activity.onCategoryFilterQueried();
    }


    public void onError(HttpGroup.HttpError httpError) {
        if (Log.D) {
            Log.d("SearchFilterActivity", " -->> error:" + httpError);
        }
        // On error no array is touched, and the same completion call is made as on success.
        activity.onCategoryFilterQueried();
    }


    public void onProgress(int progress, int max) {
        // do nothing
    }
}
