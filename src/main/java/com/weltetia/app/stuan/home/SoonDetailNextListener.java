/*
 * Moves the image pager one page forward and updates the arrows. Example with 4 images (last index
 * 3): from page 2, next is 3, so the pager moves and the previous arrow shows. The next arrow
 * hides because 3 is not below 3.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class SoonDetailNextListener implements View.OnClickListener {

    final STSoonDetailFragment fragment;

    SoonDetailNextListener(STSoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int last = fragment.imageAdapter.getCount() - 1;
        int next = fragment.imagePager.getCurrentItem() + 1;

        if (next < last + 1) {
            fragment.imagePager.setCurrentItem(next, true);
        }
        if (next <= 0) {
            fragment.previewButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.previewButton.setVisibility(View.VISIBLE);
        }

        if (next < last) {
            fragment.nextButton.setVisibility(View.VISIBLE);
        } else {
            fragment.nextButton.setVisibility(View.INVISIBLE);
        }
    }

}
