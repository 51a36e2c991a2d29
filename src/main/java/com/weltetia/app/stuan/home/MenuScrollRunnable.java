/*
 * Smoothly scrolls the menu's scrollView to x = itemWidth × (columnCount − 1); with itemWidth 100
 * and columnCount 5 the target is 400.
 */
package com.weltetia.app.stuan.home;

class MenuScrollRunnable implements Runnable {
    MenuScrollRunnable(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.smoothScrollTo(fragment.itemWidth * (fragment.columnCount - 1), 0);
    }

    final MenuFragment fragment;
}
