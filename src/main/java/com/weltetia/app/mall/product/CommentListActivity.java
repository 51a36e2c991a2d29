/*
 * Shows a product's comments in four ListViews, one per filter, with only one visible at a time.
 * Each list gets its own CommentListLoader, built the first time its filter is chosen and then
 * kept in loaders, so later switches only change visibility. The loaders page through the comment
 * request using the product's wareId and the score. They parse commentInfoList into comments and
 * bind them with CommentListAdapter and CommentScoreBinder.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.weltetia.app.mall.entity.Comment;
import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.mall.utils.processor.SimpleImageProcessor;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 商品评价：全部、好评（5）、中评（3）、差评（1）四个列表，各自分页加载
 */
public class CommentListActivity extends MyActivity {

	/** 一种评价的分页列表 */
	class CommentListLoader extends NextPageLoader {

		final CommentListActivity activity = CommentListActivity.this;

		CommentListLoader(ListView listView, JSONObject params) {
			// Passes the "comment" request name and this list's params to NextPageLoader.
			super(CommentListActivity.this, listView, null, "comment", params);
		}

		@Override
		protected List toList(JSONObjectProxy json) {
			return Comment.toList(json.getJSONArrayOrNull("commentInfoList"));
		}

		@Override
		protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
			CommentListAdapter adapter = new CommentListAdapter(this, activity, list, R.layout.comment_list_item,
					new String[] { "score", "content" }, new int[] { R.id.comment_list_item_score, R.id.comment_list_item_content });
			adapter.setViewBinder(new CommentScoreBinder(this, new SimpleImageProcessor()));
			return adapter;
		}
	}

	/** 图书的评价不加“内容：” */
	boolean isBook;
	private Product product;
	/**
	 * types[i] is the score for lists[i] and loaders[i]: index 0 is all (score 0), 1 is good (5),
	 * 2 is middle (3) and 3 is bad (1).
	 */
	private final int[] types = { 0, 5, 3, 1 };
	private final ListView[] lists = new ListView[4];
	private final CommentListLoader[] loaders = new CommentListLoader[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list_activity);
		product = (Product) getIntent().getSerializableExtra("product");
		// The product extra must be present. A non-null free-read URL marks the product as a book.
		isBook = product.getFreeReadUrl() != null;
		RadioButton all = (RadioButton) findViewById(R.id.product_comment_all);
		RadioButton good = (RadioButton) findViewById(R.id.product_comment_good);
		RadioButton middle = (RadioButton) findViewById(R.id.product_comment_center);
		RadioButton bad = (RadioButton) findViewById(R.id.product_comment_bad);
		View.OnClickListener listener = new CommentFilterClickListener(this, good, middle, bad, all);
		for (RadioButton button : new RadioButton[] { all, good, middle, bad }) {
			button.setOnClickListener(listener);
		}
		lists[0] = (ListView) findViewById(R.id.comment_list_content_all);
		lists[1] = (ListView) findViewById(R.id.comment_list_content_good);
		lists[2] = (ListView) findViewById(R.id.comment_list_content_middle);
		lists[3] = (ListView) findViewById(R.id.comment_list_content_bad);
		all.setChecked(true);
		selectCommentType(0);
	}

	/** 显示该种评价的列表，第一次显示时加载 */
	void selectCommentType(int type) {
		// type is a score, not an index. selectCommentType(3) shows lists[2] and hides the others;
		// the first time, it also creates loaders[2] with score "3". A type not found in types
		// hides all four lists.
		for (int i = 0; i < types.length; i++) {
			lists[i].setVisibility(types[i] == type ? View.VISIBLE : View.GONE);
			if (types[i] == type && loaders[i] == null) {
				JSONObject params = new JSONObject();
				try {
					params.put("wareId", String.valueOf(product.getId())).put("score", String.valueOf(type));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				loaders[i] = new CommentListLoader(lists[i], params);
				loaders[i].showPageOne();
			}
		}
	}
}
