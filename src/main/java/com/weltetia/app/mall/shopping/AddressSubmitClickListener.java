/*
 * Handles the submit button: it disables the button, hands a re-enable task to the activity, then
 * prepares and validates the form before submitting.
 */
package com.weltetia.app.mall.shopping;

import android.view.View;

class AddressSubmitClickListener implements View.OnClickListener
{
    final EditOrderAddressActivity activity;
    
    AddressSubmitClickListener(EditOrderAddressActivity activity)
	{
	    this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        v.setEnabled(false);
        activity.post(new ButtonReenableRunnable(this, v), 2000);
        activity.prepareForm();
        // An invalid form returns here, and the button is restored by the re-enable task.
        if(!activity.isFormValid()) {
            return;
        }
        if(v == activity.submitButton) {
            activity.submitAddress();
        }
    }
}
