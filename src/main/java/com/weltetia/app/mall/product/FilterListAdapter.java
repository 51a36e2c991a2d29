/*
 * Builds the rows of the product filter list, which holds two kinds of entries: a FilterHaveItem
 * in-stock row with its own checkbox layout, and CatelogyExpandSort rows bound by the base
 * adapter. getItemViewType decides the kind for each position, and getView fills the row. A sort
 * row shows its current choice in red, or its first item name in black. The region row can restore
 * its choice from saved preferences, and sort rows alternate background drawables by position.
 */
package com.weltetia.app.mall.product;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.mall.entity.CatelogyExpandSort;
import com.weltetia.app.mall.utils.CommonUtil;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class FilterListAdapter extends MySimpleAdapter {
	
	private static final int ISHAVE_VIEW = 0;
	private static final int ITEM_VIEW = 1;
	/**
	 * Must equal the number of distinct values getItemViewType returns, so that recycled views are
	 * only handed back to rows of the same kind.
	 */
	private static final int VIEW_TYPE_COUNT = 2;
	
	final ProductFilterPanel outer;

    FilterListAdapter(ProductFilterPanel outer, MyActivity activity, List list, int resource, String[] from,
			int[] to) {
        super(activity, list, resource, from, to);
        this.outer = outer;
    }

    @Override
    public int getItemViewType(int position) {//item来自于两个控件
        // Anything that is not a FilterHaveItem is treated as a sort row, including a null item.
        Object obj = getItem(position);
        return obj instanceof ProductFilterActivity.FilterHaveItem ? ISHAVE_VIEW : ITEM_VIEW;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (getItemViewType(position) == ISHAVE_VIEW) {
            if (convertView == null) {
                
                // Inflated without a parent; a recycled view is reused as it is and is only
                // refreshed below.
                v = (RelativeLayout) ImageUtil.inflate(R.layout.product_filter_list_ishave_item, null);
            } else {
                v = (RelativeLayout) convertView;
            }
            
            // 加载CheckBox
            CheckBox ishave = (CheckBox) v.findViewById(R.id.product_filter_checkbox);
            // The checkbox is set from the have item on every bind, because a recycled view may
            // still show another row's state; the new listener is attached only after that.
            ishave.setChecked(outer.activity.getHaveItem().isChecked());
            if (Log.D) {
                Log.d(SearchFilterActivity.class.getName(), "getView()ISHAVE_VIEW-->> " );
            }
            // 为CheckBox 添加事件，记住点击事件
            ishave.setOnCheckedChangeListener(new FilterHaveCheckListener(this));
        } else {
            v = super.getView(position, convertView, parent);
            
            // The cast requires that this position in filterList holds a CatelogyExpandSort, which
            // getItemViewType has already routed here.
            CatelogyExpandSort catelogyExpandSort = (CatelogyExpandSort) outer.activity.filterList.get(position);
            TextView selected_text = (TextView) v.findViewById(R.id.product_filter_choosed);
            // The region row is recognised by comparing its display name with the region string
            // resource, not by an id.
            if (catelogyExpandSort.name.equals(outer.activity.getString(R.string.search_filter_region))) {
            	// When a region is remembered, the saved name is shown, and the saved position and
            	// the id at that position are written back into the sort; the saved position must
            	// be a valid index into getIds().
            	if(CommonUtil.getRememberStateSharedPreferences()){
            		selected_text.setTextColor(Color.RED);// 设置字体颜色
            		selected_text.setText(CommonUtil.getRegionNameSharedPreferences());
            		catelogyExpandSort.setSelectedPosition(CommonUtil.getSelectedOrderSharedPreferences());
            		catelogyExpandSort.setSelectedItem(catelogyExpandSort.getIds()[catelogyExpandSort.getSelectedPosition()]);
            	}
            	else{
            		selected_text.setTextColor(Color.BLACK);// 设置字体颜色
            		selected_text.setText(catelogyExpandSort.getItemNames()[0]);// 设置它的文本
            	}
            	
            } else {
                // Position 0 counts as no choice and shows item 0 in black; for example, position
                // 2 shows getItemNames()[2] in red.
                if (catelogyExpandSort.getSelectedPosition() > 0) {// 选中时变成红色
                    selected_text.setTextColor(Color.RED);// 设置字体颜色
                    selected_text.setText(catelogyExpandSort.getItemNames()[catelogyExpandSort.getSelectedPosition()]);// 设置它的文本
                } else {
                    selected_text.setTextColor(Color.BLACK);// 设置字体颜色
                    selected_text.setText(catelogyExpandSort.getItemNames()[0]);// 设置它的文本
                }
            }
            
            TextView menu = (TextView) v.findViewById(R.id.product_filter_menu);
            
            menu.setText(catelogyExpandSort.name);// 设置它的文本
            // Odd positions get the even-row drawable and even positions the odd-row drawable; for
            // example, position 1 uses category_list_even_row.
            if(position%2==1)
                v.setBackgroundResource(R.drawable.category_list_even_row);
            else
                v.setBackgroundResource(R.drawable.category_list_odd_row);
        }
        return v;
    }
}
