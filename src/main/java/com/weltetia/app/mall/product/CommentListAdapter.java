/*
 * Builds comment list rows through MySimpleAdapter, then adjusts the content text and background
 * according to the owning activity's state.
 */
package com.weltetia.app.mall.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltetia.app.mall.entity.Comment;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.mall.utils.MySimpleAdapter;
import com.weltetia.app.stmall.R;

import java.util.List;

class CommentListAdapter extends MySimpleAdapter {

    final CommentListActivity.CommentListLoader owner;

    CommentListAdapter(CommentListActivity.CommentListLoader loader, MyActivity context, List<?> adapterData, int layoutResourceId, String[] from, int[] to) {
        super(context, adapterData, layoutResourceId, from, to);
        owner = loader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and binds the mapped fields; the code below
        // only overrides what it changes.
        View result = super.getView(position, convertView, parent);
        Comment comment = (Comment)getItem(position);
        if (Log.D) {
            Log.d("isbook", owner.activity.isBook + "");
        }
        // For non-book items the content is re-set as a resource prefix followed by the comment
        // text; for books the superclass binding stays as is.
        if (!owner.activity.isBook) {
            TextView contentView = (TextView) result.findViewById(R.id.comment_list_item_content);
            contentView.setText(owner.activity.getString(R.string.comment_list_content) + comment.getContent());
        }
        // -1 as an ARGB int has every bit set, so each row gets opaque white whether or not the
        // view was recycled.
        result.setBackgroundColor(-1);
        return result;
    }
}
