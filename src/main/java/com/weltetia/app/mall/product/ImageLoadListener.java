/*
 * Receives the HTTP result for an image request and decodes the bitmap. On success it records the
 * digest on the activity, reports the bitmap to the load callback, and posts an ImageLoadedShower
 * to display it. On error it posts an ImageLoadErrorNotifier, which reports the failure to the
 * same callback.
 */
package com.weltetia.app.mall.product;

import android.graphics.Bitmap;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.bitmapcache.ImageLoader;

class ImageLoadListener implements HttpGroup.OnAllListener {

    private final ImageLoader.ImageState loadCallback;

    private final ImageLoader.ImageDigest bitmapDigest;

    final ImageActivity activity;

    ImageLoadListener(ImageActivity activity2, ImageLoader.ImageDigest bitmapDigest2, ImageLoader.ImageState loadCallback) {
        activity = activity2;
        bitmapDigest = bitmapDigest2;
        this.loadCallback = loadCallback;
    }

    public void onStart() {
        // empty method body
    }


    public void onEnd(HttpGroup.HttpResponse httpResponse) {
        // The response stream is decoded against the digest given at construction, and that same
        // digest is what gets stored on success.
        Bitmap bitmap = ImageUtil.createBitmap(ImageUtil.InputWay.createInputWay(httpResponse), bitmapDigest);
        if (Log.D) {
            Log.d(ImageActivity.class.getName(), "showImage() onEnd() bitmap=" + bitmap + " -->> ");
        }
        if (bitmap != null) {
            activity.bitmapDigest = bitmapDigest;
            if (Log.D) {
                Log.d("Temp", "xxxa mBitmapDigest2 -->> " + activity.bitmapDigest);
            }
            loadCallback.success(bitmap);
        } else {
            // A null decode returns here: no callback, no display and no error toast.
            return;
        }
        // Display work goes through activity.post, so the view changes are left to the activity's
        // handler and are not made inside the HTTP callback.
        activity.post(new ImageLoadedShower(this, bitmap));
    }


    public void onError(HttpGroup.HttpError error) {
        activity.post(new ImageLoadErrorNotifier(this, loadCallback));
    }


    public void onProgress(int progress, int max) {
        // empty method body
    }
}
