package com.weltetia.app.stuan.home;

import android.view.View;

import com.weltetia.app.stuan.adapter.ImageAdapter;

/**
 * Shows the ware's images in the gallery from the first one: the previous arrow hides, the next
 * arrow shows when there is more than one image.
 */
class SetAdapterRunnable implements Runnable {

    final StDetailFragment fragment;

    SetAdapterRunnable(StDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.imageAdapter = new ImageAdapter(fragment.context, fragment.imageUrls);
        fragment.imagePager.setAdapter(fragment.imageAdapter);
        fragment.previousImageLayout.setVisibility(View.INVISIBLE);
        fragment.nextImageLayout.setVisibility(fragment.imageUrls.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
