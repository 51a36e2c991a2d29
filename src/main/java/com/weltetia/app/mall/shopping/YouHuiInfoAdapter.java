/*
 * List adapter that shows one text row per map in items, using each map's "name" value. Rows reuse
 * inflated you_hui_info views through a ViewHolder kept in the view's tag. A blank name hides the
 * text view and shows the jing_quan view in its place.
 */
package com.weltetia.app.mall.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.Map;

public class YouHuiInfoAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    ArrayList<Map<String, String>> items;

    public YouHuiInfoAdapter(Context context, ArrayList<Map<String, String>> items)
    {
        this.inflater = null;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * A null or empty items list gives zero rows, so the list never asks getItem or getView for a
     * row.
     */
    public int getCount()
    {
        int count = 0;
        if ((this.items != null) && (this.items.size() > 0))
            count = this.items.size();
        return count;
    }

    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            holder = new ViewHolder();
            // Inflated without a parent. The holder is stored with setTag, so a recycled
            // convertView skips the findViewById lookup for the text view.
            convertView = ImageUtil.inflate(R.layout.you_hui_info, null);
            holder.text = (TextView) convertView.findViewById(R.id.jing_quan2);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        String str_info = ((Map<String, String>) this.items.get(position)).get("name");
        // A name that is "" or a single space counts as blank. A null name matches none of these
        // checks and takes the else branch.
        if (" ".equals(((Map<String, String>) this.items.get(position)).get("name")) || "".equals(str_info) || " ".equals(str_info))
        {
            // 8 is View.GONE and 0 is View.VISIBLE. Each branch sets both views because a recycled
            // row may still carry the other state.
            holder.text.setVisibility(8);
            ((TextView) convertView.findViewById(R.id.jing_quan)).setVisibility(0);
        } else
        {
            holder.text.setVisibility(0);
            ((TextView) convertView.findViewById(R.id.jing_quan)).setVisibility(8);
        }
        // The text is set even when hidden, so the view always holds the current row's name.
        holder.text.setText(str_info);
        return convertView;
    }

    private static class ViewHolder
    {
        TextView text;
    }
}
