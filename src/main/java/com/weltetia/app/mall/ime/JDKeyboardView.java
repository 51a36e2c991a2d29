/*
 * A keyboard view that changes long-press handling for one key. A long press on a key whose first
 * code is -3 (Keyboard.KEYCODE_CANCEL) reports code -100 to the action listener. Every other key
 * falls through to KeyboardView's default long-press behaviour.
 */
package com.weltetia.app.mall.ime;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.weltetia.app.mall.utils.Log;

/**
 *  
 * 虚拟键盘
 */
public class JDKeyboardView extends KeyboardView {

    public JDKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JDKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        boolean result = false;
        if (Log.D) {
            Log.d("Temp", "JDKeyboardView onLongPress-->> ");
        }
        // Returning true marks this long press as consumed, so the default handling is skipped for
        // the cancel key.
        if (key.codes[0] == -3) {
            getOnKeyboardActionListener().onKey(-100, null);
            result = true;
        } else {
            result = super.onLongPress(key);
        }
        
        return result;
    }
    
}
