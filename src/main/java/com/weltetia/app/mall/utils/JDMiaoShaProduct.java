/*
 * Builds one product tile for the flash-sale block from an inflated layout. bindData fills in the
 * texts and the image and sets the button label. A click opens product details inside the
 * activity's frame with the product's id, name and source. The bound product and source are kept
 * in fields that the click handler reads later.
 */
package com.weltetia.app.mall.utils;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.stmall.R;

/**
 * 秒杀区块中的一个商品：图片、名称、原价、秒杀价及按钮，点击打开商品详情；按钮样式随秒杀阶段变化
 */
public class JDMiaoShaProduct {

	private final MyActivity activity;
	private final View productItem;
	private SourceEntity sourceEntity;
	private Product product;

	public JDMiaoShaProduct(MyActivity activity) {
		this.activity = activity;
		productItem = ImageUtil.inflate(R.layout.app_limit_buy_product_item, null);
		// The handler reads the product field, so bindData must run before the tile can be
		// clicked.
		productItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JDMiaoShaProduct.this.activity, ProductDetailActivity.class);
				intent.putExtra("id", product.getId());
				intent.putExtra("title", product.getName());
				// If setSourceEntity was never called, this extra is null.
				intent.putExtra("source", sourceEntity);
				JDMiaoShaProduct.this.activity.startActivityInFrame(intent);
			}
		});
	}

	public void setSourceEntity(SourceEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public void bindData(Product product) {
		this.product = product;
		((TextView) productItem.findViewById(R.id.app_limit_buy_product_name)).setText(product.getName());
		((TextView) productItem.findViewById(R.id.app_limit_buy_sale_jdPrice)).setText(product.getJdPrice());
		((TextView) productItem.findViewById(R.id.app_limit_buy_sale_discount)).setText(product.getMiaoShaPrice());
		// The image is loaded by the shared universal image loader instance, not by the local
		// ImageLoader.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(product.getImageUrl(),
				(ImageView) productItem.findViewById(R.id.app_limit_buy_product_image));
		// 未开始的一轮显示“即将开始”；已开始的一轮，即将开始的阶段已经结束
		setProductStyle(product.getStartTime() > 0 ? 0 : JDMiaoSha.MIAOSHA_WILLBEGIN);
	}

	public View getProductItem() {
		return productItem;
	}

	/**
	 * 即将开始的阶段结束后按钮变为“立即抢购”
	 */
	public void setProductStyle(int what) {
		((Button) productItem.findViewById(R.id.app_limit_buy_product_btn)).setText(
				what == JDMiaoSha.MIAOSHA_WILLBEGIN ? R.string.limit_buy_btn_buy : R.string.limit_buy_btn_begin);
	}
}
