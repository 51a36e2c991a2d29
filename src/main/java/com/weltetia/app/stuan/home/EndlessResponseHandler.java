/*
 * Receives each page request made by EndlessListAdapter. Success and every failure overload clear
 * the adapter's loading flag first, so the next idle scroll at the end of the list can request
 * again. Success then passes the JSON to onLoadSuccess and posts the list update, while failures
 * pass the error to onLoadFailed.
 */
package com.weltetia.app.stuan.home;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class EndlessResponseHandler extends JsonHttpResponseHandler {
    final EndlessListAdapter adapter;

    EndlessResponseHandler(EndlessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(JSONObject json) {
        Log.v(adapter.tag, "onSuccess response = " + json);
        adapter.loading = false;
        // If onLoadSuccess throws, the exception is printed and the refresh is not posted, so the
        // footer and the list stay as they were.
        try {
            adapter.onLoadSuccess(json);
            Log.v(adapter.tag,
                    "totalCount:" + adapter.totalCount + " getCount():" + adapter.getCount());
            adapter.handler.post(new EndlessRefreshRunnable(this));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        Log.v(adapter.tag, "onStart");
    }

    @Override
    public void onFinish() {
        Log.v(adapter.tag, "onFinish");
        // Cleared once more when the request ends, whatever its outcome.
        adapter.loading = false;
    }

    @Override
    public void onFailure(Throwable e) {
        adapter.loading = false;
        adapter.onLoadFailed(e);
        super.onFailure(e);
    }

    @Override
    public void onFailure(Throwable e, String response) {
        adapter.loading = false;
        adapter.onLoadFailed(e);
        super.onFailure(e, response);
    }

    @Override
    public void onFailure(Throwable e, JSONArray errorResponse) {
        adapter.loading = false;
        adapter.onLoadFailed(e);
        super.onFailure(e, errorResponse);
    }

    @Override
    public void onFailure(Throwable error, JSONObject errorResponse) {
        adapter.loading = false;
        adapter.onLoadFailed(error);
        super.onFailure(error, errorResponse);
    }
}
