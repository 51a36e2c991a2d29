/*
 * Shows the filter conditions for one category and lets the user pick a value for each one.
 * onCreate reads the category id and name from the intent and sets the title. It then queues a
 * "catelogyExpandSort" request, and FilterDataListener receives the reply. showFilterList passes
 * the stored reply to ProductFilterPanel, which fills filterList and adapter for the list view.
 * Tapping a condition row opens a single-choice dialog that starts at that row's current
 * selection, and RegionPickerClickListener writes the pick back.
 */
package com.weltetia.app.mall.product;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.CatelogyExpandSort;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 分类筛选：按分类取筛选条件，逐行选择（选了地区后多出“有货”一行），确定后打开该分类的商品列表
 */
public class ProductFilterActivity extends MyActivity implements AdapterView.OnItemClickListener {

	/** “仅显示有货”一行 */
	class FilterHaveItem {
		private boolean checked;

		boolean isChecked() {
			return checked;
		}

		void setChecked(boolean checked) {
			this.checked = checked;
		}
	}

	List filterList;
	FilterListAdapter adapter;
	ListView filterListView;
	View contentView;
	JSONObjectProxy filterDataJson;
	String expandSortId, cid, categoryName;
	boolean haveItemShown;
	/**
	 * One instance for the activity's lifetime, so every getHaveItem call sees the same checked
	 * state.
	 */
	private final FilterHaveItem haveItem = new FilterHaveItem();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_filter_activity);
		cid = getIntent().getStringExtra("cid");
		categoryName = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.titleText)).setText(categoryName);
		findViewById(R.id.titleRightButton).setOnClickListener(new ProductFilterConfirmListener(this));
		filterListView = (ListView) findViewById(R.id.product_filter_list);
		contentView = findViewById(R.id.product_filter_empty);
		filterListView.setOnItemClickListener(this);
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("catelogyExpandSort");
		setting.putJsonParam("catelogyId", cid);
		setting.setListener(new FilterDataListener(this));
		// The request is asynchronous; the list stays empty until the reply arrives.
		getHttpGroupaAsynPool().add(setting);
	}

	/** 打开下一页时关闭本页，返回时不再显示 */
	void noShowAgain() {
		finish();
	}

	FilterHaveItem getHaveItem() {
		return haveItem;
	}

	void showFilterList() {
		// filterDataJson must already hold the reply; a null value makes the panel show the empty
		// hint.
		new ProductFilterPanel(this).show(filterDataJson);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows that are not CatelogyExpandSort get no dialog when tapped.
		if (filterList.get(position) instanceof CatelogyExpandSort) {
			CatelogyExpandSort sort = (CatelogyExpandSort) filterList.get(position);
			new AlertDialog.Builder(this).setTitle(sort.name).setSingleChoiceItems(sort.getItemNames(), sort.getSelectedPosition(),
					new RegionPickerClickListener(this, sort, (TextView) view.findViewById(R.id.product_filter_choosed))).show();
		}
	}
}
