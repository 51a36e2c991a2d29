/*
 * Feeds an expandable list of deals, where group i's name sits in groups and its TeamInfo rows in
 * children at the same index. A RefreshHandler made in the constructor calls notifyDataSetChanged
 * about once a second, so getChildView recomputes each countdown against ServerTimeUtil's server
 * time. Row clicks go to ChildClickListener and alarm-icon touches to AlarmTouchListener; both
 * read the adapter's context and children and the tags that getChildView sets on each bind. The
 * two lists are kept by reference.
 */
package com.weltetia.app.stuan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weltetia.app.stmall.R;
import com.weltetia.app.stuan.model.TeamInfo;
import com.weltetia.app.stuan.util.ServerTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Index 0 is the buying group's icon; index 1 is used for every other group name.
     */
    public static final int groupIcons[] = {
        R.drawable.jd_list_title_ic_buying, R.drawable.jd_list_title_ic_warting
    };
    Context context;
    private List<String> groups;
    /**
     * Package-visible so ChildClickListener and RefreshHandler can read it; both lists must have
     * the same length.
     */
    List<ArrayList<TeamInfo>> children;
    private Pattern pattern;
    private String searchRegex = "n4";

    /**
     * Package-visible so RefreshHandler can post its next message through it.
     */
    Handler refreshHandler;

    /**
     * One holder class serves both row kinds: group views fill only the group fields, child views
     * the rest plus the two positions.
     */
    class ViewHolder {

        TextView groupTitle;
        TextView groupDetail;
        ImageView groupIcon;

        ImageView image;
        ImageView alarmImage;
        TextView name;
        TextView price;
        TextView nowPrice;
        TextView rebate;
        TextView countdownPrompt;
        TextView countdownInfo;

        boolean strikeThrough;

        int groupPosition, childPosition;
        private ViewHolder() {
        }

    }

    public GoodsExpandableAdapter(Context context,
            List<String> groups, List<ArrayList<TeamInfo>> children) {

        // Must exist before scheduleRefresh runs below; a no-argument Handler binds to the
        // constructing thread's Looper, so the adapter must be built on a thread that has one.
        refreshHandler = new RefreshHandler(this);

        this.context = context;
        this.groups = groups;
        this.children = children;
        scheduleRefresh();
    }

    /**
     * Only the first match is replaced, e.g. "img/n4/a.jpg" becomes "img/n1/a.jpg"; a URL with no
     * match comes back unchanged.
     */
    public String normalizeImageUrl(String imageUrl) {
        pattern = Pattern.compile(searchRegex);

        return pattern.matcher(imageUrl).replaceFirst("n1");
    }

    /**
     * Removing a pending message first keeps at most one message 1002 queued, however often this
     * is called.
     */
    public void scheduleRefresh() {
        if (refreshHandler.hasMessages(1002)) {
            refreshHandler.removeMessages(1002);
        }
        refreshHandler.sendEmptyMessage(1002);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {

        TeamInfo team = children.get(groupPosition).get(childPosition);

        ViewHolder holder = null;
        // Listeners are attached only when a view is inflated; recycled views keep theirs and only
        // get new data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.stuan_list_item, null);
            holder = new ViewHolder();

            convertView.setOnClickListener(new ChildClickListener(this));

            holder.image = (ImageView) convertView.findViewById(R.id.st_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.st_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.st_item_price);
            holder.nowPrice = (TextView) convertView.findViewById(R.id.st_item_nowprice);
            holder.rebate = (TextView) convertView.findViewById(R.id.st_item_rebate);
            holder.countdownPrompt = (TextView) convertView.findViewById(R.id.st_countdown_prompt);
            holder.countdownInfo = (TextView) convertView.findViewById(R.id.st_countdown_info);
            holder.alarmImage = (ImageView) convertView.findViewById(R.id.alarm_image);
            holder.alarmImage.setOnTouchListener(new AlarmTouchListener(this));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Must be rewritten on every bind because a recycled view may now show another row, and
        // ChildClickListener reads them from the tag.
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        //Holds the team info for the alarm listener.
        holder.alarmImage.setTag(team);
        //Check the alarm state for current team.
        SharedPreferences preferences = context.getSharedPreferences("alarm", Context.MODE_PRIVATE);
        // Alarm states are a JSON object keyed by alarm key; the "{}" default means no reminders,
        // so every icon shows normal.
        String alarmStates = preferences.getString("shared_str", "{}");
        try {
            JSONObject json = new JSONObject(alarmStates);
            // The same key AlarmTouchListener passes to AlarmHelper, e.g. team 42 with status 3
            // gives "423".
            final String key = new StringBuilder(String.valueOf(team.getTeamId())).append(team.getStatus()).toString();
            if (json.has(key)) {
                holder.alarmImage.setPressed(true);
                holder.alarmImage
                        .setImageResource(R.drawable.stuan_ic_setclock_active);
            } else {
                holder.alarmImage.setPressed(false);
                holder.alarmImage
                        .setImageResource(R.drawable.stuan_ic_setclock_normal);
            }

        } catch (JSONException e) {
            // If the stored text is not valid JSON, the icon keeps the pressed state and image
            // from this view's previous bind.
            e.printStackTrace();
        }

        ImageLoader.getInstance().displayImage(normalizeImageUrl(team.getTeamImage()), holder.image, null, new ImageLoadListener(this));

        String groupName = groups.get(groupPosition);
        // Groups are told apart by comparing names to string resources; a name matching neither
        // keeps the prompt and icon visibility from the previous bind.
        if (groupName.equals(context.getResources().getString(R.string.jdst_buying))) {
            holder.countdownPrompt.setText(R.string.jdst_countdown_propmt);
            holder.alarmImage.setVisibility(View.GONE);
        } else if (groupName.equals(context.getResources().getString(R.string.jdst_will_be))) {
            holder.countdownPrompt.setText(R.string.jdst_countdown_soon);
            holder.alarmImage.setVisibility(View.VISIBLE);
        }

        holder.name.setText(team.getTitle());
        // A started deal counts down to its end, one not yet started to its start; e.g. start 100,
        // end 500 and server time 300 show 200, while server time 50 shows 50.
        if (team.getStartTime() <= ServerTimeUtil.getServerTime()) {
            holder.countdownInfo.setText(ServerTimeUtil.formatCountdownHtml(team
                    .getEndTime() - ServerTimeUtil.getServerTime()));
            holder.countdownInfo.setTextColor(Color.RED);
        } else {
            holder.countdownInfo.setTextColor(Color.RED);
            holder.countdownInfo.setText(ServerTimeUtil.formatCountdownHtml(team
                    .getStartTime() - ServerTimeUtil.getServerTime()));
        }

        String price;
        String nowPrice;
        // For the type key "team.Type" the struck price is the price text and the current price is
        // the original price; other types show original against sale price.
        if (team.getTeamTypeKey().equals("team.Type")) {
            price = team.getPriceText();
            nowPrice = team.getOriginalPrice();
        } else {
            price = team.getOriginalPrice();
            nowPrice = team.getSalePrice();
        }

        // When the end time is reached, e.g. end 500 at server time 500, name and current price
        // are struck; the else branch clears this on recycled views.
        if (team.getEndTime() - ServerTimeUtil.getServerTime() <= 0) {
            holder.strikeThrough = true;
            holder.nowPrice.getPaint().setStrikeThruText(true);
            holder.name.getPaint().setStrikeThruText(true);
        } else {
            holder.strikeThrough = false;
            holder.nowPrice.getPaint().setStrikeThruText(false);
            holder.name.getPaint().setStrikeThruText(false);
        }
        // The list price is always drawn struck through, whatever the deal's state.
        holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.price.setText("\uffe5" + price);
        holder.nowPrice.setTextColor(Color.RED);
        holder.nowPrice.setText("\uffe5" + nowPrice);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.stuan_group_item, null);
            holder = new ViewHolder();
            holder.groupTitle = (TextView) convertView.findViewById(R.id.text_group);
            holder.groupDetail = (TextView) convertView.findViewById(R.id.detail_group);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.icon_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String groupName = groups.get(groupPosition);
        holder.groupTitle.setText(groupName);
        // The buying group gets icon 0 and the jdst_will_be_text detail; any other name gets icon
        // 1 and jdst_buying_text.
        if (groupName.equals(context.getResources().getString(R.string.jdst_buying))) {
            holder.groupIcon.setImageResource(groupIcons[0]);
            holder.groupDetail.setText(R.string.jdst_will_be_text);
        } else {
            holder.groupIcon.setImageResource(groupIcons[1]);
            holder.groupDetail.setText(R.string.jdst_buying_text);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
