/*
 * Fills the order comment detail screen from one comment, setting the text fields and building an
 * image gallery whose taps open the full image. The updater is passed to the adapter and click
 * listener as their owner, so both can reach the loader's activity.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.entity.OrderComment;
import com.weltetia.app.mall.utils.DPIUtil;
import com.weltetia.app.stmall.R;

class OrderCommentDetailUpdater implements Runnable {

    private final OrderComment comment;

    final OrderCommentDetailLoader owner;

    OrderCommentDetailUpdater(OrderCommentDetailLoader loader, OrderComment comment) {
        owner = loader;
        this.comment = comment;
    }

    public void run() {
        owner.activity.titleView.setText(comment.getTitle());
        // User id and creation time go through format string resources, which insert the value
        // into fixed text.
        owner.activity.userIdView.setText(owner.activity.getString(R.string.order_comment_detail_userId, comment.getUserId()));
        owner.activity.timeView.setText(owner.activity.getString(R.string.order_comment_detail_Time, comment.getCreationTime()));
        owner.activity.contentView.setText(comment.getContent());
        // The gallery adapter binds each image's "small" value to the item view, with a count per
        // page of 1 and a 245-dip width and height converted to pixels.
        OrderCommentImageAdapter adapter = new OrderCommentImageAdapter(this, owner.activity, comment.getImageList(), R.layout.discuss_detail_head_image, new String[] {"small"}, new int[] {R.id.order_comment_head_image_item}, 1, DPIUtil.dip2px(245.0F), DPIUtil.dip2px(245.0F));
        owner.activity.imageGallery.setAdapter(adapter);
        owner.activity.imageGallery.setOnItemClickListener(new OrderCommentImageClickListener(this, comment));
    }
}
