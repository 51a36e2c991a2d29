/*
 * Fills the message screen after the detail request. It sets up views by type, shows a product row
 * only when both image URL and name are present, then fills the question and answer fields. Type 1
 * messages read the loaded MessageDetail, while other types use the list item the screen was
 * opened with.
 */
package com.weltetia.app.mall.personel;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.weltetia.app.mall.login.LoginUser;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

class UpdateMessageDetailViewTask implements Runnable {
    final MessageDetailLoadListener outer;

    UpdateMessageDetailViewTask(MessageDetailLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        try {
            outer.outer.setupByType();
            if (outer.outer.messageDetail != null && !TextUtils.isEmpty(outer.outer.messageDetail.getProductImageUrl())
                    && !TextUtils.isEmpty(outer.outer.messageDetail.getProductName())) {
                outer.outer.loadProductImage(outer.outer.messageDetail.getProductImageUrl());

                // Name and ad words go through Html.fromHtml, so the ad words show in red after
                // the name, and markup inside either string is interpreted too.
                StringBuilder productLable = new StringBuilder();
                productLable.append(outer.outer.messageDetail.getProductName())
                        .append("<font color='red'>")
                        .append(outer.outer.messageDetail.getProductAdWard())
                        .append("</font>");

                outer.outer.itemDetail.setText(Html.fromHtml(productLable.toString()));
                outer.outer.findViewById(R.id.product_item).setVisibility(View.VISIBLE);
            }
            if (outer.outer.type == 1) {
                outer.outer.questionUser.setText(LoginUser.getPin());
                if (outer.outer.messageDetail != null) {
                    outer.outer.questionTime.setText(outer.outer.messageDetail.getCreatedTime());
                    outer.outer.questionBody.setText(outer.outer.messageDetail.getContent());
                    outer.outer.answerTime.setText(outer.outer.messageDetail.getAskReplyTime());
                    outer.outer.answerBody.setText(outer.outer.messageDetail.getAskReplyContent());
                } else {
                    Toast.makeText(outer.outer, R.string.question_no_get, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Other types reuse questionUser for the item title and answerBody for its
                // content; questionBody and answerTime keep whatever they held.
                outer.outer.questionUser.setText(outer.outer.listItem.getTitle());
                outer.outer.questionTime.setText(outer.outer.listItem.getCreatedTime());
                outer.outer.answerBody.setText(outer.outer.listItem.getContent());
            }
        } catch (Exception exp) {
            // Any exception is swallowed and printed only when error logging is on, which can
            // leave the screen partly filled.
            if (Log.E) {
                exp.printStackTrace();
            }
        }
    }

}
