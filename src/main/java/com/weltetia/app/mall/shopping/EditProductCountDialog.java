/*
 * Dialog for editing a product quantity between 1 and 1000, with minus and plus buttons, a text
 * field, the unit price and OK/cancel buttons. onCreate inflates the layout, wires the buttons,
 * the touch listener and ProductCountTextWatcher, and then writes the starting count. Every change
 * goes through setCount, which clamps to 1..1000, applies the optional purchase limit through
 * exceedsLimit, enables or disables the buttons and moves the cursor to the end. OK parses and
 * clamps the field and reports it through CountDialogListener.onConfirm, and cancel hides the soft
 * keyboard first. show and taps on the field post ShowKeyboardTask on the dialog's Handler.
 */
package com.weltetia.app.mall.shopping;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetia.app.mall.utils.Log;
import com.weltetia.app.mall.utils.cache.MemoryManager;
import com.weltetia.app.stmall.R;

import java.text.DecimalFormat;

public class EditProductCountDialog extends Dialog implements
        View.OnClickListener, View.OnTouchListener {


    /**
     * Upper bound for refreshCount, setCount and the OK handler; ProductCountTextWatcher clamps
     * with its own literal 1000, not with this field.
     */
    private final int maxCount = 1000;
    /**
     * Package visible so that ProductCountTextWatcher and ShowKeyboardTask can build toasts and
     * reach the input method service.
     */
    Context context;


    // 当前数量
    int initCount;
    // 商品金额
    private float price;
    // 上级界面监听数量编辑事件
    private CountDialogListener listener;

    /**
     * decreaseView and countEdit are package visible because ProductCountTextWatcher reads and
     * disables them; they stay null until onCreate runs.
     */
    ImageView decreaseView;
    private ImageView increaseView;
    EditText countEdit;
    private TextView priceView, priceNumView;
    private Button cancelButton, okButton;
    // 限购数量，-1表示不限购
    private int limit = -1;

    // 商品数量输入框的监听
    private TextWatcher watcher = new ProductCountTextWatcher(this);

    /**
     * Assigned at the end of onCreate; cancel uses it only when countEdit is non-null, which means
     * onCreate has run.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Only the count, price and listener are stored here; no view exists until onCreate, so a
     * setCount before then has no effect.
     */
    public EditProductCountDialog(Context context, int count, float price,
                                  CountDialogListener listener) {
        super(context);
        this.context = context;
        this.initCount = count;
        this.price = price;
        this.listener = listener;
    }


    /**
     * 点击或编辑商品数量时，显示出软键盘
     */
    private void scheduleShowKeyboard() {
        // Posting defers the keyboard request until the current touch or show call has returned.
        handler.post(new ShowKeyboardTask(this));
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the dialog has to
     * be built on a thread that has a Looper, such as the UI thread.
     */
    Handler handler = new Handler();

    /**
     * 加号减号点击时，刷新输入框
     */
    private void refreshCount(int flag) {
        if (Log.D) {
            Log.d("EditProductCountDialog", " refreshEditNum -->> flag : " + flag);
        }
        // Before onCreate there is no field, and the click is ignored.
        if (countEdit == null) {
            return;
        }
        // An empty field becomes 1, whichever button was pressed.
        if (TextUtils.isEmpty(countEdit.getText().toString())) {
            setCount(1);
            return;
        }

        int num = Integer.parseInt(countEdit.getText().toString());
        // flag 0 is minus and 1 is plus; any other flag leaves num unchanged but still applies the
        // limit check.
        switch (flag) {
            case 0:
                if (num > 1) { // 减号，减一件，最小为1
                    num--;
                }
                break;
            case 1:
                if (num < maxCount) { // 增号，加一件，最大为1000
                    num++;
                }
                break;
        }
        // Example: limit 5, field 5, plus gives 6. exceedsLimit writes 5 and returns true, so the
        // toast shows and setCount(6) is skipped.
        if (exceedsLimit(num)) {
            Toast.makeText(context,
                    context.getString(R.string.cart_pack_not_exceed_main_product_num),
                    Toast.LENGTH_SHORT).show();
        } else {
            setCount(num);
        }

    }

    // 超过限购数量时，改为限购数量并返回true
    final boolean exceedsLimit(int num) {
        // 限购模式
        if (limit != -1 && num > limit) {
            // The nested setCount calls exceedsLimit again with limit, which is not greater than
            // limit, so the nesting stops after one level. Every caller that gets true therefore
            // already sees the limit in the field.
            setCount(limit);
            return true;
        }
        return false;
    }

    // 设置数量
    final void setCount(int count) {
        // Does nothing before onCreate or while the field is hidden, so neither the bounds nor the
        // button states change then.
        if (countEdit == null || countEdit.getVisibility() != View.VISIBLE) {
            return;
        }
        // 0 and negative values become 1 as well, and minus is disabled at 1.
        if (count <= 1) {
            decreaseView.setEnabled(false);
            count = 1;
        } else {
            decreaseView.setEnabled(true);
        }
        // exceedsLimit has already written the limit through a nested setCount, so this call stops
        // rather than overwrite it.
        if (exceedsLimit(count)) {
            return;
        }
        // Example with no limit: 1500 becomes 1000 and disables plus, while 999 keeps plus
        // enabled.
        if (count >= maxCount) {
            increaseView.setEnabled(false);
            count = maxCount;
        } else {
            increaseView.setEnabled(true);
        }
        // When this call does not come from the watcher, setText fires ProductCountTextWatcher.
        // The watcher then calls setCount again with the same value while it is detached, so the
        // chain ends there.
        countEdit.setText(new StringBuilder().append(count).toString());
        if (priceNumView != null) {
            priceNumView.setText("x " + count);
        }
        // Puts the cursor after the last digit; any failure is only printed when Log.E is on.
        try {
            countEdit.setSelection(countEdit.getText().toString().length());
        } catch (Exception e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置限制的最大数量
     *
     * @param num -1为不限量购买
     */
    public void setLimit(int num) {
        // Only the next setCount, refreshCount or text change applies the new limit; the current
        // field is not checked again here.
        this.limit = num;
    }

    @Override
    public void cancel() {
        // countEdit is null when the dialog is cancelled before onCreate, and inputMethodManager
        // is then null as well, so the hide step is skipped.
        if (countEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(countEdit.getWindowToken(),
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        if (Log.D) {
            Log.d("EditProductCountDialog", " onClick -->> ");
        }
        switch (v.getId()) {
            case R.id.edit_product_num_descense:
                // 减少数量
                refreshCount(0);
                break;
            case R.id.edit_product_num_increse:
                // 增加数量
                refreshCount(1);
                break;
            case R.id.edit_product_cancle:
                cancel();
                break;
            case R.id.edit_product_ok:
                // 输入的数量限制在1到1000之间
                int count;
                // Example: "2500" gives 1000 and "0" gives 1. Empty or non-numeric text throws;
                // the listener's onCancel is called and the dialog stays open.
                try {
                    count = Integer.parseInt(countEdit.getText().toString());
                    // 不能超过上限1000
                    count = count > maxCount ? maxCount : count;
                    // 不能小于1
                    count = count < 1 ? 1 : count;
                } catch (NumberFormatException e) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;
                }

                // The clamped count is reported before cancel(), which hides the keyboard and
                // closes the dialog.
                listener.onConfirm(count);
                // 关闭dialog
                cancel();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If the first inflation throws any Throwable, MemoryManager releases memory and the call
        // below inflates again. After a successful first try, the layout is simply set twice.
        try {
            super.setContentView(R.layout.edit_product_count_layout);
        } catch (Throwable e) {
            // 加载布局失败时，释放一次内存后重试
            MemoryManager.getInstance().release();
        }
        super.setContentView(R.layout.edit_product_count_layout);
        if (Log.D) {
            Log.d("EditProductCountDialog", " onCreate -->> ");
        }

        priceView = (TextView) findViewById(R.id.edit_product_price);
        priceNumView = (TextView) findViewById(R.id.edit_product_price_num);

        decreaseView = (ImageView) findViewById(R.id.edit_product_num_descense);
        increaseView = (ImageView) findViewById(R.id.edit_product_num_increse);
        countEdit = (EditText) findViewById(R.id.edit_product_show);
        cancelButton = (Button) findViewById(R.id.edit_product_cancle);
        okButton = (Button) findViewById(R.id.edit_product_ok);

        // 设置商品数量变化的监听
        countEdit.addTextChangedListener(watcher);
        // 设置点击事件的监听
        countEdit.setOnTouchListener(this);

        // 数字格式化,用于价格格式化
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: price 12.5 shows the my_coupon_money text followed by "12.50".
        priceView.setText(new StringBuilder(context.getString(R.string.my_coupon_money))
                .append(df.format(price)).toString());

        // Has to come after the views are found, because setCount returns early while countEdit is
        // null.
        setCount(initCount);

        decreaseView.setOnClickListener(this);
        increaseView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Focus and an immediate showSoftInput here; show() also posts a ShowKeyboardTask for when
        // the window is up.
        countEdit.requestFocus();

        // Kept for cancel(), which uses it to hide the keyboard.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(countEdit, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP does work. Returning true for every event consumes the touch, so the
        // field gets none of its default touch handling and the cursor is moved to the end by
        // hand.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 显示软键盘
                scheduleShowKeyboard();
                if (v instanceof EditText) {
                    EditText editText = (EditText) v;
                    try {
                        // 让游标始终在最右端
                        editText.setSelection(editText.getText().toString().length());
                    } catch (Exception e) {
                        if (Log.E) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
        return true;
    }


    /**
     * 商品数量修改dialog监听事件
     */
    interface CountDialogListener {
        /**
         * Receives the count from OK, already clamped to 1..1000.
         */
        void onConfirm(int count);

        /**
         * Called when OK finds text that does not parse as an int.
         */
        void onCancel();
    }


    /**
     * Show the input method, disregard the keyboard state.
     */
    @Override
    public void show() {
        // super.show runs onCreate on the first show, so countEdit exists by the time the posted
        // task runs.
        super.show();
        scheduleShowKeyboard();
    }
}
