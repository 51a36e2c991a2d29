/*
 * Receives the "getSlidingScreens" response for SlidingDataManager and writes the results straight
 * into its fields: the raw object, the "rightPages" array, the parsed JdSlidingData list and its
 * size. The callback fires only when that array is non-empty. Null or empty responses just log in
 * debug builds, and errors are ignored.
 */
package com.weltetia.app.mall.home.slide;

import com.weltetia.app.mall.entity.JdSlidingData;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.Log;

import java.util.List;

class SlidingResponseListener implements HttpGroup.OnCommonListener {
    final SlidingDataManager manager;

    SlidingResponseListener(SlidingDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        if (Log.D) {
            Log.d(SlidingDataManager.TAG, "httpResponse.getJSONObject():" + httpResponse.getJSONObject());
        }
        // Stored even when null, so the manager's response field is cleared on an empty reply.
        manager.slidingObjectProxy = httpResponse.getJSONObject();
        if (manager.slidingObjectProxy != null) {

            if (Log.D) {
                Log.d(getClass().getName(), "mSlidingObjectProxy:" + manager.slidingObjectProxy.toString());
            }
            manager.rightPages = manager.slidingObjectProxy.getJSONArrayOrNull("rightPages");

            if (manager.rightPages == null || manager.rightPages.length() == 0) {
                manager.showError2();
            } else {
                List<JdSlidingData> jdSlidingDataList = JdSlidingData.parseList(manager.rightPages);

                if (Log.D) {
                    Log.d(SlidingDataManager.TAG, "jdSlidingDataList -->> " + jdSlidingDataList.size());
                }

                // The count is set before the list, and the callback runs last, so a callback
                // reading the manager sees both. For example, 4 parsed pages make
                // getSlidingDataCount return 4.
                manager.slidingDataCount = jdSlidingDataList.size();
                manager.setSlidingDataList(jdSlidingDataList);

                if (manager.callback != null) {
                    manager.callback.onSlidingDataReady();
                }
            }

        } else {
            manager.showError2();
        }
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams param) {
    }
}
