/*
 * Handles the HTTP result of uploading a discussion image. On success it reads the first URL from
 * the response and hands it to DiscussImageHelper to show in the web view. On error it logs and
 * posts an error toast. Both paths use the activity and web view given at construction; start
 * posts a task that does nothing, and progress is ignored.
 */
package com.weltetia.app.mall.personel;

import android.text.TextUtils;
import android.webkit.WebView;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;

class DiscussImageUploadListener implements HttpGroup.OnAllListener {
    private final WebActivity activity;
    private final WebView webView;

    DiscussImageUploadListener(WebActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onStart() {
        activity.post(new NoOpTask(this));
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse httpResponse) {

        JSONObjectProxy json = httpResponse.getJSONObject();
        JSONArray array = new JSONArray();

        if (Log.D) {
            Log.d(DiscussImageHelper.TAG, "jsonObject -->> " + json);
        }
        // The image is shown only when code is the string "0" and the first entry of urls is
        // non-empty. For example, {"code":"0","urls":["a.jpg"]} shows a.jpg, while code "1" or an
        // empty urls array shows nothing and reports no error.
        String code = json.getStringOrNull("code");
        array = json.getJSONArrayOrNull("urls");
        String imageUrl = null;
        if (array != null && array.length() != 0) {
            try {
                // A JSONException here is only printed, so imageUrl stays null and nothing is
                // shown.
                imageUrl = array.get(0).toString();
                if (Log.D) {
                    Log.d(DiscussImageHelper.TAG, " imageUrl-->> " + imageUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code != null && ("0".equals(code)) && (!TextUtils.isEmpty(imageUrl))) {
            DiscussImageHelper.showUploadedImage(activity, webView, imageUrl);
        }

    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
        if (Log.D) {
            Log.d("MakeNewDiscuss", "error -->> " + httpError.toString());
        }
        activity.post(new DiscussErrorToastTask(this, activity));
    }

    @Override
    public void onProgress(int loaded, int totoal) {

    }
}
