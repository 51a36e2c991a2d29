/*
 * Shows a custom popup keyboard in place of the system soft keyboard while a password field is
 * being edited. initKeyboard must run before any input: it builds the three key layouts, inflates
 * the keyboard view, and registers this object for the field's clicks and focus changes and for
 * the view's keys. Clicking or focusing a field masked by PasswordTransformationMethod hides
 * system input and queues message 1002. InputHandler then hides system input again and, 50 ms
 * later, shows the popup on the UI thread if passwordMode still holds. Each key is applied
 * directly to the field's Editable at the cursor.
 */
package com.weltetia.app.mall.ime;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltetia.app.mall.utils.ImageUtil;
import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.stmall.R;

/**
 * 
 * 自定义虚拟键盘
 */
public class InputMethodController implements KeyboardView.OnKeyboardActionListener, View.OnClickListener,
        View.OnFocusChangeListener {

    private final String tag = InputMethodController.class.getSimpleName();

    /**
     * The handler binds to the looper of the thread that runs the constructor. The controller must
     * therefore be built on a thread with a looper, normally the UI thread, and its delayed
     * messages run there.
     */
    private Handler handler = new InputHandler(this);

    /**
     * Flipped by checkToggleCapsLock on each shift press on the qwerty layout; while it is true,
     * handleShift keeps the layout shifted.
     */
    private boolean capsLock;

    /**
     * Time in milliseconds of the last shift press; it is zeroed after a second press within 500
     * ms.
     */
    private long lastShiftTime;

    /**
     * Package-visible so that InputHandler can check it when the delayed show message arrives; a
     * false value cancels a pending show.
     */
    boolean passwordMode;

    /**
     * dismissPopup sets this to null only after dismissing a window that is showing.
     */
    private PopupWindow popupWindow;

    private KeyboardView keyboardView;
    private EditText editText;
    /**
     * These three instances are compared by identity with keyboardView.getKeyboard(), so the view
     * must only ever be given these exact objects.
     */
    private KeyboardLayout qwertyKeyboard;
    private KeyboardLayout symbolsKeyboard;
    private KeyboardLayout symbolsShiftKeyboard;

    private Context context;
    private Activity activity;

    private float screenWidth;

    /**
     * Built once in the constructor around the anchor view; every call to updatePopup runs this
     * same task again.
     */
    private PopupWindowRunnable popupTask;

    /**
     * 显示popupwindow的runnable
     * 
     * 
     */
    private class PopupWindowRunnable implements Runnable {

        private View anchorView;

        /**
         * @Description 初始化
         * @param anchorView
         */
        public PopupWindowRunnable(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void run() {
            showPopup(anchorView);
        }

    }

    /**
     * @Description 初始化
     * @param activity
     * @param editText 输入框
     * @param anchorView 弹出云键盘的容器
     */
    public InputMethodController(Activity activity, EditText editText, View anchorView) {
        this.editText = editText;
        this.activity = activity;
        this.context = activity;
        this.popupTask = new PopupWindowRunnable(anchorView);
    }

    /**
     * 添加message
     * 
     * @param msgId 消息ID
     * @param delayTime 延迟多长时间
     */
    final void sendDelayedMessage(int msgId, long delayTime) {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod sentMessage msgId-->> " + msgId);
        }
        // Only ids 1001 and 1002 set what; any other id leaves what at 0, which InputHandler's
        // switch ignores.
        Message msg = new Message();
        switch (msgId) {
        case 1001:
            msg.what = 1001;
            break;
        case 1002:
            msg.what = 1002;
            break;
        }
        // The delay counts from now. For example, a click queues 1002 at 100 ms, and InputHandler
        // then queues 1001 50 ms later, so about 150 ms pass in total.
        handler.sendMessageDelayed(msg, delayTime);
    }

    /**
     * 新建popupwindow
     * 
     * 
     * @param carrierView
     */
    private void showPopup(View carrierView) {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod createPopWindow-->> ");
        }
        // Dismissing first keeps at most one popup showing; each call creates a new window around
        // the same keyboard view.
        dismissPopup();
        try {
            popupWindow = new PopupWindow(keyboardView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The popup does not take focus, so the edit text keeps input focus and its cursor
            // while keys are tapped.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            // The popup is placed at the bottom-left of the anchor's window. Its vertical offset
            // comes from getPopupOffset, which returns 0, so the keyboard sits on the bottom edge.
            popupWindow.showAtLocation(carrierView, Gravity.BOTTOM | Gravity.LEFT, 0, getPopupOffset());
            popupWindow.update();

            if (Log.D) {
                Log.d("Temp", "mPopupWindow.getWidth() -->> " + popupWindow.getWidth());
            }
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    private int getPopupOffset() {
        return 0;
    }
    
    /**
     * 改变shift按钮背景
     * 
     * @param isShift
     */
    private void updateShiftDrawable(boolean isShift) {
        Drawable shiftDrawable;
        // Only the qwerty layout's shift icon is changed; the symbol layouts keep theirs.
        if (isShift) {
            shiftDrawable = context.getResources().getDrawable(R.drawable.btn_shift_key_shifted);
        } else {
            shiftDrawable = context.getResources().getDrawable(R.drawable.btn_shift_key);
        }
        qwertyKeyboard.setShiftKeyIcon(shiftDrawable);
    }

    /**
     * 执行shift
     * 
     * 
     */
    private void handleShift() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod handleShift -->> ");
        }
        if (keyboardView == null) {
            return;
        }
        Keyboard currentKeyboard = keyboardView.getKeyboard();
        // Shift acts only on the qwerty layout; on either symbol page it does nothing.
        if (qwertyKeyboard == currentKeyboard) {
            // 按两次shift切换大小写
            checkToggleCapsLock();
            // 更新shift状态
            boolean isShift = capsLock || !keyboardView.isShifted();
            updateShiftDrawable(isShift);
            keyboardView.setShifted(isShift);
        }
    }

    /**
     * 切换大小写
     * 
     */
    private void checkToggleCapsLock() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod checkToggleCapsLock-->> ");
        }
        long now = System.currentTimeMillis();
        if (lastShiftTime + 500 > now) {
            capsLock = !capsLock;
            lastShiftTime = 0;
        } else {
            lastShiftTime = now;
            capsLock = !capsLock;
        }

    }

    /**
     * 显示popupwindow
     * 
     * 
     */
    final void updatePopup() {
        if (Log.D) {
            Log.d(tag, "updatePopupWindow -->> ");
        }
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the popup is always handled on the UI thread.
        activity.runOnUiThread(popupTask);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboardView() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod hideKeyboardView-->> ");
        }
        if (keyboardView.isShown()) {
            keyboardView.setVisibility(View.GONE);
        }
        dismissPopup();
    }

    /**
     * 显示键盘
     * 
     * 
     */
    final void showKeyboard() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod showKeyboard-->> ");
        }
        // Only the view's visibility changes here; the popup that hosts it is shown by
        // updatePopup, which InputHandler calls just before this.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏系统输入框
     * 
     * @return
     * 
     */
    final boolean hideSystemInput() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod hideSystemInputMethod-->> ");
        }
        // Stays false if the service is missing or the call throws; otherwise it holds the
        // manager's result.
        boolean ret = false;
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                ret = imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 切换符号键盘
     * 
     * 
     */
    private void switchSymbolsKeyboard() {
        if (Log.D) {
            Log.d("JDInputMethod", "JDInputMethod switchSymbolsKeyboard -->> ");
        }
        if (keyboardView == null) {
            return;
        }
        Keyboard currentKeyboard = keyboardView.getKeyboard();
        // This toggles only between the two symbol pages; on the qwerty layout the key does
        // nothing.
        if (currentKeyboard == symbolsKeyboard) {
            // 切换到数字标点ALT
            keyboardView.setKeyboard(symbolsShiftKeyboard);
        } else if (currentKeyboard == symbolsShiftKeyboard) {
            // 切换到数字标点
            keyboardView.setKeyboard(symbolsKeyboard);
        }

    }

    /**
     * 获取屏幕宽度
     * 
     * @return
     */
    private float getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float widthPixels = dm.widthPixels;
        if (Log.D) {
            Log.d("Temp", "widthPixels -->> " + widthPixels);
        }
        return widthPixels;
    }

    /**
     * 显示tips
     * 
     * 
     */
    private void showTipView() {
        if (tipView != null && !tipView.isShown()) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏tips
     * 
     * 
     */
    private void hideTipView() {
        if (tipView != null && tipView.isShown()) {
            tipView.setVisibility(View.GONE);
        }
    }

    private TextView tipView;

    /**
     * 初始化
     */
    public void initKeyboard() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod initIME -->> ");
        }

        qwertyKeyboard = new KeyboardLayout(context, R.xml.qwerty);
        symbolsKeyboard = new KeyboardLayout(context, R.xml.symbols);
        symbolsShiftKeyboard = new KeyboardLayout(context, R.xml.symbols_shift);

        // Inflated without a parent; the view gets one only when showPopup wraps it in a
        // PopupWindow. Key previews are turned off, and this controller receives every key event.
        keyboardView = (KeyboardView) ImageUtil.inflate(R.layout.jd_inputmethod_view, null);
        keyboardView.setKeyboard(qwertyKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);

        // From here on, clicks and focus changes on the field reach onClick and onFocusChange, and
        // long press on the field is turned off.
        editText.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setLongClickable(false);

        screenWidth = getScreenWidth();
        int key_text_size = 0;
        // Three width tiers decide the key text size. If widthpixels_small were 480 and
        // widthpixels_middle 720, then 480 or less gets the small size, 600 the middle size, and
        // 720 or more the big size.
        if (context.getResources().getDimensionPixelSize(R.dimen.widthpixels_small) >= screenWidth) {
            key_text_size = context.getResources().getDimensionPixelSize(R.dimen.key_text_size_small);
        } else if (screenWidth > context.getResources().getDimensionPixelSize(R.dimen.widthpixels_small)
                && screenWidth < context.getResources().getDimensionPixelSize(R.dimen.widthpixels_middle)) {
            key_text_size = context.getResources().getDimensionPixelSize(R.dimen.key_text_size_middle);
        } else {
            key_text_size = context.getResources().getDimensionPixelSize(R.dimen.key_text_size_big);
        }
        symbolsKeyboard.setKeyTextSize(key_text_size);
        symbolsShiftKeyboard.setKeyTextSize(key_text_size);
        qwertyKeyboard.setKeyTextSize(key_text_size);
        symbolsKeyboard.updateKeyLabel(context.getString(R.string.label_symbol_key));
        symbolsShiftKeyboard.updateKeyLabel(context.getString(R.string.label_symbol_shift_key));
        symbolsKeyboard.updateKeyLabel(context.getString(R.string.label_switch_qwerty_key));
        symbolsKeyboard.updateKeyLabel(context.getString(R.string.label_ok_key));
        symbolsShiftKeyboard.updateKeyLabel(context.getString(R.string.label_switch_qwerty_key));
        symbolsShiftKeyboard.updateKeyLabel(context.getString(R.string.label_ok_key));
        qwertyKeyboard.updateKeyLabel(context.getString(R.string.label_switch_symbol_key));
        qwertyKeyboard.updateKeyLabel(context.getString(R.string.label_ok_key));

        // The qwerty layout starts with the unshifted icon, matching the view's initial unshifted
        // state.
        Drawable shiftDrawable = context.getResources().getDrawable(R.drawable.btn_shift_key);
        qwertyKeyboard.setShiftKeyIcon(shiftDrawable);
    }

    /**
     * 隐藏popupwindow
     */
    public void dismissPopup() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod dismissPopupwindow -->> ");
        }
        hideTipView();
        // Only a showing window is dismissed and dropped; a window that never showed stays
        // referenced until the next showPopup replaces it.
        if (isPopupShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 判断popupwindow是否已显示
     * 
     * @return
     */
    public boolean isPopupShowing() {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod isPopupwindowShowing-->> ");
        }
        boolean isShowing = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            isShowing = true;
        }

        if (Log.D) {
            Log.e("Temp", "isPopupwindowShowing isShowing-->> " + isShowing);
        }
        return isShowing;
    }

    @Override
    public void onClick(View textView) {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod  onClick -->> " + textView.getId());
        }

        // The cast holds because initKeyboard registers this listener only on the edit text.
        EditText editText = (EditText) textView;
        final TransformationMethod transform = editText.getTransformationMethod();
        // Only a field masked by PasswordTransformationMethod, or a subclass of it, gets the
        // custom keyboard; any other field hides it.
        if (null != transform && transform instanceof PasswordTransformationMethod) {
            showTipView();
            hideSystemInput();
            // While the popup is already up, this path neither starts a new show nor touches
            // passwordMode. Unlike onFocusChange, it sets passwordMode only when it queues a show.
            if (!isPopupShowing()) {
                sendDelayedMessage(1002, 100);
                passwordMode = true;
            }
        } else {
            hideKeyboardView();
            hideTipView();
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (Log.D) {
            Log.v("Temp", "JDInputMethod  onFocusChange -->> " + v.getId());
            Log.v("Temp", "JDInputMethod  hasFocus -->> " + hasFocus);
        }

        if (hasFocus) {
            EditText editText = (EditText) v;
            final TransformationMethod transform = editText.getTransformationMethod();
            // This is the same test as in onClick, but here passwordMode is set whether or not the
            // popup is showing.
            if (null != transform && transform instanceof PasswordTransformationMethod) {
                showTipView();
                hideSystemInput();
                if (!isPopupShowing()) {
                    sendDelayedMessage(1002, 100);
                }
                passwordMode = true;
            } else {
                passwordMode = false;
                hideKeyboardView();
                hideTipView();
            }
        } else {
            // Clearing passwordMode on focus loss makes a 1001 message that is still pending show
            // nothing.
            passwordMode = false;
            hideKeyboardView();
            hideTipView();
        }

    }

    @Override
    public void onKey(int primaryCode, int[] arg1) {
        if (Log.D) {
            Log.d("Temp", "JDInputMethod onKey -->> ");
        }
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        if (Log.D) {
            Log.d("Temp", " start-->> " + start);
        }

        // Cancel hides the keyboard and the tip but leaves passwordMode set; a later click on the
        // field queues the show again.
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            hideTipView();
            hideKeyboardView();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable != null && editable.length() > 0) {
                // Removes the one character before the cursor. With "abc" and the cursor at 2, "b"
                // is removed and "ac" remains. At position 0 nothing is removed, and a selected
                // range itself is kept.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && keyboardView != null) {
            Keyboard currentKeyboard = keyboardView.getKeyboard();
            if (Log.D) {
                Log.d("Temp", "current -->> " + currentKeyboard.getClass());
            }
            // 切换键盘
            if (currentKeyboard == symbolsKeyboard || currentKeyboard == symbolsShiftKeyboard) {
                currentKeyboard = qwertyKeyboard;
            } else {
                currentKeyboard = symbolsKeyboard;
                // 默认小写
                currentKeyboard.setShifted(false);
            }
            keyboardView.setKeyboard(currentKeyboard);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // shift
            handleShift();
        } else if (primaryCode == -102) {
            // 切换符号键盘
            switchSymbolsKeyboard();
        } else {
            // 添加字符
            char code = (char) primaryCode;
            String str = null;
            if (keyboardView.isShifted()) {
                str = Character.toString(Character.toUpperCase(code));
            } else {
                str = Character.toString(code);
            }
            editable.insert(start, str);
        }
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing.
     */
    @Override
    public void onPress(int arg0) {
    }

    @Override
    public void onRelease(int arg0) {
    }

    @Override
    public void onText(CharSequence arg0) {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }

}
