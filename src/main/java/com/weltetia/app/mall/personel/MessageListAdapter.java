/*
 * Binds each message row. The base adapter fills in content and title; this override then sets the
 * type flag and the date, colours text black for unread messages and grey for the rest, and
 * alternates row backgrounds.
 */
package com.weltetia.app.mall.personel;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.MessageListItem;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class MessageListAdapter extends MySimpleAdapter {
    final MessageListResponseListener listener;

    MessageListAdapter(MessageListResponseListener listener, MyActivity context, List data, int resource, String[] from,
                       int[] to) {
        super(context, data, resource, from, to);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // 设置字体颜色和行背景色
        TextView msgType = (TextView) view.findViewById(R.id.message_type_Text);
        TextView msgText = (TextView) view.findViewById(R.id.message_body);
        TextView updateTime = (TextView) view.findViewById(R.id.message_update_time);
        // 给对应的ID设上颜色。
        MessageListItem listItem = (MessageListItem) getItem(position);

        // The numeric type is turned into a string with + "" before the screen picks the row's
        // flag.
        listener.message.setUnreadFlag(view, listItem.getType() + "");
        // Shows only the first ten characters of the created time, so the string must have at
        // least ten or substring throws.
        updateTime.setText(listItem.getCreatedTime().substring(0, 10));

        // A row counts as unread only if the item says so and its id is not in the shared static
        // readMessageIds. Each time such a row is bound, its id is added to newlyReadIds.
        if (listItem.isUnread() && !MyWebMessage.readMessageIds.contains(listItem.getMsgId())) {// 未阅读
            msgType.setTextColor(Color.BLACK);
            msgText.setTextColor(Color.BLACK);
            updateTime.setTextColor(Color.BLACK);

            listener.message.newlyReadIds.add(listItem.getMsgId());
        } else {
            msgType.setTextColor(0xFF666666);
            msgText.setTextColor(0xFF666666);
            updateTime.setTextColor(0xFF666666);
        }
        // Position counts from zero, so the first row (position 0) gets the odd-row drawable and
        // the second gets the even-row one.
        if (position % 2 == 1) {
            view.setBackgroundResource(R.drawable.category_list_even_row);
        } else {
            view.setBackgroundResource(R.drawable.category_list_odd_row);
        }
        return view;
    }
}
