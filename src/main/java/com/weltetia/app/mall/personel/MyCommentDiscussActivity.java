/*
 * Lists the products the user can comment on or discuss. onCreate queues a commentWareList request
 * whose reply goes to a CommentListLoader. That loader parses wareList and posts itself, then
 * either shows a no-data view or attaches a CommentListAdapter. The static start method is the
 * entry point from rows: it writes the params into the intent before CommentEntryHandler checks
 * them.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 点评/讨论：the products of the user's orders, each with a comment and a discuss button.
 */
public class MyCommentDiscussActivity extends MyActivity {

	JSONObject commentParams;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_comment_discuss);
		listView = (ListView) findViewById(R.id.comment_discuss_list);
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("commentWareList");
		httpSetting.setEffect(1);
		httpSetting.setListener(new CommentListLoader());
		getHttpGroupaAsynPool().add(httpSetting);
	}

	/**
	 * Opens the new comment (type 1) or new discussion (type 2) screen for the product, once the
	 * server allows it; params holds wareId, orderId and type.
	 */
	static void start(MyActivity activity, Intent intent, int type, Product product, JSONObject params) {
		// The params travel as a JSON string in the "params" extra. They are written before the
		// check, so the intent is already complete if the check starts it.
		intent.putExtra("params", params.toString());
		new CommentEntryHandler(activity, intent, type, product).check(params);
	}

	class CommentListLoader implements HttpGroup.OnAllListener, Runnable {

		final MyCommentDiscussActivity outer = MyCommentDiscussActivity.this;
		final JSONObject params = new JSONObject();
		private ArrayList<Product> wares;

		public void onEnd(HttpGroup.HttpResponse response) {
			wares = Product.toList(response.getJSONObject().getJSONArrayOrNull("wareList"), 0);
			post(this);
		}

		public void run() {
			// A missing wareList (null) and an empty one both end here. They show the no-data view
			// and leave the list without an adapter.
			if (wares == null || wares.isEmpty()) {
				findViewById(R.id.comment_discuss_no_data).setVisibility(View.VISIBLE);
				return;
			}
			listView.setAdapter(new CommentListAdapter(this, outer, wares, R.layout.comt_discuss_item,
					new String[] { "name", "imageUrl" }, new int[] { R.id.comment_list_item_name, R.id.comment_list_item_image }));
		}

		public void onStart() {
		}

		public void onError(HttpGroup.HttpError error) {
		}

		public void onProgress(int max, int progress) {
		}
	}
}
