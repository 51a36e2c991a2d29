/*
 * Builds the search filter list and records the user's picks as query fields. onCreate queues a
 * "searchFilter" request for the keyword, and its listener fills the JSON arrays.
 * onCategoryFilterQueried runs next: it shows an error when no category array arrived, otherwise
 * it requests provinces. RegionQueryListener then leads to onRegionQueried, which builds one row
 * per condition and attaches the adapter. Tapping a row opens a single-choice dialog, and a
 * listener chosen by the row's category number writes the pick back.
 */
package com.weltetia.app.mall.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.SearchFilter;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONArrayPoxy;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索筛选：分类、地区（选了地区后多出“有货”一行）、配送、价格及各属性，确定后按所选条件打开商品列表
 */
public class SearchFilterActivity extends MyActivity implements AdapterView.OnItemClickListener {

	/** “仅显示有货”一行 */
	class StockFilterItem {
		private boolean checked;

		boolean isChecked() {
			return checked;
		}

		void setChecked(boolean checked) {
			this.checked = checked;
		}
	}

	/**
	 * Holds SearchFilter rows, plus stockFilterItem when hasExtraFilter is set.
	 */
	List filters;
	SearchFilterAdapter adapter;
	ListView listView;
	boolean hasExtraFilter;
	private final StockFilterItem stockFilterItem = new StockFilterItem();
	String[] categoryNames;
	String keyWord;
	/**
	 * These start at "0" or empty, meaning nothing is picked, until the pick listeners change
	 * them.
	 */
	String categoryId = "0", categoryName = "", categoryField = "", regionId = "0", regionName = "", brandId = "0",
			stockFlag = "0", priceRange = "0", searchOldId;
	int priceId;
	HashMap<String, String> expressionKeyMap = new HashMap<String, String>();
	HashMap<String, String> expandNameMap = new HashMap<String, String>();
	/**
	 * The IdMap fields are kept beside the name maps of the same name; all four start empty.
	 */
	HashMap<String, Integer> expressionKeyIdMap = new HashMap<String, Integer>();
	HashMap<String, Integer> expandNameIdMap = new HashMap<String, Integer>();
	JSONArrayPoxy categoryJsonArray, priceJsonArray, expressionKeyJsonArray, expandNameJsonArray, provinceJsonArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_filter_activity);
		findViewById(R.id.titleRightButton).setOnClickListener(new SearchFilterConfirmListener(this));
		listView = (ListView) findViewById(R.id.search_filter_list);
		listView.setOnItemClickListener(this);
		keyWord = getIntent().getStringExtra("keyWord");
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("searchFilter");
		setting.putJsonParam("keyword", keyWord);
		setting.setListener(new SearchFilterQueryListener(this));
		getHttpGroupaAsynPool().add(setting);
	}

	/** 打开下一页时关闭本页，返回时不再显示 */
	void noShowAgain() {
		finish();
	}

	StockFilterItem getStockFilterItem() {
		return stockFilterItem;
	}

	/** 分类取到后再取地区；分类取不到时提示稍后再试 */
	void onCategoryFilterQueried() {
		if (categoryJsonArray == null) {
			SearchFilterErrorDialog dialog = new SearchFilterErrorDialog(this);
			dialog.setTitle(getString(R.string.prompt));
			dialog.setMessage(getString(R.string.register_err_busy));
			dialog.setPositiveButton(getString(R.string.ok));
			dialog.init(this);
			// The dialog is shown through post, the same way the adapter is attached.
			post(new Runnable() {
				@Override
				public void run() {
					dialog.show();
				}
			});
			// Without categories no region request is made, so the list is never built.
			return;
		}
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("provinces");
		setting.setListener(new RegionQueryListener(this));
		getHttpGroupaAsynPool().add(setting);
	}

	void onRegionQueried() {
		List list = new ArrayList();
		// Row order is category (1), region (2), delivery (3, no data), price (5), then one row
		// per expression key and one per expand-name array (7).
		SearchFilter category = new SearchFilter(categoryJsonArray, 1);
		list.add(category);
		list.add(new SearchFilter(provinceJsonArray, 2));
		list.add(new SearchFilter(null, 3));
		list.add(new SearchFilter(priceJsonArray, 5));
		for (int i = 0; expressionKeyJsonArray != null && i < expressionKeyJsonArray.length(); i++) {
			list.add(new SearchFilter(expressionKeyJsonArray.getJSONObjectOrNull(i)));
		}
		for (int i = 0; expandNameJsonArray != null && i < expandNameJsonArray.length(); i++) {
			list.add(new SearchFilter(new JSONArrayPoxy(expandNameJsonArray.optJSONArray(i)), 7));
		}
		// The clone lets counts be appended without changing the filter's own labels.
		categoryNames = category.getLabels().clone();
		// Index 0 gets no count; for example labels {"All","Phones"} with wareNumbers {_,12} give
		// {"All","Phones(12)"}.
		for (int i = 1; i < categoryNames.length; i++) {
			categoryNames[i] += "(" + category.getWareNumbers()[i] + ")";
		}
		// 记住了地区时“有货”一行随之显示
		if (CommonUtil.getRememberStateSharedPreferences()) {
			hasExtraFilter = true;
			// Index 2 puts the stock row right after the region row and shifts the later rows down
			// by one.
			list.add(2, stockFilterItem);
		}
		filters = list;
		adapter = new SearchFilterAdapter(this, this, filters, R.layout.product_filter_list_item, new String[0], new int[0]);
		post(new SetSearchFilterAdapterRunnable(this));
	}

	/** 按行的种类弹出选项，选中后写回该行 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The stock row is not a SearchFilter, so tapping it opens nothing here.
		if (!(filters.get(position) instanceof SearchFilter)) {
			return;
		}
		SearchFilter filter = (SearchFilter) filters.get(position);
		TextView valueView = (TextView) view.findViewById(R.id.product_filter_choosed);
		DialogInterface.OnClickListener listener;
		switch (filter.getCategory()) {
		case 1:
			listener = new CategoryPickListener(this, valueView, filter);
			break;
		case 2:
			listener = new RegionPickListener(this, filter, valueView);
			break;
		case 3:
			listener = new ValuePickListener(this, valueView, filter);
			break;
		default:
			listener = new SimplePickListener(this, valueView, filter);
		}
		// Category rows show the counted names, other rows their own labels; getFilterType gives
		// the item that starts checked.
		new AlertDialog.Builder(this).setTitle(filter.getFilterName())
				.setSingleChoiceItems(filter.getCategory() == 1 ? categoryNames : filter.getLabels(), filter.getFilterType(), listener)
				.show();
	}
}
