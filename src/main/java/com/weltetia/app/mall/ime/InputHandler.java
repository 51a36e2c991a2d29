/*
 * Runs the delayed steps of opening the custom keyboard. Message 1002 hides the system soft input
 * and queues 1001 fifty milliseconds later. Message 1001 shows the popup and the keyboard view
 * only if the controller is still in password mode.
 */
package com.weltetia.app.mall.ime;

import android.os.Handler;
import android.os.Message;

import com.weltetia.app.mall.utils.Log;

/*
 * keyboard handler
 */
class InputHandler extends Handler {
    
    final InputMethodController parent;

    /**
     * @Description 云键盘消息处理
     * @param parent
     */
    InputHandler(InputMethodController parent) {
        this.parent = parent;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod handleMessage msg.what-->> " + msg.what);
        }
        switch (msg.what) {
        case 1001:
            if (Log.D) {
                Log.d("Temp", "isPasswordTransformationMethod -->> " + parent.passwordMode);
            }
            // Checking passwordMode again at this point means a focus loss during the delay stops
            // the popup from appearing.
            if (parent.passwordMode) {
                parent.updatePopup();
                parent.showKeyboard();
            }
            break;
        case 1002:
            parent.hideSystemInput();
            parent.sendDelayedMessage(1001, 50);
            break;
        }
    }
    

}
