/*
 * Handles the HTTP request for the packs list. onEnd wraps the JSON body in a JSONObjectProxy,
 * stores it as the activity's packsData, and posts a PacksUpdateRunnable through the activity so
 * showPacks runs from there. Error, progress and start callbacks only write debug logs.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

class PacksUpdateListener implements HttpGroup.OnAllListener {
    final PacksListActivity activity;

    PacksUpdateListener(PacksListActivity activity) {
        this.activity = activity;
    }

    public void onEnd(HttpGroup.HttpResponse response) {
        try {
            this.activity.packsData = new JSONObjectProxy(response.getJSONObject());
            if (this.activity.packsData != null) {
                this.activity.post(new PacksUpdateRunnable(this));
            }
        } catch (Exception e) {
            // If reading the JSON throws, the exception is only printed. packsData keeps its old
            // value and no refresh is posted.
            e.printStackTrace();
        }
    }

    public void onError(HttpGroup.HttpError error) {
        if (Log.D) {
            Log.d("PacksListActivity-update", "error -->> " + error);
        }
    }

    public void onProgress(int total, int progress) {
        if (Log.D) {
            Log.d("PacksListActivity-update", "max -->> " + total);
        }
        if (Log.D) {
            Log.d("PacksListActivity-update", "progress -->> " + progress);
        }
    }

    public void onStart() {
        if (Log.D) {
            Log.d("PacksListActivity-update", "setUpConnAndGetData()-start");
        }
    }
}
