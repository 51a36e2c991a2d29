/*
 * Shows a paged news list. onCreate hands the list view to an anonymous NextPageLoader for
 * "newsList" with empty params and loads page one. onItemClick reads the clicked map's url and
 * opens it in WebActivity inside the frame.
 */
package com.weltetia.app.mall.jdnews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.WebActivity;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.NextPageLoader;
import com.weltetia.app.stmall.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城快报：标题、摘要、时间，分页加载；点一条在网页中打开
 */
public class JdNewsListActivity extends MyActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discuss_list_activity);
		((TextView) findViewById(R.id.titleText)).setText(R.string.jdnews_title);
		ListView listView = (ListView) findViewById(R.id.discuss_list);
		listView.setOnItemClickListener(this);
		new NextPageLoader(this, listView, null, "newsList", new JSONObject()) {
			@Override
			protected List toList(JSONObjectProxy json) {
				List list = new ArrayList();
				JSONArrayPoxy array = json.getJSONArrayOrNull("newsList");
				for (int i = 0; array != null && i < array.length(); i++) {
					HashMap<String, String> news = new HashMap<String, String>();
					// Each news item becomes a map with the same four keys; "url" is not displayed
					// and is kept only for clicks.
					for (String key : new String[] { "title", "summary", "time", "url" }) {
						news.put(key, array.getJSONObjectOrNull(i).getStringOrNull(key));
					}
					list.add(news);
				}
				return list;
			}

			@Override
			protected MySimpleAdapter createAdapter(MyActivity activity, List list) {
				// Three of the four keys are shown; the key array and the view id array must keep
				// the same length and order.
				return new MySimpleAdapter(activity, list, R.layout.discuss_list_item, new String[] { "title", "summary", "time" },
						new int[] { R.id.discuss_list_item_title, R.id.discuss_list_item_content, R.id.discuss_list_item_time });
			}
		}.showPageOne();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds because toList puts only HashMaps into the list.
		HashMap news = (HashMap) parent.getAdapter().getItem(position);
		startActivityInFrame(new Intent(this, WebActivity.class).putExtra("url", (String) news.get("url")));
	}
}
