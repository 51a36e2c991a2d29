/*
 * Displays a freshly loaded bitmap in the activity's zoomable view, adding the view to its
 * container only on first use and fitting the image centred, not stretched.
 */
package com.weltetia.app.mall.product;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.weltetia.app.mall.utils.TouchImageView;

class ImageLoadedShower implements Runnable {

    private final Bitmap bitmap;

    final ImageLoadListener owner;

    ImageLoadedShower(ImageLoadListener imageLoadListener, Bitmap bitmap2) {
        owner = imageLoadListener;
        bitmap = bitmap2;
    }

    public void run() {
        // The shown flag on the activity is the same one ImageBitmapShower checks, so whichever
        // runs first adds the view and the other does not.
        if (!owner.activity.shown) {
            owner.activity.imageContainer.addView(owner.activity.zoomImageView, 0, owner.activity.matchParentParams);
            owner.activity.shown = true;
        }
        owner.activity.zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Only a TouchImageView is initialised with the bitmap and gallery height; for any other
        // view type the bitmap is not applied.
        if (owner.activity.zoomImageView instanceof TouchImageView) {
            owner.activity.zoomImageView.init(owner.activity, bitmap, owner.activity.imageGallery.getHeight());
            owner.activity.zoomImageView.invalidate();
        }
    }
}
