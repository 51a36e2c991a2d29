/*
 * Posted through MyItemsView.postOnUi when an icon download fails, it sets the ImageView's
 * background to an ExceptionDrawable built with the no_image string from the view's activity.
 */
package com.weltetia.app.stuan.home;

import android.widget.ImageView;

import com.weltetia.app.mall.utils.ExceptionDrawable;
import com.weltetia.app.stmall.R;

class ImageErrorRunnable implements Runnable {
    ImageErrorRunnable(MyItemsImageListener listener, ImageView image) {
        this.listener = listener;
        this.image = image;
    }

    @Override
    public void run() {
        image.setBackgroundDrawable(new ExceptionDrawable(listener.view.activity, listener.view.activity.getResources().getString(R.string.no_image)));
    }

    final MyItemsImageListener listener;
    private final ImageView image;
}
