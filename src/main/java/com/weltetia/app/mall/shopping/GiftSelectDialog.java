/*
 * Shows a dialog listing gift items so the user can pick one. The constructor inflates the list
 * layout and prepares an AlertDialog.Builder. show records the callback, creates and displays the
 * dialog, and only then fills the list, because the adapter copies the title text colour from the
 * live dialog. Each row's select button reports its gift to the callback and closes the dialog. A
 * null or empty gift list shows the empty-text view instead.
 */
package com.weltetia.app.mall.shopping;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.cart.CartItemInfo;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.SimpleSubViewBinder;
import com.weltetia.app.mall.utils.binder.ImageBinder;
import com.weltetia.app.mall.utils.binder.ImageBinderFactory;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader.ImageState;
import com.weltetia.app.stmall.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 满赠商品列表选择dialog
 *
 */
public class GiftSelectDialog {

	/**
	 * Gifts to list. A null value is treated by setupAdapter the same as an empty list.
	 */
	private ArrayList<CartItemInfo> gifts = null;

	private ArrayList<CartItemInfo> unusedGifts = null;

	private MyActivity activity = null;
	private View contentView = null;
	private ListView giftList = null;
	private TextView emptyView = null;
	private final int defaultTextColor = Color.BLACK;

	/**
	 * Stays null until show creates it. getTitleTextColors reads the title view from this dialog
	 * by reflection.
	 */
	Dialog dialog = null;

	private AlertDialog.Builder dialogBuilder = null;

	public GiftSelectDialog(MyActivity activity, ArrayList<CartItemInfo> gifts) {
		this.activity = activity;
		this.gifts = gifts;
		this.unusedGifts = new ArrayList<CartItemInfo>();
		dialogBuilder = new AlertDialog.Builder(this.activity);
		dialogBuilder.setTitle(this.activity.getString(R.string.full_gift_btn_select));
		// Inflated without a parent; the builder later attaches it as the dialog's view.
		contentView = ImageUtil.inflate(R.layout.shopping_gift_list_layout, null);
		initViews();
		dialogBuilder.setView(contentView);
	}

	private void initViews() {
		if (Log.D) {
			if (gifts != null) {
				Log.d("GiftSelectDialog", " -->> giftsList.size() : " + gifts.size());
			} else {
				Log.d("GiftSelectDialog", " -->> giftsList.size() : null ");
			}
		}
		giftList = (ListView) contentView.findViewById(R.id.shopping_gift_list);
		// A null divider removes the separator line between rows.
		giftList.setDivider(null);
		emptyView = (TextView) contentView.findViewById(R.id.shopping_gift_empty);
	}

	private void setupAdapter() {
		if (Log.D) {
			Log.d("GiftSelectDialog", " -->> setAdapter");
		}

		// Null and empty lists both take the else branch, which only reveals the empty-text view
		// and sets no adapter.
		if (this.gifts != null && this.gifts.size() > 0) {
			MySimpleAdapter adapter = null;

			// Must run after show has created dialog. If dialog were still null, the reflective
			// read would throw, be caught, and return null, which the adapter turns into black.
			ColorStateList textColors = getTitleTextColors();// 标题颜色

			adapter = new GiftListAdapter(this, this.activity, this.gifts, R.layout.shopping_gift_item, new String[] { "imgUrl", "name" }, new int[] {
					R.id.shopping_gift_icon, R.id.shopping_gift_name }, textColors);
			// The sub-view binder loads each row image through GiftImageLoader.
			adapter.setViewBinder(new SimpleSubViewBinder(new GiftSubViewBinder()));
			giftList.setAdapter(adapter); // 注入适配器

		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	// 通过反射读取对话框标题的文字颜色
	private ColorStateList getTitleTextColors() {
		ColorStateList textColors = null;
		try {
			// mAlert and mTitleView are non-public fields of AlertDialog and its alert object,
			// read by name. If either field is missing or cannot be read, the exception is caught
			// and null is returned.
			Field field = AlertDialog.class.getDeclaredField("mAlert");
			field.setAccessible(true);

			Object alert = field.get(dialog);
			Field titleViewField = alert.getClass().getDeclaredField("mTitleView");
			titleViewField.setAccessible(true);

			TextView title = (TextView) titleViewField.get(alert);
			textColors = title.getTextColors();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return textColors;
	}

	/**
	 * Callback that receives the gift the user picked.
	 */
	public interface OnGiftSelectListener {

		public void onGiftSelected(CartItemInfo gift);

	}

	/**
	 * Binder factory that gives each row image to a GiftImageLoader.
	 */
	private static class GiftSubViewBinder extends ImageBinderFactory {

		@Override
		protected ImageBinder createImageBinder(SimpleBeanAdapter.SubViewHolder holder, ImageState imageState) {
			return new GiftImageLoader(holder, imageState);
		}

		private static class GiftImageLoader extends ImageBinder {

			public GiftImageLoader(SimpleBeanAdapter.SubViewHolder holder, ImageState imageState) {
				super(holder, imageState);
			}

			// 仅当条目的图片地址与当前数据一致时才返回目标视图
			@Override
			protected View bindView() {
				SimpleBeanAdapter.SubViewHolder holder = getViewHolder();
				// The item is fetched again by position at bind time, so a row recycled while its
				// image loaded is compared against the gift it holds now.
				Object object = holder.getAdapter().getItem(holder.getPosition());
				View view = null;
				if (object != null && holder.getSubData().equals(((CartItemInfo) object).getImgUrl())) {
					
					if (Log.D) {
						Log.d(GiftSubViewBinder.class.getName(), "subData and imageUrl is equals -->> ");
					}
					
					view = super.bindView();
				} else {
					if (Log.D) {
						Log.d(GiftSubViewBinder.class.getName(), "subData and imageUrl not equals -->> ");
					}
				}
				return view;
			}

		}
	}

	/**
	 * Set by show and read by GiftSelectClickListener when a gift is picked.
	 */
	OnGiftSelectListener listener = null;

	public void show(OnGiftSelectListener listener) {
		this.listener = listener;
		// A new dialog is built from the same builder on every call.
		dialog = dialogBuilder.create();
		dialog.show();
		// Runs after dialog.show, so the title colour can be read from the displayed dialog.
		setupAdapter();
	}

}
