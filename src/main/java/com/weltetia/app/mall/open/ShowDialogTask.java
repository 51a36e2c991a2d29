/*
 * Runnable that shows a dialog already set up and initialised; checkSdkVersion posts it through
 * the current activity.
 */
package com.weltetia.app.mall.open;

import com.weltetia.app.mall.utils.ui.CustomDialog;

@SuppressWarnings("synthetic-access")
class ShowDialogTask implements Runnable {
	final InterfaceActivity activity;
    private final CustomDialog dialog;
    ShowDialogTask(InterfaceActivity activity, CustomDialog dialog) {
      this.activity = activity;
      this.dialog = dialog; 
    }

    @Override
    public void run() {
      dialog.show();
    }
  }
