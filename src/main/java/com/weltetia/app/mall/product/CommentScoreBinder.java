/*
 * Binds a comment's score into the row's rating bar, as a sub-view binder that claims only the
 * score view and leaves every other view to other binding.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.widget.RatingBar;

import com.weltetia.app.mall.utils.SimpleBeanAdapter;
import com.weltetia.app.mall.utils.SimpleSubViewBinder;
import com.weltetia.app.mall.utils.binder.DataBinder;
import com.weltetia.app.stmall.R;

class CommentScoreBinder extends SimpleSubViewBinder {

    final CommentListActivity.CommentListLoader owner;

    CommentScoreBinder(CommentListActivity.CommentListLoader loader, DataBinder binder) {
        super(binder);
        owner = loader;
    }

    @Override
    public boolean subBind(SimpleBeanAdapter.SubViewHolder holder) {
        boolean isHandled = false;
        View view = holder.getSubView();
        Object data = holder.getSubData();
        // Only comment_list_item_score is handled; any other id keeps isHandled false.
        switch (view.getId()) {
            case R.id.comment_list_item_score:
                RatingBar scoreView = (RatingBar) view;
                // The bound value must be an Integer; a score of 4 shows four filled stars.
                int score = (Integer)data;
                scoreView.setRating(score);
                isHandled = true;
                break;
        }
        return isHandled;
    }
}
