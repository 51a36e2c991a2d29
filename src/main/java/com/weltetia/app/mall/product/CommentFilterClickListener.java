/*
 * Turns clicks on four comment-filter radio buttons into a comment type for the list activity.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.RadioButton;

class CommentFilterClickListener implements View.OnClickListener {

    final CommentListActivity activity;

    private final RadioButton typeFiveButton;

    private final RadioButton typeThreeButton;

    private final RadioButton typeOneButton;

    private final RadioButton typeZeroButton;

    CommentFilterClickListener(CommentListActivity activity2, RadioButton typeFiveButton, RadioButton typeThreeButton, RadioButton typeOneButton, RadioButton typeZeroButton) {
        activity = activity2;
        this.typeFiveButton = typeFiveButton;
        this.typeThreeButton = typeThreeButton;
        this.typeOneButton = typeOneButton;
        this.typeZeroButton = typeZeroButton;
    }

    /**
     * Buttons are matched by reference, not by id, so only these four exact instances are
     * recognised.
     */
    public void onClick(View v) {
        // Mapping: five-button gives 5, three-button 3, one-button 1, zero-button 0. Any other
        // view falls through every branch and is ignored.
        if (v == typeFiveButton) {
            activity.selectCommentType(5);
        } else if (v == typeThreeButton) {
            activity.selectCommentType(3);
        } else if (v == typeOneButton) {
            activity.selectCommentType(1);
        } else if (v == typeZeroButton) {
            activity.selectCommentType(0);
        }
    }
}
