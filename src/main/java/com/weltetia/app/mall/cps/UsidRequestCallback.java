/*
 * Processes the response to a request that fetches a usid. A parsed JSON body has its "usid" field
 * copied into the shared SessionState.usid. On success and on error, the optional finish callback
 * runs, so the waiting caller always continues.
 */
package com.weltetia.app.mall.cps;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

class UsidRequestCallback implements HttpGroup.CustomOnAllListener {

    private final Runnable finishCallback;

    UsidRequestCallback(final Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }

    @Override
    public void onEnd(final HttpGroup.HttpResponse httpResponse) {
        if (Log.D) {
            Log.d("Temp", "cps" + " httpResponse.getString() -->> " + httpResponse.getString());
        }

        final JSONObjectProxy jsonObjectProxy = httpResponse.getJSONObject();
        if (jsonObjectProxy != null) {
            // A JSON body always overwrites the previous usid. A body that is not JSON leaves the
            // earlier value in place.
            SessionState.usid = jsonObjectProxy.getStringOrNull("usid");
        }

        if (this.finishCallback != null) {
            this.finishCallback.run();
        }
    }

    @Override
    public void onError(final HttpGroup.HttpError error) {
        // Errors leave SessionState.usid unchanged but still release the caller through the
        // callback.
        if (this.finishCallback != null) {
            this.finishCallback.run();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(final int progress, final int max) {
    }
}
