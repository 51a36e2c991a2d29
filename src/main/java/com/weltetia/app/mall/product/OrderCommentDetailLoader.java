/*
 * Turns the "discussDetail" reply into two posted UI tasks. One fills the header from the
 * discussDetail object. The other attaches the header to the list and sets an adapter over
 * replyList that shows each reply's content in a discuss_detail_item row.
 */
package com.weltetia.app.mall.product;

import android.widget.ListView;

import com.weltetia.app.mall.entity.Comment;
import com.weltetia.app.mall.entity.OrderComment;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.stmall.R;

/**
 * 晒单详情的回复：discussDetail 填列表头，replyList 为回复
 */
class OrderCommentDetailLoader implements HttpGroup.OnEndListener {

	final DiscussDetailActivity activity;
	private final ListView listView;

	OrderCommentDetailLoader(DiscussDetailActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onEnd(HttpGroup.HttpResponse response) {
		JSONObjectProxy json = response.getJSONObject();
		// The detail object may be null when the key is absent; OrderComment receives it as is.
		activity.post(new OrderCommentDetailUpdater(this, new OrderComment(json.getJSONObjectOrNull("discussDetail"))));
		// Posted after the header task, so it is queued behind it. The adapter maps each Comment's
		// "content" key to discuss_detail_item_content.
		activity.post(new ListHeaderAttacher(this, listView, new ProductRowColorAdapter(this, activity,
				Comment.toList(json.getJSONArrayOrNull("replyList")), R.layout.discuss_detail_item, new String[] { "content" },
				new int[] { R.id.discuss_detail_item_content })));
	}
}
