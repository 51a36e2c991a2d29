/*
 * Selects the fragment's tab only when the tag is exactly "1" and deselects it for any other tag.
 * A null tag also deselects it, because the literal is the receiver of equals.
 */
package com.weltetia.app.stuan.home;

class ZcTabSwitchRunnable implements Runnable {
    ZcTabSwitchRunnable(StZCFragment.ZcWebWrapper wrapper, String tag) {
        this.wrapper = wrapper;
        this.tag = tag;
    }

    @Override
    public void run() {
        if ("1".equals(tag)) {
            wrapper.fragment.setTabSelected(true);
        } else {
            wrapper.fragment.setTabSelected(false);
        }
    }

    final StZCFragment.ZcWebWrapper wrapper;
    private final String tag;
}
