/*
 * Opens the product detail screen for a tapped cart item. It passes the product id and name in a
 * bundle, plus a SourceEntity tagged shoppingCart_product. Taps do nothing while the cart is in
 * quantity-editing mode.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;
import com.weltetia.app.mall.utils.Log;

class CartItemClickListener implements View.OnClickListener {
    final CartItemAdapter owner;

    private final Product product;

    CartItemClickListener(CartItemAdapter owner,
                          Product product) {
        this.owner = owner;
        this.product = product;
    }

    public void onClick(View v) {

        // While editing, the tap is swallowed and no detail screen opens.
        if (owner.parent.activity.isEditing) {

            return;
        }
        if (Log.D) {
            Log.d("Click", "click item");
        }
        Intent intent = new Intent(owner.parent.activity, ProductDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putLong("id", product.getId());
        bundle.putString("title", product.getName());

        intent.putExtras(bundle);

        intent.putExtra("source", new SourceEntity("shoppingCart_product", null));

        // Launched through the activity's startActivityInFrame rather than startActivity.
        owner.parent.activity.startActivityInFrame(intent);
    }
}
