/*
 * Shows the detail screen for one message. onCreate takes the MessageListItem from the intent, or
 * else rebuilds it from JSON saved under the "message" preference. It then picks a layout from the
 * item's type and whether it has a message id. Items with an id load their detail through
 * PushMessageUtils and a MessageDetailLoadListener bound to this activity. A type-4 item without
 * an id is filled straight from the list item. setupOrderViews reads messageDetail, so that field
 * must be assigned before setupByType runs for type 3.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltetia.app.mall.db.message.MessageReadReporter;
import com.weltetia.app.mall.entity.BaseMessage;
import com.weltetia.app.mall.entity.MessageDetail;
import com.weltetia.app.mall.entity.MessageListItem;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.NoImageUtils;
import com.weltetia.app.mall.utils.NotificationUtils;
import com.weltetia.app.mall.utils.PushMessageUtils;
import com.weltetia.app.stmall.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的消息详情，侧重显示消息
 */
public class MyMessageShow extends MyActivity {

	Intent intent;
	// 消息listItem
	MessageListItem listItem;

	LinearLayout answerContainer;
	ScrollView scrollContainer;

	// 消息类型
	int type;
	TextView titleText;
	TextView messageBody;
	HttpGroup httpGroup;

	MessageDetail messageDetail;
	TextView bodyQuestion;
	TextView orderNumber;
	TextView orderCreateTime;
	TextView itemDetail;
	TextView answerTime;

	TextView answerBody;
	TextView questionTime;
	TextView questionBody;
	TextView questionUser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the shared static counter on NotificationUtils each time this screen is created.
		NotificationUtils.count = 0;

		intent = this.getIntent();
		listItem = (MessageListItem) intent.getSerializableExtra("listItem");

		if (listItem == null) { // 如果Item为空，却不是进入页面
			try {
				// Fallback for launches without the extra: the stored JSON is parsed into a list
				// item, and a parse failure lands in the catch below.
				JSONObject object = new JSONObject(getStringFromPreference("message"));
				listItem = new MessageListItem(new JSONObjectProxy(object));
			} catch (JSONException e1) {
				if (Log.E)
					e1.printStackTrace();
				// On bad stored data, this screen closes and the message list opens instead. The
				// return keeps the code below from using the still-null listItem.
				finish();
				this.intent = new Intent(MyMessageShow.this, MyWebMessage.class);
				this.startActivityInFrame(intent);
				return;
			}
		}
		type = listItem.getType();

		if (type == 20) {
			// Only type-20 messages are reported as read here, through MessageReadReporter.
			MessageReadReporter.report(new BaseMessage(listItem.getMsgId(), 1));
		}
		// This pool is kept in a field because loadProductImage later loads the product picture
		// through it.
		httpGroup = getHttpGroupaAsynPool(5000);
		// 是否存在详情消息
		if (!TextUtils.isEmpty(listItem.getMsgId())) {
			// Type 3 uses the order layout; every other type with an id uses the consulting
			// layout. The views are filled later, once the detail request answers.
			if (type == 3) {
				setContentView(R.layout.my_web_message_show);
			} else {
				setContentView(R.layout.my_web_message_show_consulting);
			}
			requestMessageDetail();
		}
		// 如果详情消息不存在且类型为4
		else if (type == 4) {
			setContentView(R.layout.my_web_message_show_consulting);
			setupConsultViews();
		}
		// 其他消息
		else {
			// No view besides the title is filled on this path.
			setContentView(R.layout.my_web_message_show_consulting);
		}
		// Runs on every path that stays open, so each of the layouts above needs a titleText view.
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(listItem.getTitle());
	}

	/**
	 * 请求消息详情
	 */
	private void requestMessageDetail() {
		PushMessageUtils.getMessageDetail(this, listItem.getMsgId(), new MessageDetailLoadListener(this));
	}

	final void loadProductImage(String src) {
		ImageView productImg = (ImageView) findViewById(R.id.product_image);
		NoImageUtils.initImageView(this, httpGroup, productImg, src, true);
	}

	/**
	 * Type 3 gets the order views, and any other type falls to the question-and-answer views.
	 */
	final void setupByType() {
		switch (type) {
		case 3:
			setupOrderViews();
			break;
		default:
			setupAnswerViews();
			break;
		}
	}

	private void setupAnswerViews() {
		scrollContainer = (ScrollView) findViewById(R.id.scroll_container);
		scrollContainer.setVisibility(View.VISIBLE);
		questionUser = (TextView) findViewById(R.id.message_question_user);
		questionTime = (TextView) findViewById(R.id.message_question_time);
		questionBody = (TextView) findViewById(R.id.message_question_body);
		answerContainer = (LinearLayout) findViewById(R.id.answer_body);
		// Type 1 keeps the answer section and sets the fixed consulted-by text in message_body if
		// that layout has one. Other types hide the question body and answer container and pad the
		// answer body by 10dp on all sides.
		if (type == 1) {
			answerTime = (TextView) findViewById(R.id.message_answer_time);
			answerBody = (TextView) findViewById(R.id.message_answer_body);
			messageBody = (TextView) findViewById(R.id.message_body);
			// message_body may be absent from the layout, so the text is only set when the view
			// exists.
			if (messageBody != null) {
				messageBody.setText(R.string.pg_my_message_consulted_by_jd);
			}
		} else {
			answerBody = (TextView) findViewById(R.id.message_answer_body);
			int px = DPIUtil.dip2px(10.0f);
			answerBody.setPadding(px, px, px, px);
			questionBody.setVisibility(View.GONE);
			answerContainer.setVisibility(View.GONE);
		}
		itemDetail = (TextView) findViewById(R.id.message_item_detail);
		// The click listener is bound to this activity.
		itemDetail.setOnClickListener(new OpenMessageProductClickListener(this));
	}

	private void setupOrderViews() {
		questionUser = (TextView) findViewById(R.id.message_question_user);
		questionTime = (TextView) findViewById(R.id.message_question_time);
		answerBody = (TextView) findViewById(R.id.message_answer_body);
		orderNumber = (TextView) findViewById(R.id.order_number);
		orderCreateTime = (TextView) findViewById(R.id.order_create_time);
		messageBody = (TextView) findViewById(R.id.message_body);
		bodyQuestion = (TextView) findViewById(R.id.message_body_question);
		itemDetail = (TextView) findViewById(R.id.message_item_detail);

		// Builds the order line from the order-number label plus the order id in messageDetail,
		// which must already be loaded.
		orderNumber.setText(getString(R.string.order_bumber) + messageDetail.getOrderId());
		orderCreateTime.setText(listItem.getCreatedTime());
		messageBody.setText(listItem.getContent());
		itemDetail.setOnClickListener(new OpenMessageDetailClickListener(this));
	}

	private void setupConsultViews() {
		// Without detail data there is no product to show. The title goes in the question-user
		// line and the content goes in the answer body.
		findViewById(R.id.product_item).setVisibility(View.GONE);
		questionUser = (TextView) findViewById(R.id.message_question_user);
		questionUser.setText(listItem.getTitle());
		questionTime = (TextView) findViewById(R.id.message_question_time);
		questionTime.setText(listItem.getCreatedTime());
		questionBody = (TextView) findViewById(R.id.message_question_body);
		questionBody.setVisibility(View.GONE);
		answerContainer = (LinearLayout) findViewById(R.id.answer_body);
		answerContainer.setVisibility(View.GONE);
		answerBody = (TextView) findViewById(R.id.message_answer_body);
		answerBody.setText(listItem.getContent());
	}

}
