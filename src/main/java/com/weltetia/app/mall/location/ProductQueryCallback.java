/*
 * Passes the lbs lookup result and message unchanged to CityConfig.queryListener, the same
 * listener that LocationQueryCallback calls with a null result when no position was found.
 */
package com.weltetia.app.mall.location;

import com.weltetia.app.mall.utils.Log;

class ProductQueryCallback implements ProductInfoUtil.ProductInfoCallback {

    final LocationQueryCallback parent;

    ProductQueryCallback(LocationQueryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish(ProductInfoUtil result, String msg) {
        if(Log.D){
            Log.d("LocManager", " queryInfoByLocation -->> queryProductInfo onFinish productInfoUtil:" +result+", msg:"+msg);
        }
        CityConfig.queryListener.onFinish(result, msg);
    }
}
