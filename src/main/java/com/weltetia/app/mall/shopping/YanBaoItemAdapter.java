/*
 * List adapter for the chosen YanBao options. MySimpleAdapter builds each row first. The
 * yan_bao_selected_item text is then replaced with a two-colour line built from the option and the
 * activity's groupNames map.
 */
package com.weltetia.app.mall.shopping;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.cart.CartYbSelection;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class YanBaoItemAdapter extends MySimpleAdapter
{
    final YanBaoActivity activity;

    YanBaoItemAdapter(YanBaoActivity yanBaoActivity, MyActivity activity, List data, int resource, String[] from, int[] to)
    {
        super(activity, data, resource, from, to);
        this.activity = yanBaoActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        CartYbSelection yanBaoOption = (CartYbSelection) getItem(position);
        // groupNames maps each selected option to its group's name, filled by
        // YanBaoItemCheckListener. An option missing from the map shows as "null".
        String serviceName = (String) this.activity.groupNames.get(yanBaoOption);
        TextView tv_selected_item = (TextView) view.findViewById(R.id.yan_bao_selected_item);
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Example: group "G", option "O" and 2 years give "G,O,2", then the year label and a
        // comma. The trailing "" adds nothing.
        span.append(serviceName + "," + yanBaoOption.getName() + "," + yanBaoOption.getYears() + this.activity.getString(R.string.yan_bao_year) + "," + "");
        int index = span.length();
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the black span covers only the text up
        // to index and does not grow over the price appended next.
        span.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.black)), 0, index, 33);
        span.append(YanBaoActivity.getPriceText(this.activity, yanBaoOption));
        int oldIndex = index;
        index = span.length();
        // The price alone, from oldIndex to the end, is coloured dark red.
        span.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.dark_red)), oldIndex, index, 33);
        tv_selected_item.setText(span);
        return view;
    }
}
