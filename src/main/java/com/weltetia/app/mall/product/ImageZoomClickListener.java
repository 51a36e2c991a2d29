/*
 * Handles the zoom-out and zoom-in buttons by forwarding to the image model of the activity's
 * zoomable view.
 */
package com.weltetia.app.mall.product;

import android.view.View;

import com.weltetia.app.mall.utils.TouchImageView;
import com.weltetia.app.stmall.R;

class ImageZoomClickListener implements View.OnClickListener {

    final ImageActivity activity;

    ImageZoomClickListener(ImageActivity activity2) {
        activity = activity2;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_zoom_out:
                // getImg can return null, for example before any image is set, in which case the
                // click does nothing.
                TouchImageView.Img imgDown = activity.zoomImageView.getImg();
                if (imgDown != null) {
                    imgDown.zoomOut();
                }
                break;
            case R.id.image_zoom_in:
                TouchImageView.Img imgUp = activity.zoomImageView.getImg();
                if (imgUp != null) {
                    imgUp.zoomIn();
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
