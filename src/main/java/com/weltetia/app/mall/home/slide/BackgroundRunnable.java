/*
 * Applies a downloaded drawable as an image view's background when run. ImageLoadListener builds
 * one for each finished download and posts it through the owning section's activity.
 */
package com.weltetia.app.mall.home.slide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class BackgroundRunnable implements Runnable {
    
    final ImageLoadListener parent;
    
    private final Drawable drawable;
    
    private final ImageView imageView;

    /**
     * @Description 背景runnable
     * @param parent
     * @param drawable
     * @param imageView
     */
    BackgroundRunnable(ImageLoadListener parent, Drawable drawable, ImageView imageView) {
        this.parent = parent;
        this.drawable = drawable;
        this.imageView = imageView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        // This call sets the view's background, not its image content; it is deprecated, hence the
        // suppression above.
        imageView.setBackgroundDrawable(drawable);
    }
    

}
