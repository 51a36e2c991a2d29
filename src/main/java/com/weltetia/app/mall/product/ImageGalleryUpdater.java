/*
 * Gives the image gallery its adapter, then selects the activity's stored position.
 */
package com.weltetia.app.mall.product;

import com.weltetia.app.mall.utils.MySimpleAdapter;

class ImageGalleryUpdater implements Runnable {

    private final MySimpleAdapter adapter;

    final ImageActivity activity;

    ImageGalleryUpdater(ImageActivity activity2, MySimpleAdapter adapter) {
        activity = activity2;
        this.adapter = adapter;
    }

    public void run() {
        // The adapter is set first so the selected position refers to loaded items.
        activity.imageGallery.setAdapter(adapter);
        activity.imageGallery.setSelection(activity.position.intValue());
    }
}
