/*
 * Opens the product detail screen when a row of a product list is tapped. The row's Product is
 * read back from the list's adapter, its id goes into a bundle under "id", and a source entity is
 * attached as "source". The intent is then started in the frame of the owning section's activity.
 */
package com.weltetia.app.mall.home.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.Log;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final SalesPromotionSection owner;

    /**
     * @Description 促销专场点击事件监听器
     * @param owner
     */
    ProductItemClickListener(SalesPromotionSection owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Adapter adapter = (Adapter) adapterView.getAdapter();
        // The adapter must hold Product items, otherwise this cast throws ClassCastException.
        Product product = (Product) adapter.getItem(position);

        Intent intent = new Intent(owner.activity, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", product.getId());
        intent.putExtras(bundle);
        intent.putExtra("source", new SourceEntity("oderMessage", null));
        owner.activity.startActivityInFrame(intent);

        if (Log.D) {
            Log.d("Temp", "setProductList onItemClick -->> " + position);
            Log.d("Temp", "setProductList item.getId() -->> " + product.getId());
        }

    }

}
