/*
 * Sets a downloaded drawable as an ImageView's background. MyItemsImageListener posts it through
 * MyItemsView.postOnUi, so the view is changed on that view's Handler rather than inside the HTTP
 * callback.
 */
package com.weltetia.app.stuan.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class ImageSetRunnable implements Runnable {
    ImageSetRunnable(MyItemsImageListener listener, Drawable drawable, ImageView image) {
        this.listener = listener;
        this.drawable = drawable;
        this.image = image;
    }

    @Override
    public void run() {
        image.setBackgroundDrawable(drawable);
    }

    final MyItemsImageListener listener;
    private final Drawable drawable;
    private final ImageView image;
}
