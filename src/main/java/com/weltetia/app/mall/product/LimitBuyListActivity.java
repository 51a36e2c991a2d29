/*
 * Shows the flash-sale list. onCreate wires the help button and sends a "miaoShaAreaList" request.
 * Its LimitBuyListLoader stores helpUrl and miaoShaList here and posts tasks that either fill
 * miaoShaLayout or show the finished state. Each sale gets a JDMiaoSha view from
 * createMiaoShaView, carrying the source entity and a remove listener bound to that sale.
 */
package com.weltetia.app.mall.product;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.MiaoSha;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JDMiaoSha;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 秒杀列表：每场秒杀一块（倒计时与商品），结束的一块抖动后移除，全部结束时显示活动已结束
 */
public class LimitBuyListActivity extends MyActivity {

	String helpUrl;
	LinearLayout miaoShaLayout;
	List<MiaoSha> miaoShaList;
	TextView headerText;
	private TextView messageText;
	private SourceEntity source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_limit_buy_list);
		// Handed to every sale view built later; it is null if the caller supplied no "source"
		// extra.
		source = (SourceEntity) getIntent().getSerializableExtra("source");
		// helpUrl stays null until the list reply arrives, so the help listener may run before it
		// is set.
		findViewById(R.id.titleRightButton).setOnClickListener(new LimitBuyHelpClickListener(this));
		miaoShaLayout = (LinearLayout) findViewById(R.id.app_limit_buy_list_layout);
		headerText = (TextView) findViewById(R.id.app_limit_buy_list_title);
		messageText = (TextView) findViewById(R.id.app_limit_buy_list_message);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("miaoShaAreaList");
		setting.setListener(new LimitBuyListLoader(this));
		getHttpGroupaAsynPool().add(setting);
	}

	/** 一场秒杀的视图，结束时移除 */
	JDMiaoSha createMiaoShaView(MiaoSha miaoSha) {
		// Each call builds a new view, binds the sale's data and gives every sale the same odd-row
		// background.
		JDMiaoSha view = new JDMiaoSha(this);
		view.bindData(miaoSha);
		view.setSourceEntity(source);
		view.setProductBackground(R.drawable.product_list_odd_row);
		// Each view gets its own listener holding the MiaoSha it shows.
		view.setRemoveListener(new LimitBuyRemoveListener(this, miaoSha));
		return view;
	}

	/**
	 * Sets the text and makes the message line visible; nothing in this file hides it again.
	 */
	void showMessage(String message) {
		messageText.setText(message);
		messageText.setVisibility(View.VISIBLE);
	}
}
