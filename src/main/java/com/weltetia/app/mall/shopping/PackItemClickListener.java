/*
 * Opens ProductDetailActivity for the product of a tapped pack row. It passes the product id as a
 * long, its name as the title and a SourceEntity tagged "packs". The intent goes through
 * startActivityInFrame on the adapter's activity.
 */
package com.weltetia.app.mall.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltetia.app.mall.entity.Product;
import com.weltetia.app.mall.entity.SourceEntity;
import com.weltetia.app.mall.product.ProductDetailActivity;

class PackItemClickListener implements View.OnClickListener {
    final PacksListAdapter adapter;
    private final Product product;

    PackItemClickListener(PacksListAdapter packsListAdapter, Product product) {
        this.adapter = packsListAdapter;
        this.product = product;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", this.product.getId());
        bundle.putString("title", this.product.getName());
        intent.putExtras(bundle);
        intent.putExtra("source", new SourceEntity("packs", null));
        this.adapter.activity.startActivityInFrame(intent);
    }
}
