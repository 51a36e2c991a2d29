/*
 * When a gallery item is tapped, stores that item's large-image URL on the activity and asks it to
 * show the image.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.weltetia.app.mall.entity.Image;

class ImageGalleryItemClickListener implements AdapterView.OnItemClickListener {

    final ImageActivity activity;

    ImageGalleryItemClickListener(ImageActivity activity2) {
        activity = activity2;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item must be an Image; the large URL is saved on the activity before
        // showImage2 runs.
        final Image pm = (Image)((Adapter) parent.getAdapter()).getItem(position);
        activity.url = pm.getBig();
        activity.showImage2();
    }
}
