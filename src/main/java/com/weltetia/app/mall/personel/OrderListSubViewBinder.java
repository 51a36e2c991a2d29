package com.weltetia.app.mall.personel;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.SimpleSubViewBinder;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;
import com.weltetia.app.mall.utils.processor.SimpleImageProcessor;
import com.weltetia.app.stmall.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Binds the product area of an order list row. Two or more products are shown in a gallery of
 * images. Exactly one product is shown with its name and a single image. Single images use the
 * processor passed in. Gallery images use MyOrderListActivity's GalleryImageProcessor, inside an
 * adapter kept on the gallery and refilled whenever the row is bound again.
 */
class OrderListSubViewBinder extends SimpleSubViewBinder {

	final MyOrderListActivity.OrderListLoader	owner;

	/**
	 * @param simpleImageProcessor
	 */
	OrderListSubViewBinder(MyOrderListActivity.OrderListLoader owner, SimpleImageProcessor simpleImageProcessor) {
		super(simpleImageProcessor);
		this.owner = owner;
	}

	/**
	 * @param productGallery
	 * @param list
	 */
	private void bindGallery(Gallery productGallery, ArrayList<Product> list) {
		// An adapter already attached, as on a reused row, just has its beans replaced. A first
		// bind builds one over order_product_img_item, mapping imageUrl to R.id.imageurl, fills it
		// and sets it on the gallery.
		MySimpleAdapter adapter = (MySimpleAdapter) productGallery.getAdapter();
		if (null == adapter) {
			adapter = new MySimpleAdapter(owner.activity, new LinkedList(), R.layout.order_product_img_item, new String[] { "imageUrl" },
					new int[] { R.id.imageurl });
			adapter.setViewBinder(new SimpleSubViewBinder(new MyOrderListActivity.GalleryImageProcessor()));
			if (Log.D) {
				// Reading list.get(0) requires at least one product; subBind calls this only with
				// two or more.
				Log.d(MyOrderListActivity.class.getName(), "setGallery() addAllBean() -->> " + list.get(0).getName());
			}
			adapter.addAllBean(list);
			productGallery.setAdapter(adapter);
		} else {
			if (Log.D) {
				Log.d(MyOrderListActivity.class.getName(), "setGallery() replaceAllBean() -->> " + list.get(0).getName());
			}
			adapter.replaceAllBean(list);
		}
		adapter.notifyDataSetChanged();
		// Selecting index 1 starts the gallery at the second product, which is always present for
		// the lists passed here.
		productGallery.setSelection(1);
	}

	@Override
	protected boolean subBind(SimpleBeanAdapter.SubViewHolder viewHolder) {
		boolean boundFlag = false;
		View subView = viewHolder.getSubView();
		Object subData = viewHolder.getSubData();
		switch (subView.getId()) {
		case R.id.product_gallery_order_layout:
			TextView productName = (TextView) subView.findViewById(R.id.order_product_item_name);
			ImageView productImage = (ImageView) subView.findViewById(R.id.product_list_item_image);
			Gallery productGallery = (Gallery) subView.findViewById(R.id.product_gallery_order);
			// Null data exits before boundFlag is set, so the method returns false and the views
			// stay as they were.
			if (subData == null) {
				break;
			}
			ArrayList<Product> list = (ArrayList<Product>) subData;
			// An empty list skips all changes but is still reported as bound.
			if (null != list && list.size() > 0) {
				// 下单商品数量大于1使用Gallery显示所有商品
				if (list.size() > 1) {
					productName.setVisibility(View.GONE);
					productImage.setVisibility(View.GONE);
					productGallery.setVisibility(View.VISIBLE);

					if (Log.D) {
						Log.d(MyOrderListActivity.class.getName(), "subBind() more product -->> ");
					}
					bindGallery(productGallery, list);
				}
				// 下单商品数量为1时不使用Gallery，仍使用ImageView
				else {
					// Example: with one product the gallery is hidden and the name plus image are
					// shown; with two the reverse happens and both go into the gallery.
					Product subData_ = list.get(0);

					productName.setVisibility(View.VISIBLE);
					productImage.setVisibility(View.VISIBLE);
					productGallery.setVisibility(View.GONE);
					productName.setText(subData_.getName());

					String imageUrl = subData_.getImageUrl();
					ImageLoader.ImageDigest imageDigest = new ImageLoader.ImageDigest(imageUrl);
					ImageLoader.ImageState imageState = ImageLoader.getImageState(imageDigest);
					// The holder copied from the row is retargeted to the ImageView, with the
					// image URL as its data.
					SimpleBeanAdapter.SubViewHolder imageViewHolder = new SimpleBeanAdapter.SubViewHolder(viewHolder);
					imageViewHolder.setSubViewId(productImage.getId());
					imageViewHolder.setSubData(imageUrl);
					imageViewHolder.setSubView(productImage);
					if (Log.D) {
						Log.d(MyOrderListActivity.class.getName(), "subBind() one product -->> imageViewHolder = " + imageViewHolder
								+ " imageState = " + imageState);
					}
					// The processor gets the holder and the state looked up for the URL's digest.
					getSimpleImageProcessor().show(imageViewHolder, imageState);
				}
			}
			boundFlag = true;

			break;
		}
		return boundFlag;
	}

}
