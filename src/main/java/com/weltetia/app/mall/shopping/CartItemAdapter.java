/*
 * Builds each shopping-cart row on top of the base simple adapter, which binds the "Price" key,
 * then restyles the row and overwrites its fields from the Product at that position. Every mode
 * and data check goes through the refresher's activity: whether the product is a gift, whether
 * properties are loaded, and whether the cart is in editing mode. Editing mode shows the delete
 * button and swaps the read-only quantity text for an editable field. Each row wires its own
 * delete, click, long-click and quantity listeners, which capture the position and product the row
 * was built for.
 */
package com.weltetia.app.mall.shopping;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.display.ProductCartDisplay;
import com.weltetia.app.mall.utils.EditTextUtils;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class CartItemAdapter extends MySimpleAdapter {
	/**
	 * The refresher that created this adapter; getView reaches the activity's state only through
	 * it, while getView's own parent argument is the list view.
	 */
	final CartListRefresher parent;
	CartItemAdapter(final CartListRefresher parent, final MyActivity context, final List data, final int resource,
			final String[] from, final int[] to) {
		super(context, data, resource, from, to);
		this.parent = parent;
	}
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View mBaseView = super.getView(position, convertView, parent);

		// Every element of the data list must be a Product, because it is cast without a check.
		final Product item = (Product) getItem(position);

		// Gift products get their own background whatever their position; other rows alternate, so
		// position 1 gets the even-row drawable and position 0 the odd-row one.
		if(this.parent.activity.isProductInGiftList(item.getId())){
			mBaseView.setBackgroundResource(R.drawable.man_zeng_list_row);
		}else{
			if (position % 2 == 1) {
				mBaseView.setBackgroundResource(R.drawable.product_list_even_row);
			} else {
				mBaseView.setBackgroundResource(R.drawable.product_list_odd_row);
			}
		}

		final TextView txtView = (TextView) mBaseView
				.findViewById(R.id.shopping_cart_product_item_Text);
		final TextView prod_id_content = (TextView) mBaseView
				.findViewById(R.id.prod_id_content);
		ProductCartDisplay mProductCartDisplay = new ProductCartDisplay(this.parent.activity, item);
		if (this.parent.activity.propsLoaded && this.parent.activity.productProps != null && this.parent.activity.ifCountainProp(item.getId())) {
			// 获取商品属性名字
			txtView.setText(mProductCartDisplay.getNameWithProps());
		} else {
			txtView.setText(item.getName());
		} 
		prod_id_content.setText(item.getId().toString());// ID 设置
		final Button btn_delete = (Button) mBaseView
				.findViewById(R.id.delete_cart_item);

		// 编辑状态显示删除按钮，否则隐藏
		if (this.parent.activity.isEditing) {
			// 0 and 8 are View.VISIBLE and View.GONE.
			btn_delete.setVisibility(0);
		} else {
			btn_delete.setVisibility(8);
		}
		btn_delete.setText(R.string.easy_buy_delete);
		// 设置删除的点击事件，删除已选中条目
		btn_delete.setOnClickListener(new ProductDeleteClickListener(this, position, item));
		final EditText txtQuantity = (EditText) mBaseView
				.findViewById(R.id.shopping_cart_prod_count);// 编辑状态下的数量输入框
		final TextView txtQuantityContent = (TextView) mBaseView
				.findViewById(R.id.shopping_cart_prod_count_content);// 非编辑状态下的数量显示
			
		mBaseView.setOnClickListener(new CartItemClickListener(this, item));
		mBaseView.setOnLongClickListener(new CartItemLongClickListener(this, item, position));

		// Rows are recycled, so the watcher from the row's previous use is read from the tag and
		// removed first; otherwise every reuse would stack another watcher on the same field. The
		// new watcher is stored under the same tag for the next reuse.
		final Object oldWatcher = txtQuantity.getTag(R.id.shopping_cart_prod_count);
		if (oldWatcher instanceof TextWatcher) {
			txtQuantity.removeTextChangedListener((TextWatcher) oldWatcher);
		}
		final ProductQuantityTextWatcher quantityWatcher = new ProductQuantityTextWatcher(this,
				txtQuantity);
		txtQuantity.addTextChangedListener(quantityWatcher);
		txtQuantity.setTag(R.id.shopping_cart_prod_count, quantityWatcher);
		
		// The new watcher is already attached at this point, so setting the quantity text below
		// also reaches it. The "1" fallback applies only when the quantity's string form is empty.
		if(String.valueOf(item.getQuantity()).length() < 1){
			EditTextUtils.setTextWithSelection(txtQuantity, "1");// 数量为空时默认为1
			txtQuantityContent.setText("1");
		}else{
			EditTextUtils.setTextWithSelection(txtQuantity, String.valueOf(item.getQuantity()));
			txtQuantityContent.setText(String.valueOf(item.getQuantity()));
		}
		if (this.parent.activity.isEditing) {
			// 编辑状态显示EditText 否则显示TextView
			txtQuantityContent.setVisibility(View.GONE);
			txtQuantity.setVisibility(View.VISIBLE);
			txtQuantity.setEnabled(true);
		} else {
			txtQuantityContent.setVisibility(View.VISIBLE);
			txtQuantity.setVisibility(View.GONE);
			txtQuantity.setEnabled(false);
		}

		((TextView) mBaseView
		.findViewById(R.id.shooping_single_price_content)).setText(item.getPriceForAfterDiscount());
		
		if (Log.D)
			Log.d("price", item.getJdPrice().toString());

		return mBaseView;
	}
}
