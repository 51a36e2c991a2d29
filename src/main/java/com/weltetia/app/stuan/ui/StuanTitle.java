/*
 * Compound title bar that inflates its layout into itself, binds the left image, title text and
 * right image and text, and applies the stuan_title attributes. The left image, right image and
 * right text each get their own click listener object. The listener passed to
 * setOnTitleClickListener is kept in clickListener.
 */
package com.weltetia.app.stuan.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.app.stmall.R;

/**
 * 标题栏：左按钮、标题（文字或图片）、右按钮（图片或文字），由布局属性 stuan_title 配置
 */
public class StuanTitle extends RelativeLayout {

	/**
	 * 标题栏按钮回调
	 */
	public interface TitleBarListener {
		void onLeftClick();

		void onRightClick();
	}

	/**
	 * Adds no methods, so any implementation is also a TitleBarListener and can be passed to
	 * setOnTitleClickListener.
	 */
	public interface OnTitleClickListener extends TitleBarListener {
	}

	/**
	 * Package-visible and null until setOnTitleClickListener is called.
	 */
	TitleBarListener clickListener;

	private ImageView leftImage;
	private TextView titleText;
	private ImageView rightImage;
	private TextView rightText;

	public StuanTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this view as root attaches the layout's children, so the findViewById
		// calls below find them.
		LayoutInflater.from(context).inflate(R.layout.stuan_title, this);
		leftImage = (ImageView) findViewById(R.id.stuan_title_left_img);
		titleText = (TextView) findViewById(R.id.stuan_title_text);
		rightImage = (ImageView) findViewById(R.id.stuan_title_right_img);
		rightText = (TextView) findViewById(R.id.stuan_title_right_text);
		leftImage.setOnClickListener(new TitleFirstClickListener(this));
		rightImage.setOnClickListener(new TitleSecondClickListener(this));
		rightText.setOnClickListener(new TitleThirdClickListener(this));

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stuan_title);
		if (a.hasValue(R.styleable.stuan_title_drawableLeft)) {
			leftImage.setImageDrawable(a.getDrawable(R.styleable.stuan_title_drawableLeft));
		}
		// A missing textTitle gives null, which leaves the title empty.
		titleText.setText(a.getString(R.styleable.stuan_title_textTitle));
		if (a.hasValue(R.styleable.stuan_title_drawableTitle)) {
			// The title drawable is placed above the text.
			titleText.setCompoundDrawablesWithIntrinsicBounds(null, a.getDrawable(R.styleable.stuan_title_drawableTitle), null, null);
		}
		// 右侧按钮：有图片显示图片，有文字显示文字，都没有则隐藏
		if (a.hasValue(R.styleable.stuan_title_drawableRight)) {
			rightImage.setImageDrawable(a.getDrawable(R.styleable.stuan_title_drawableRight));
		} else {
			rightImage.setVisibility(View.GONE);
		}
		// Image and text are hidden independently, so with both attributes set both right views
		// show.
		if (a.hasValue(R.styleable.stuan_title_textRight)) {
			rightText.setText(a.getString(R.styleable.stuan_title_textRight));
		} else {
			rightText.setVisibility(View.GONE);
		}
		// The TypedArray must not be read after recycle.
		a.recycle();
	}

	public void setOnTitleClickListener(TitleBarListener listener) {
		clickListener = listener;
	}

	public void setTitleText(String text) {
		titleText.setText(text);
	}

	public void setTitleText(int resId) {
		titleText.setText(resId);
	}

	/**
	 * Sets both right views at once, overriding the hiding done from the attributes.
	 */
	public void setRightVisibility(int visibility) {
		rightImage.setVisibility(visibility);
		rightText.setVisibility(visibility);
	}

	public void setnRightClickable(boolean clickable) {
		rightImage.setClickable(clickable);
		rightText.setClickable(clickable);
	}

	/**
	 * Changes the left image's background, not its image drawable.
	 */
	public void setLeftImageViewBackgroundResource(int resId) {
		leftImage.setBackgroundResource(resId);
	}
}
