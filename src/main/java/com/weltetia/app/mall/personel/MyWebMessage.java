/*
 * Activity that lists the user's pushed messages. onCreate resets the notification counter, sets
 * the title, builds a request JSON holding the "pin" extra and finds the list view. Each onStart
 * fetches the message list again and attaches an item click listener. markAllMessagesRead reports
 * the listed messages as read, and setUnreadFlag styles one row by its update flag. On finish,
 * this instance's newlyReadIds are merged into the static readMessageIds.
 */
package com.weltetia.app.mall.personel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.BaseMessage;
import com.weltetia.app.mall.entity.MessageListItem;
import com.weltetia.app.mall.utils.EditTextUtils;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.NotificationUtils;
import com.weltetia.app.mall.utils.PushMessageUtils;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebMessage extends MyActivity{
	ListView messageListView;
	ArrayList<MessageListItem> messageItems;
	private String lastMessageId = null;
	private JSONObject requestParams;
	/**
	 * Static, so it outlives each activity instance and gathers ids across visits; finish adds
	 * each instance's newlyReadIds to it.
	 */
	static HashSet<String> readMessageIds = new HashSet<String>();
	HashSet<String> newlyReadIds = new HashSet<String>();
	
	final void setUnreadFlag(final View itemView, final String update_flag){
		final View newMsgFlag = itemView.findViewById(R.id.new_msg_flag);
		final TextView typeText = (TextView) itemView.findViewById(R.id.message_type_Text);
		final TextView updateTimeText = (TextView) itemView.findViewById(R.id.message_update_time);
		// Only a flag equal to "0" marks the row unread, showing the marker and giving the type
		// and time texts the highlight appearance. update_flag must not be null.
		if(update_flag.length()>0 && update_flag.compareToIgnoreCase("0")==0) {
			newMsgFlag.setVisibility(View.VISIBLE);
			typeText.setTextAppearance(this.getBaseContext(), android.R.attr.textColorHighlight);
			updateTimeText.setTextAppearance(this.getBaseContext(), android.R.attr.textColorHighlight);
		}else{
			// INVISIBLE keeps the marker's space, so the row layout does not shift between read
			// and unread rows.
			newMsgFlag.setVisibility(View.INVISIBLE);
		};
	}
	final void markAllMessagesRead(ArrayList<MessageListItem> messages){
		ArrayList<BaseMessage> localMessages = new ArrayList<BaseMessage>();
		JSONObject jsonObjectR = new JSONObject();
		StringBuilder buffer=new StringBuilder();
		
		// Messages of type 20 are collected; every id goes into a comma-separated list
		for(MessageListItem message : messages){
			if(message.getType().intValue() == 20){
				localMessages.add(new BaseMessage(message.getMsgId(),Integer.valueOf(1)));
			}
			buffer.append(message.getMsgId()).append(",");
		}
		
		// An empty message list leaves the buffer empty, so nothing is sent. Otherwise the
		// trailing comma is removed, e.g. ids 5 and 7 give "5,7".
		if(buffer.length()>0){
			buffer.deleteCharAt(buffer.length()-1);
			try {
				jsonObjectR.put("msgIds",buffer.toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// The type-20 messages, each wrapped in a BaseMessage with value 1, are handed to
			// SaveMessagesListener along with this call.
			PushMessageUtils.setAllMessageReaded(new SaveMessagesListener(this, localMessages));
		}
	}
	    
	private void initListView(){
		messageListView = (ListView) findViewById(R.id.web_message_list);		
	}
	private void loadMessageList(){
		PushMessageUtils.getAllMessageList(this, new MessageListResponseListener(this));
		
		// This runs on every onStart, so the list reloads each time the activity becomes visible,
		// and a fresh click listener replaces the old one.
		messageListView.setOnItemClickListener(new MessageItemClickListener(this));
	}
	
	@Override
	public void finish() {
		MyWebMessage.readMessageIds.addAll(newlyReadIds);
		super.finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the shared notification count whenever the message center is created.
		NotificationUtils.count = 0;
		Intent intent=this.getIntent();
		setContentView(R.layout.my_web_message);
		TextView title=(TextView)findViewById(R.id.titleText);
		EditTextUtils.setTextViewText(title, intent, getString(R.string.content_message_center));
	    
        requestParams=new JSONObject();
        try {
			requestParams.put("pin", intent.getStringExtra("pin"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Must follow setContentView so findViewById finds the list; loadMessageList in onStart
		// relies on messageListView being set.
		initListView();
	}


	@Override
	public void onStart() {
		super.onStart();
		loadMessageList();
	}
}
