/*
 * Lets the user pick extended-warranty options for a cart product, grouped by service. The groups
 * and the warranties already in the cart arrive as intent extras, and options whose sku id matches
 * a cart warranty start selected. select fills three collections together: selectedMaps, the
 * yanBaoSelected list behind the selected-list adapter, and groupNames. One radio button per group
 * shows the group name and its choice, and the current group's options appear as check boxes that
 * switchToGroup rebuilds.
 */
package com.weltetia.app.mall.shopping;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.weltetia.app.mall.easybuy.EasyBuyState;
import com.weltetia.app.mall.entity.cart.CartYbSelection;
import com.weltetia.app.mall.entity.cart.YanBaoGroup;
import com.weltetia.app.mall.entity.cart.YbSelectedPack;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 延保选择：每类延保服务最多选一项，完成时把本次和上次的选择返回购物车
 */
public class YanBaoActivity extends MyActivity {

	private ArrayList<YanBaoGroup> groups;
	// 本次选中的延保和它们所在的服务类
	ArrayList<CartYbSelection> yanBaoSelected = new ArrayList<CartYbSelection>();
	/**
	 * Each entry is a single-entry map from group id to the chosen option; lookups use the first
	 * map found for a group.
	 */
	List<HashMap<String, CartYbSelection>> selectedMaps = new ArrayList<HashMap<String, CartYbSelection>>();
	/**
	 * The group name of each chosen option, filled by select.
	 */
	Map<CartYbSelection, String> groupNames = new HashMap<CartYbSelection, String>();
	// 打开时已在购物车中的延保
	ArrayList<YbSelectedPack> selectedYB;
	YanBaoItemAdapter selectedAdapter;
	private ViewGroup titles;
	private ViewGroup options;
	/**
	 * Index of the group whose options are on screen; refreshGroupTitle compares against it.
	 */
	private int currentGroup;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yan_bao);
		groups = (ArrayList<YanBaoGroup>) getIntent().getSerializableExtra("yan_bao_groups");
		selectedYB = (ArrayList<YbSelectedPack>) getIntent().getSerializableExtra("yan_bao_select");
		titles = (ViewGroup) findViewById(R.id.yan_bao_titles);
		options = (ViewGroup) findViewById(R.id.yan_bao_options);
		// Every option is compared with every cart warranty that has a sku, and each match selects
		// that option.
		for (YanBaoGroup group : groups) {
			for (CartYbSelection option : group.getOptions()) {
				for (YbSelectedPack selected : selectedYB) {
					if (selected.getSku() != null && option.getSkuId().equals(selected.getSku().getSkuId())) {
						select(group, option);
					}
				}
			}
		}
		// The selected list is backed by yanBaoSelected; from and to are empty, so
		// YanBaoItemAdapter does all the binding.
		selectedAdapter = new YanBaoItemAdapter(this, this, yanBaoSelected, R.layout.yan_bao_selected_row,
				new String[0], new int[0]);
		((ListView) findViewById(R.id.yan_bao_selected_list)).setAdapter(selectedAdapter);
		findViewById(R.id.yan_bao_ok).setOnClickListener(new YanBaoDoneClickListener(this));
		for (int i = 0; i < groups.size(); i++) {
			RadioButton title = new RadioButton(this);
			title.setOnCheckedChangeListener(new YanBaoTitleCheckListener(this, groups.get(i), i));
			titles.addView(title);
			// Called after addView because refreshGroupTitle finds the button by index; options is
			// still empty at this point, so no option list is built yet.
			refreshGroupTitle(this, groups.get(i));
		}
		((RadioButton) titles.getChildAt(0)).setChecked(true);
	}

	private void select(YanBaoGroup group, CartYbSelection option) {
		HashMap<String, CartYbSelection> map = new HashMap<String, CartYbSelection>();
		map.put(group.getId(), option);
		selectedMaps.add(map);
		groupNames.put(option, group.getName());
		yanBaoSelected.add(option);
	}

	static boolean hasSelectedInGroup(YanBaoActivity act, String groupId) {
		return getSelectedInGroup(act, groupId) != null;
	}

	/**
	 * Returns the option from the first map that holds the group id, or null.
	 */
	static CartYbSelection getSelectedInGroup(YanBaoActivity act, String groupId) {
		for (HashMap<String, CartYbSelection> map : act.selectedMaps) {
			if (map.containsKey(groupId)) {
				return map.get(groupId);
			}
		}
		return null;
	}

	void removeSelectedGroup(String groupId) {
		// Walks backwards so that removing an entry does not shift the ones still to be visited;
		// every map for the group is removed.
		for (int i = selectedMaps.size() - 1; i >= 0; i--) {
			if (selectedMaps.get(i).containsKey(groupId)) {
				selectedMaps.remove(i);
			}
		}
	}

	/**
	 * 服务类标题：名称，已选时加上所选项；当前显示的类同时刷新各选项的勾选
	 */
	static void refreshGroupTitle(YanBaoActivity act, YanBaoGroup group) {
		// The title is the group name plus the choice in brackets when one exists; indexOf relies
		// on the group's equals.
		int index = act.groups.indexOf(group);
		CartYbSelection selected = getSelectedInGroup(act, group.getId());
		((RadioButton) act.titles.getChildAt(index)).setText(selected == null ? group.getName()
				: group.getName() + "(" + selected.getName() + ")");
		// Options are rebuilt only for the group on screen, and only after they have been shown
		// once.
		if (index == act.currentGroup && act.options.getChildCount() > 0) {
			switchToGroup(act, index);
		}
	}

	/**
	 * 显示一类服务的各选项，已选的打勾
	 */
	static void switchToGroup(YanBaoActivity act, int position) {
		act.currentGroup = position;
		YanBaoGroup group = act.groups.get(position);
		act.options.removeAllViews();
		for (CartYbSelection option : group.getOptions()) {
			CheckBox box = new CheckBox(act);
			// Label: name, years followed by the year word, and price, separated by commas.
			box.setText(option.getName() + "," + option.getYears() + act.getString(R.string.yan_bao_year) + ","
					+ getPriceText(act, option));
			// Checked by identity with the group's choice, and set before the listener is
			// attached, so building the list fires no change events.
			box.setChecked(option == getSelectedInGroup(act, group.getId()));
			box.setOnCheckedChangeListener(new YanBaoItemCheckListener(act, group, option));
			act.options.addView(box);
		}
	}

	static String getPriceText(YanBaoActivity act, CartYbSelection option) {
		return EasyBuyState.currencySymbol + option.getPrice();
	}
}
