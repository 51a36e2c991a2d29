/*
 * A Runnable whose run does nothing; DiscussImageUploadListener posts it when an upload starts.
 */
package com.weltetia.app.mall.personel;

class NoOpTask implements Runnable {
    final DiscussImageUploadListener listener;

    NoOpTask(DiscussImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
