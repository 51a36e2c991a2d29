/*
 * Adapts one CartResponseInfo into a single flat list whose rows run in three bands: the YbDetails
 * entries first, then the CartItems, then the CartPacks. setData caches the three list sizes, and
 * getViewType, getItem and getCount all work out a band and an index from those cached counts, so
 * new data must go through setData. hasSelection scans the same three lists to report whether
 * anything is checked. Subclasses do the row binding; the base getView only inflates the layout.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltetia.app.mall.entity.cart.CartPack;
import com.weltetia.app.mall.entity.cart.CartResponseInfo;
import com.weltetia.app.mall.entity.cart.CartYbDetail;
import com.weltetia.app.mall.utils.ImageUtil;

public class CartListAdapter extends BaseAdapter {

	private CartResponseInfo data;
	private int singleCount;
	private int packCount;
	private int giftCount;
	private int layoutRes;

	public CartListAdapter(int layoutRes) {
		this.layoutRes = layoutRes;
	}

    /**
     * Maps a position to its band: 0 for YbDetails, 1 for CartItems, 2 for CartPacks, -1 past the
     * end. With 2, 3 and 1 entries, positions 0–1 give 0, 2–4 give 1, 5 gives 2 and 6 gives -1.
     */
    public int getViewType(int position) {
        int type = -1;
        if (position < packCount) {
            type = 0;
        } else if (position < packCount + singleCount) {
            type = 1;
        }  else if (position < packCount + giftCount + singleCount) {
            type = 2;
        }
        return type;
    }
	
	/**
	 * A null list counts as zero rows, but the data argument itself must not be null.
	 */
	public void setData(CartResponseInfo data) {
		this.data = data;
		singleCount = this.data.getCartItems() == null ? 0 : this.data.getCartItems().size();
		packCount = this.data.getYbDetails() == null ? 0 : this.data.getYbDetails().size();
        giftCount = this.data.getCartPacks() == null ? 0 : this.data.getCartPacks().size();
	}

    public boolean hasSelection() {
        int position = 0;
        for (; position < packCount; ++position) {
            CartYbDetail item = (CartYbDetail) data.getYbDetails().get(position);
            if (item != null && item.isChecked()) {
                return true;
            }
        }
        
        position = 0;
        for (; position < singleCount; ++position) {
            CartYbDetail item = (CartYbDetail) data.getCartItems().get(position);
            if (item != null && item.isChecked()) {
                return true;
            }
        }
        
        // A pack whose type is not "4" counts as selected when any of its SKUs is checked; a type
        // "4" pack uses its own checked flag instead.
        for (position = 0; position < giftCount; position ++) {
            CartPack itemPack = (CartPack) data.getCartPacks().get(position);
            if (itemPack != null) {
                if (!"4".equals(itemPack.getType())) {

                    for (int order = 0, size = itemPack.getSkus().size(); order < size; order ++) {
                        CartYbDetail item = (CartYbDetail) itemPack.getSkus().get(order);
                        if (item != null && item.isChecked()) {
                            return true;
                        }
                    }
                    continue;
                }
                if (itemPack.isChecked()) {
                    return true;
                }
            }
        }
        return false;
	}

	public CartResponseInfo getData() {
		return data;
	}

	@Override
	public int getCount() {
		return this.singleCount + this.packCount + giftCount;
	}

	@Override
	public Object getItem(int position) {
	    if (position < packCount) {
	        return data.getYbDetails().get(position);
	    } else if (position < packCount + singleCount) {
	        // Subtracting the earlier band sizes turns the list position into an index within that
	        // list, so with two YbDetails entries position 3 reads CartItems index 1.
	        return data.getCartItems().get(position - packCount);
	    } else if (position < packCount + singleCount + giftCount){
	        return data.getCartPacks().get(position - packCount - singleCount);
	    } 
		// Out-of-range positions return the boxed position rather than throwing.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call, ignoring convertView and passing no parent.
		return ImageUtil.inflate(layoutRes, null);
	}

}
