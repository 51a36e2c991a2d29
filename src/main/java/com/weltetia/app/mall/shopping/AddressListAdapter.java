/*
 * List adapter for the shipping address screen. MySimpleAdapter builds each row, and this adapter
 * then adds an optional message, a top gap on the first row only, a bold name, and a hook on the
 * row that holds the activity's selected address. A tap on a row's content selects the address, a
 * long press opens the modify/delete dialog, and the modify button edits the address; each action
 * goes through a small listener that calls back into the activity. selectedPosition is kept across
 * getView calls so that only one row shows the hook.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.UserAddress;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

/**
 * 收货地址列表的适配器，更新收货地址列表时，每一项收货地址在该适配器中处理，
 * 给用户提供修改、选中或删除某一项收货地址的入口。
 */
class AddressListAdapter extends MySimpleAdapter {
    /**
     * The row listeners reach selection, finishing and dialogs through this activity, and getView
     * compares each row against its selectedAddress.
     */
    final EditOrderAddressListActivity activity;

    /**
     * Only paramMyActivity goes to MySimpleAdapter; activity is kept separately for the listeners
     * and the selection check.
     */
    AddressListAdapter(EditOrderAddressListActivity activity,
                       MyActivity paramMyActivity, List<?> paramList,
                       int paramInt, String[] paramArrayOfString,
                       int[] paramArrayOfInt) {
        super(paramMyActivity, paramList, paramInt, paramArrayOfString, paramArrayOfInt);
        this.activity = activity;
    }

    // 上一个被选中的地址的position
    private int selectedPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (Log.D) {
            Log.d("EditOrderAddressListActivity", " setAdapter -->> position: " + position);
        }
        // Rows may come back through convertView, so every visibility below is set in both
        // branches and a reused row keeps nothing from the address it showed before.
        View view = super.getView(position, convertView, parent);

        // The cast assumes every item in the list passed to the constructor is a UserAddress.
        final UserAddress address = (UserAddress) getItem(position);

        View modifyLayout = view.findViewById(R.id.layout_modify_order_address_list_item_modify);
        View contentLayout = view.findViewById(R.id.layout_modify_order_address_list_item_content);
        final ImageView imageHook = (ImageView) view.findViewById(R.id.imageview_modify_order_address_list_item);
        final TextView textName = (TextView) view.findViewById(R.id.textview_modify_order_address_list_item_name);
        final View topGap = view.findViewById(R.id.View_modify_order_address_list_item_top_gap);
        final TextView msg = (TextView) view.findViewById(R.id.textview_modify_order_address_list_item_msg);

        // 设置提示信息
        String message = address.getMessage();
        // An empty or null message hides the text view entirely (GONE), so it takes no space.
        if (!TextUtils.isEmpty(message)) {
            msg.setVisibility(View.VISIBLE);
            msg.setText(message);
        } else {
            msg.setVisibility(View.GONE);
        }

        // 顶端的间隔，第一项才有
        if (position == 0) {
            topGap.setVisibility(View.VISIBLE);
        } else {
            topGap.setVisibility(View.GONE);
        }

        // 收货人姓名文字加粗
        TextPaint tp = textName.getPaint();
        // Set on every call, because a recycled row's paint is set again either way.
        tp.setFakeBoldText(true);

        // 判断是不是选中了当前地址，只在第一个匹配的位置打钩
        if (selectedPosition >= getCount() || (selectedPosition != -1
                && !getItem(selectedPosition).equals(activity.selectedAddress))) {
            // Forget the remembered row when it lies past the end of a shrunk list or no longer
            // holds the selected address. Example: the hook is at 4 in a list of 5, and the list
            // shrinks to 3; 4 >= 3 resets it to -1, and the first matching row then takes the
            // hook. The first test also keeps getItem from reading past the end.
            selectedPosition = -1;
        }
        if (address.equals(activity.selectedAddress)
                && (selectedPosition == -1 || position == selectedPosition)) {
            // selectedPosition fixes the hook to the first matching row, so equal duplicate
            // addresses show only one hook. It is cleared above when that row no longer holds the
            // selected address, so the hook follows the address when the list changes.
            imageHook.setVisibility(View.VISIBLE);
            selectedPosition = position;
        } else {
            imageHook.setVisibility(View.INVISIBLE);
        }

        // 为整个item添加点击监听
        contentLayout.setOnClickListener(new AddressItemClickListener(this, address));
        // 为整个item添加长按监听
        contentLayout.setOnLongClickListener(new AddressItemLongClickListener(this, address));
        // 初始化修改地址按钮
        modifyLayout.setOnClickListener(new AddressItemModifyListener(this, address));

        // The listeners set above are new objects on each call, bound to this row's address, so a
        // recycled row acts on the address it now shows.
        return view;
    }

}
