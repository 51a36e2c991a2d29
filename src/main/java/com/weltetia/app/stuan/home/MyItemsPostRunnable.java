/*
 * Wraps a task handed to MyItemsView.postOnUi and runs it unchanged when the Handler delivers it.
 */
package com.weltetia.app.stuan.home;

class MyItemsPostRunnable implements Runnable {
    MyItemsPostRunnable(MyItemsView view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }

    final MyItemsView view;
    private final Runnable task;
}
