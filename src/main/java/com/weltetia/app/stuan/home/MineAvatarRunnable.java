/*
 * When run, sets the given bitmap on the mine fragment's avatar view, so the image can be applied
 * through a posted Runnable rather than directly.
 */
package com.weltetia.app.stuan.home;

import android.graphics.Bitmap;

class MineAvatarRunnable implements Runnable {
	final StMineFragment fragment;
    private final Bitmap bitmap;

    MineAvatarRunnable(StMineFragment stMineFragment, Bitmap bitmap) {
        this.fragment = stMineFragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.fragment.avatarView.setImageBitmap(this.bitmap);
    }
}
