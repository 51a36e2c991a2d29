/*
 * Handles the reply for loader step 4: copies the easyBuy value from the JSON body into the shared
 * product data, then reports the step to the runner, as done after any reply and as failed only on
 * an HTTP error.
 */
package com.weltetia.app.mall.product2;

import com.weltetia.app.mall.utils.HttpGroup;

import org.json.JSONObject;

class EasyBuyListener implements HttpGroup.CustomOnAllListener{

    final ProductLoader.Runner.EasyBuyStep step;

    EasyBuyListener(ProductLoader.Runner.EasyBuyStep step){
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
        JSONObject obj = httpResponse.getJSONObject();

        if (obj != null) {
            try {
                if (obj.toString().contains("easyBuy")) {
                    // Only the exact string true sets the flag; any other value sets it false. A
                    // thrown exception is logged below and leaves the flag unchanged.
                    if (obj.getString("easyBuy")!=null&&obj.getString("easyBuy").compareTo("true")==0) {
                        step.runner.loader.data.setEasyBuy(true);
                    }else{
                        step.runner.loader.data.setEasyBuy(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        step.runner. markDone(4,true);
    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
        step.runner. markDone(4,false);
    }
}
