/*
 * Shows a list of entries supplied by the server on one screen. onCreate binds the shared items
 * list to a SecurityItemAdapter and queues an accountSecurity request with this activity as its
 * listener. When the reply arrives, onEnd parses securityList, sorts it with
 * BackExchangeGroupComparator, and posts a runnable that appends the entries to items and signals
 * the adapter. Errors leave the list empty.
 */
package com.weltetia.app.mall.personel;

import android.os.Bundle;
import android.widget.ListView;

import com.weltetia.app.mall.entity.BackExchange;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 账户安全与售后：links grouped by the server; a tap opens the link's page with a token.
 */
public class MyAccountSecurityActivity extends MyActivity implements HttpGroup.OnCommonListener {

	SecurityItemAdapter listAdapter;
	/**
	 * The adapter reads this same list. It is changed only inside the runnable posted from onEnd,
	 * so the list and the adapter's refresh happen together.
	 */
	private final ArrayList<BackExchange> items = new ArrayList<BackExchange>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_back_exchange);
		ListView listView = (ListView) findViewById(R.id.my_back_exchange_list);
		listAdapter = new SecurityItemAdapter(this, this, items, R.layout.my_account_security_item, new String[] { "name", "icon" },
				new int[] { R.id.my_account_security_item_name, R.id.my_account_security_item_icon });
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new SecurityItemClickListener(this));
		HttpGroup.HttpSetting httpSetting = new HttpGroup.HttpSetting();
		httpSetting.setFunctionId("accountSecurity");
		httpSetting.setEffect(1);
		httpSetting.setListener(this);
		getHttpGroupaAsynPool().add(httpSetting);
	}

	public void onEnd(HttpGroup.HttpResponse response) {
		final ArrayList<BackExchange> list = BackExchange.parseList(response.getJSONObject().getJSONArrayOrNull("securityList"));
		if (list != null) {
			// Sorting happens here, before the post, so the runnable appends a list that is
			// already in group order. A null list, as from a missing securityList, skips both the
			// sort and the post.
			Collections.sort(list, new BackExchangeGroupComparator(this));
			post(new Runnable() {
				public void run() {
					items.addAll(list);
					new NotifyDataChangedRunnable(MyAccountSecurityActivity.this).run();
				}
			});
		}
	}

	public void onError(HttpGroup.HttpError error) {
	}

	public void onReady(HttpGroup.HttpSettingParams params) {
	}
}
