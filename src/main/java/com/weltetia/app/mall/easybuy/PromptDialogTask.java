/*
 * Runnable that, when run, builds and shows an AlertDialog with the prompt title, the stored
 * message and one neutral OK button. The button's listener closes the dialog.
 * EasyBuyState.showPrompt creates these tasks and posts them through the activity.
 */
package com.weltetia.app.mall.easybuy;

import android.app.AlertDialog;

import com.weltetia.app.mall.utils.MyActivity;
import com.weltetia.app.stmall.R;

class PromptDialogTask implements Runnable {

    private final MyActivity activity;
    private final String message;

    PromptDialogTask(final MyActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.prompt);
        builder.setMessage(this.message);
        builder.setNeutralButton(R.string.ok, new DismissClickListener(this));
        builder.show();
    }
}
