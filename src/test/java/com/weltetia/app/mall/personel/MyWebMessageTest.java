/*
 * Checks the message list and the message screen it opens. The list marks an unread message read
 * at the server and colours read and unread rows differently. The message screen shows an answer
 * or a notice text, and its item link opens either the product or the order the message names.
 * show builds a message screen and waits until both its detail and item views are filled.
 */
package com.weltetia.app.mall.personel;

import static com.weltetia.app.mall.personel.PersonalFixture.call;
import static com.weltetia.app.mall.personel.PersonalFixture.order;
import static com.weltetia.app.mall.personel.PersonalFixture.signIn;
import static com.weltetia.app.mall.personel.PersonalFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.MessageListItem;
import com.weltetia.app.stmall.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWebMessageTest {

	private static MyMessageShow show(Intent intent) throws Exception {
		final MyMessageShow show = Robolectric.buildActivity(MyMessageShow.class, intent).setup().get();
		until(() -> show.messageDetail != null && show.itemDetail != null);
		return show;
	}

	@Test
	public void messagesAreListedMarkedReadAndOpenTheirProductAndOrder() throws Exception {
		signIn();
		String orderId = order(1, false);
		// The pin extra selects whose messages are listed.
		MyWebMessage message = Robolectric.buildActivity(MyWebMessage.class, new Intent().putExtra("pin", PersonalFixture.PIN)).setup().get();
		final ListView list = message.messageListView;
		assertTrue(until(() -> list.getAdapter() != null));
		View unread = list.getAdapter().getView(0, null, list);
		View read = list.getAdapter().getView(1, null, list);
		// The unread row is black and the read row is opaque grey 0xFF666666.
		assertEquals(Color.BLACK, ((TextView) unread.findViewById(R.id.message_body)).getCurrentTextColor());
		assertEquals(0xFF666666, ((TextView) read.findViewById(R.id.message_body)).getCurrentTextColor());
		// Polls the server's list until the first message's readStatus becomes 1 after the list
		// was shown.
		assertTrue(until(() -> call("msgList", new JSONObject()).getJSONArray("msgList").getJSONObject(0).getInt("readStatus") == 1));

		// Clicking the unread row starts a message screen for that message.
		list.performItemClick(unread, 0, 0);
		Intent answer = shadowOf(message).getNextStartedActivity();
		MyMessageShow show = show(answer);
		assertEquals("您好，支持两部手机同时充电。", ((TextView) show.findViewById(R.id.message_answer_body)).getText().toString());
		show.itemDetail.performClick();
		// The item link of this message opens product 1001.
		assertEquals(1001L, shadowOf(show).getNextStartedActivity().getLongExtra("id", 0));
		// a system notice shows its text
		list.performItemClick(read, 1, 0);
		show = show(shadowOf(message).getNextStartedActivity());
		assertTrue(show.findViewById(R.id.message_answer_body).isShown());
		assertEquals("五一期间配送时间有调整，请留意。", ((TextView) show.findViewById(R.id.message_answer_body)).getText().toString());

		JSONArray messages = call("msgList", new JSONObject()).getJSONArray("msgList");
		// Parses the server list and takes the last entry, which is the message about the order
		// placed above.
		MessageListItem orderMessage = MessageListItem.parseList(new com.weltetia.app.mall.utils.JSONArrayPoxy(messages)).get(messages.length() - 1);
		// Passing the parsed item as the listItem extra opens the screen without going through the
		// list.
		show = show(new Intent().putExtra("listItem", orderMessage));
		assertEquals("订单号：" + orderId, ((TextView) show.findViewById(R.id.order_number)).getText().toString());
		show.itemDetail.performClick();
		assertEquals(orderId, shadowOf(show).getNextStartedActivity().getStringExtra("orderId"));
	}
}
