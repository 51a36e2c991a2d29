/*
 * Adapts a list to views through MySimpleAdapter, passing the count per page and source image
 * width and height on to the superclass constructor. getView adds nothing and returns the
 * superclass view unchanged.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.view.ViewGroup;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;

import java.util.List;

class OrderCommentImageAdapter extends MySimpleAdapter {

    final OrderCommentDetailUpdater owner;

    OrderCommentImageAdapter(OrderCommentDetailUpdater orderCommentDetailUpdater, MyActivity account, List<?> data, int resource, String[] from, int[] to, int countPerPage, float srcImgWidthInDpi, float srcImgHeightInDpi) {
        super(account, data, resource, from, to, countPerPage, srcImgWidthInDpi, srcImgHeightInDpi);
        owner = orderCommentDetailUpdater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
