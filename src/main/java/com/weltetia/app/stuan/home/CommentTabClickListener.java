/*
 * Turns a click on one of CommentListLayout's four tab views into a showList call: good 5, middle
 * 3, bad 1, all 0.
 */
package com.weltetia.app.stuan.home;

import android.view.View;

class CommentTabClickListener implements View.OnClickListener {

    final CommentListLayout layout;

    CommentTabClickListener(CommentListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so a click from any other view does nothing.
        if (v == layout.goodTab) {
            layout.showList(5);
        } else if (v == layout.middleTab) {
            layout.showList(3);
        } else if (v == layout.badTab) {
            layout.showList(1);
        } else if (v == layout.allTab) {
            layout.showList(0);
        }
    }

}
