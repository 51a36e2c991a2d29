/*
 * Reports a failed image load: it marks the load callback as failed and then shows a short toast,
 * with the activity as its context.
 */
package com.weltetia.app.mall.product;

import android.widget.Toast;

import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;

class ImageLoadErrorNotifier implements Runnable {

    private final ImageLoader.ImageState callback;

    final ImageLoadListener owner;

    ImageLoadErrorNotifier(ImageLoadListener imageLoadListener, ImageLoader.ImageState loadCallback) {
        owner = imageLoadListener;
        callback = loadCallback;
    }

    public void run() {
        // The callback is told first, so its failure state is set before the user sees the
        // message.
        callback.failure();
        Toast.makeText(owner.activity, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT)
                .show();
    }
}
