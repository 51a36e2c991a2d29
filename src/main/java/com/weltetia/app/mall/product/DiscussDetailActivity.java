/*
 * Shows one buyer's show-and-tell post with its replies. onCreate inflates a header whose title,
 * user, time, content and gallery views are kept in fields. It then sends a "discussDetail"
 * request keyed by product id and post index. OrderCommentDetailLoader takes the reply and posts
 * the tasks that fill the header and the reply list.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

/**
 * 晒单详情：标题、用户、时间、内容和图片在列表头，下面是回复
 */
public class DiscussDetailActivity extends MyActivity {

	View headerView;
	TextView titleView, userIdView, timeView, contentView;
	Gallery imageGallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discuss_detail_activity);
		// Inflated with no parent; the views below are looked up in this header, not in the
		// activity layout.
		headerView = ImageUtil.inflate(R.layout.discuss_detail_head, null);
		titleView = (TextView) headerView.findViewById(R.id.discuss_detail_title);
		userIdView = (TextView) headerView.findViewById(R.id.discuss_detail_user);
		timeView = (TextView) headerView.findViewById(R.id.discuss_detail_time);
		contentView = (TextView) headerView.findViewById(R.id.discuss_detail_content);
		imageGallery = (Gallery) headerView.findViewById(R.id.discuss_detail_gallery);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("discussDetail");
		// The id defaults to 0 and is sent as a string. The index is the row position that
		// DiscussListActivity passes, defaulting to 0.
		setting.putJsonParam("wareId", String.valueOf(getIntent().getLongExtra("id", 0)));
		setting.putJsonParam("index", getIntent().getIntExtra("index", 0));
		setting.setListener(new OrderCommentDetailLoader(this, (ListView) findViewById(R.id.discuss_detail_list)));
		// Runs on the activity's async pool; nothing is shown in the list until the loader's onEnd
		// fires.
		getHttpGroupaAsynPool().add(setting);
	}
}
