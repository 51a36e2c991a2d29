/*
 * Copies price, stock status and flag from the JSON reply into the shared product data and
 * advances the runner's chain. Every outcome calls doNext, but only a non-null body also marks
 * step 1 done.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class PriceStockListener implements HttpGroup.OnAllListener {

    final ProductLoader.Runner.PriceStockStep step;

    PriceStockListener(ProductLoader.Runner.PriceStockStep step){
        this.step=step;
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress, int maxProgress) {
    }
    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        JSONObjectProxy priceAndStockJsonObject = httpResponse.getJSONObject();
        // A null body advances the chain as onError does, without marking step 1.
        if (priceAndStockJsonObject == null) {
            step.runner.doNext();
            return;
        }

        // Each field missing from the reply reaches its setter as null.
        String jdPrice = priceAndStockJsonObject.getStringOrNull("jdPrice");
        String stockStatus = priceAndStockJsonObject.getStringOrNull("stockStatus");
        Boolean flag = priceAndStockJsonObject.getBooleanOrNull("flag");
        step.runner.loader.data.setJdPrice(jdPrice);
        step.runner.loader.data.setStockStatus(stockStatus);
        step.runner.loader.data.setFlag(flag);
        // doNext comes before markDone, so the following step is started before step 1 is
        // recorded.
        step.runner.doNext();
        step.runner.markDone(1,true);
    }
    @Override
    public void onError(HttpGroup.HttpError httpError) {
        // An HTTP error still advances the chain, leaving the data and step 1 untouched.
        step.runner.doNext();
    }
}
