/*
 * Moves the image pager one page back unless it is already on the first page, then sets the arrows
 * from the resulting index. Example with 4 images (last index 3): from page 1 the pager goes to 0,
 * the previous arrow hides and the next arrow shows.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class SoonDetailPrevListener implements View.OnClickListener {

    final STSoonDetailFragment fragment;

    SoonDetailPrevListener(STSoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int last = fragment.imageAdapter.getCount() - 1;
        int next = fragment.imagePager.getCurrentItem();
        if (next > 0) {
            next = next - 1;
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
