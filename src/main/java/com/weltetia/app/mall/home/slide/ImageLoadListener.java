/*
 * Receives the result of an HTTP image request for one image view. onEnd decodes the response into
 * a bitmap, wraps it as a drawable and posts a BackgroundRunnable through the owning section's
 * activity, so the view update runs there rather than in the callback. Errors are only logged in
 * debug builds, and start and progress events are ignored.
 */
package com.weltetia.app.mall.home.slide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;

class ImageLoadListener implements HttpGroup.CustomOnAllListener {
    
    final SalesPromotionSection owner;
    
    private final ImageView imageView;

    /**
     * @Description 下载图片的监听器
     * @param owner
     * @param imageView
     */
    ImageLoadListener(SalesPromotionSection owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        if (Log.D) {
            Log.d(SalesPromotionSection.TAG, " -->> " + error.getErrorCodeStr());
        }
    }

    @Override
    public void onProgress(int loaded, int total) {

    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        if (Log.D) {
            Log.d(SalesPromotionSection.TAG, " -->> onEnd");
        }
        ImageUtil.InputWay inputWay = ImageUtil.InputWay.createInputWay(response);
        Bitmap bitmap = ImageUtil.createBitmap(inputWay, 0, 0);
        // The drawable is only built here; it reaches the view later, when the posted runnable
        // runs.
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        BackgroundRunnable runnable = new BackgroundRunnable(this, drawable, imageView);
        owner.activity.post(runnable);
    }

}
