/*
 * Shows a bitmap in the activity's zoomable image view, adding that view to its container the
 * first time only and stretching the image to fill it.
 */
package com.weltetia.app.mall.product;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.weltetia.app.mall.utils.TouchImageView;

class ImageBitmapShower implements Runnable {

    private final Bitmap bitmap;

    final ImageActivity activity;

    ImageBitmapShower(ImageActivity activity2, Bitmap bitmap) {
        activity = activity2;
        this.bitmap = bitmap;
    }

    public void run() {
        // The shown flag keeps the view from being added twice; a view that already has a parent
        // cannot be added again.
        if (!activity.shown) {
            // Index 0 puts the image beneath the container's other children.
            activity.imageContainer.addView(activity.zoomImageView, 0, activity.matchParentParams);
            activity.shown = true;
        }
        activity.zoomImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (activity.zoomImageView instanceof TouchImageView) {
            // The gallery height is passed to init along with the bitmap.
            activity.zoomImageView.init(activity, bitmap, activity.imageGallery.getHeight());
            activity.zoomImageView.invalidate();
        }
    }
}
