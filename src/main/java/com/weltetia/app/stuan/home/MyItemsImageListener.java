/*
 * Receives the outcome of an icon download started by MyItemsView.loadIcon and posts the UI change
 * back through that view's postOnUi. When the download ends, it decodes the response into a bitmap
 * and posts an ImageSetRunnable. On an error, it posts an ImageErrorRunnable instead, and start
 * and progress events are ignored.
 */
package com.weltetia.app.stuan.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;

class MyItemsImageListener implements HttpGroup.OnAllListener {
    MyItemsImageListener(MyItemsView view, ImageView image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        if (Log.D) {
            Log.d("MyItemsView", " -->> onEnd");
        }
        ImageUtil.InputWay inputWay = ImageUtil.InputWay.createInputWay(response);
        Bitmap bitmap = ImageUtil.createBitmap(inputWay, 0, 0);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // Only the background assignment is deferred to the view's Handler; the decoding happens
        // here in the callback.
        view.postOnUi(new ImageSetRunnable(this, drawable, image));
    }

    @Override
    public void onError(HttpGroup.HttpError httpError) {
        if (Log.D) {
            Log.d("MyItemsView", " -->> " + httpError.getErrorCodeStr());
        }
        view.postOnUi(new ImageErrorRunnable(this, image));
    }

    @Override
    public void onProgress(int i, int j) {
    }

    @Override
    public void onStart() {
    }

    final MyItemsView view;
    private final ImageView image;
}
