/*
 * Passes the shop info reply into the shared product data and reports step 9 to the runner, as
 * done after any reply and as failed on an HTTP error.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class ShopInfoListener implements HttpGroup.CustomOnAllListener {

    final ProductLoader.Runner.ShopInfoStep step;

    ShopInfoListener(ProductLoader.Runner.ShopInfoStep step){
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
        JSONObjectProxy obj = httpResponse.getJSONObject();
        // The body goes to update unchecked, so a null body is passed on as is.
        step.runner.loader.data.update(obj, null, 19);
        step.runner.markDone(9,true);
    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
        step.runner.markDone(9,false);
    }
}
