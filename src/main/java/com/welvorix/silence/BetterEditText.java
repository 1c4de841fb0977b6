/*
 * Turns an EditText into an inline title editor once setTitle supplies the starting text and
 * attaches its listeners. Typing recolours the text when it differs from that original. While the
 * field is focused and not empty, a clear icon sits at its right end, and tapping it empties the
 * field. Done or Back submits, reporting the original and edited text to an EditListener and
 * handing focus to the parent view.
 */
package com.welvorix.silence;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cocosw.bottomsheet.u;
import com.cocosw.bottomsheet.w;

public class BetterEditText extends EditText implements TextWatcher, View.OnFocusChangeListener,
		View.OnTouchListener, TextView.OnEditorActionListener {

	private Drawable clearIcon;
	private int iconSize;
	private String originalText;
	private String currentText;
	private EditListener listener;
	private int defaultColor;
	private int changedColor;

	public BetterEditText(Context context) {
		super(context);
	}

	public BetterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BetterEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Converts dp to whole pixels for the given density; 32 dp at density 1.5 gives 48.
	 */
	public static int dpToPx(float dp, DisplayMetrics displayMetrics) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				displayMetrics));
	}

	/**
	 * Hides the icon, reports both texts, then moves focus to the parent, which must be a View or
	 * the cast fails.
	 */
	private void submit() {
		setClearIconVisible(false);
		String newName = getText().toString();
		if (listener != null)
			listener.onSubmit(originalText, newName);
		((View) getParent()).requestFocus();
	}

	@Override
	public void afterTextChanged(Editable edit) {
		// Both fields stay null until setTitle runs, so edits before that are ignored.
		if (currentText == null || originalText == null) {
			return;
		}
		currentText = edit.toString();
		setClearIconVisible(!TextUtils.isEmpty(edit));
		if (currentText == null || originalText.equals(currentText)) {
			setTextColor(defaultColor);
		} else {
			setTextColor(changedColor);
		}
		if (listener != null) {
			listener.onTextChanged(currentText);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
			submit();
			handled = true;
		}
		return handled;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && listener != null) {
			listener.onFocus();
		}
		this.setClearIconVisible(hasFocus);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Back submits before the IME consumes the key, and the event still goes on to the
		// superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			submit();
		}
		return super.onKeyPreIme(keyCode, event);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Index 2 is the right-hand compound drawable; after setTitle it is set only while the
		// clear icon is shown.
		Drawable x = getCompoundDrawables()[2];
		if (x != null) {
			// A finger lifted within iconSize of the right padding edge counts as a tap on the
			// icon; returning false leaves normal touch handling in place.
			if (event.getAction() == MotionEvent.ACTION_UP
					&& event.getX() > (getWidth() - getPaddingRight() - iconSize)) {
				setText("");
			}
		}
		return false;
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable x = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], x,
				getCompoundDrawables()[3]);
	}

	public void setListener(EditListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		setImeOptions(EditorInfo.IME_ACTION_DONE);
		setOnEditorActionListener(this);

		Resources res = getContext().getResources();
		// An icon already set in the layout is kept; otherwise a default is loaded, and either one
		// is sized to 32 dp square.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = res.getDrawable(w.bs_ic_clear_light);
		}
		iconSize = dpToPx(32, res.getDisplayMetrics());
		clearIcon.setBounds(0, 0, iconSize, iconSize);
		setOnTouchListener(this);
		addTextChangedListener(this);
		setOnFocusChangeListener(this);

		defaultColor = res.getColor(u.bet_default_color);
		changedColor = res.getColor(u.bet_changed_color);

		// originalText is set before setText so the resulting afterTextChanged passes its guard
		// and applies the default colour; the icon that call shows is hidden again just after.
		originalText = title;
		currentText = title;
		setText(originalText);
		setClearIconVisible(false);
	}

}
