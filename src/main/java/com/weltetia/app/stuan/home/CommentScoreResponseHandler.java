/*
 * Receives the comment count response for a ware and copies the good, middle and bad counts and
 * their tab labels into the layout before asking it to redraw the tabs; a failure sends message 0
 * to a NetworkErrorHandler and then runs the base failure handling.
 */
package com.weltetia.app.stuan.home;

import com.lansabex.loopj.android.http.JsonHttpResponseHandler;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

/**
 * Comment counts of a ware: the tabs show them and the lists load; a failed request shows the
 * network toast.
 */
class CommentScoreResponseHandler extends JsonHttpResponseHandler {

    final CommentListLayout layout;

    CommentScoreResponseHandler(CommentListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Log.v("CommentListLayout", "commentCount response = " + response);
        // optInt gives 0 for a missing or non-numeric key, so an incomplete response shows zero
        // counts instead of failing.
        layout.goodCount = response.optInt("goodCount");
        layout.middleCount = response.optInt("middleCount");
        layout.badCount = response.optInt("badCount");
        layout.goodLabel = layout.context.getString(R.string.comment_list_g);
        layout.middleLabel = layout.context.getString(R.string.comment_list_c);
        layout.badLabel = layout.context.getString(R.string.comment_list_b);
        layout.updateTabCounts();
    }

    @Override
    public void onFailure(Throwable e, String response) {
        new NetworkErrorHandler(this).sendEmptyMessage(0);
        super.onFailure(e, response);
    }
}
