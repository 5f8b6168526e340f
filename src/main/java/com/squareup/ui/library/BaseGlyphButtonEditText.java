/*
 * Wraps a text field of type T together with an inline glyph button and a touch region, all
 * inflated from a layout id passed in by the caller. That layout must hold views with the
 * glyph_edit_text_field, inline_button and touch_region ids. The constructor applies styled
 * attributes for text, hint, IME options, input type, the button glyph with its color, background
 * and hint, and an optional leading glyph. Most public methods forward straight to the text field,
 * while click listeners go to the touch region. Text and focus survive recreation through
 * SavedState.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.text.HasSelectableText;
import com.squareup.text.SelectionWatcher;
import com.squareup.util.Views;
import com.squareup.widgets.CheatSheet;
import com.squareup.widgets.EmailSuggestionHandler;
import com.squareup.widgets.pos.R;

public class BaseGlyphButtonEditText<T extends EditText & HasSelectableText> extends
		FrameLayout implements HasSelectableText, EmailSuggestionHandler.SuggestionListener {

	/**
	 * Protected so subclasses can reach the field directly; getEditText returns the same instance.
	 */
	protected final T textField;
	private final SquareGlyphView inlineButtonView;
	private final View touchRegion;

	public BaseGlyphButtonEditText(Context context, AttributeSet attrs, int layout_id) {
		super(context, attrs);
		inflate(context, layout_id, this);

		textField = Views.findById(this, R.id.glyph_edit_text_field);

		inlineButtonView = Views.findById(this, R.id.inline_button);
		touchRegion = Views.findById(this, R.id.touch_region);

		Views.expandTouchArea(this, textField);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GlyphButtonEditText);
		// Calls the overridden setText below, so any initial text leaves the cursor at its end.
		setText(a.getText(R.styleable.GlyphButtonEditText_android_text));
		setHint(a.getText(R.styleable.GlyphButtonEditText_android_hint));
		textField.setVisibility(VISIBLE);
		// Defaults when the attribute is absent: no IME action and plain text input.
		setImeOptions(a.getInt(R.styleable.GlyphButtonEditText_android_imeOptions, EditorInfo.IME_ACTION_NONE));
		setInputType(a.getInt(R.styleable.GlyphButtonEditText_android_inputType, InputType.TYPE_CLASS_TEXT));

		// Without attributes the button shows RIGHT_CARET in white on the inline selector
		// background.
		GlyphTypeface.Glyph buttonGlyph =
				Views.getEnum(a, R.styleable.GlyphButtonEditText_buttonGlyph, GlyphTypeface.Glyph.ALL_GLYPHS,
						GlyphTypeface.Glyph.RIGHT_CARET);
		int buttonGlyphColorResId =
				a.getResourceId(R.styleable.GlyphButtonEditText_buttonGlyphColor, android.R.color.white);
		Drawable buttonBackground =
				a.getDrawable(R.styleable.GlyphButtonEditText_buttonGlyphBackground);
		if (buttonBackground == null) {
			buttonBackground =
					getResources().getDrawable(com.squareup.marin.R.drawable.marin_selector_glyph_button_inline);
		}

		// Restore the horizontal padding after setting the background.
		inlineButtonView.setGlyph(buttonGlyph);
		inlineButtonView.setGlyphColorRes(buttonGlyphColorResId);
		int paddingLeft = inlineButtonView.getPaddingLeft();
		int paddingRight = inlineButtonView.getPaddingRight();
		// Padding is read before this call because setting a background can replace the view's
		// padding; vertical padding ends up zero.
		inlineButtonView.setBackgroundDrawable(buttonBackground);
		inlineButtonView.setPadding(paddingLeft, 0, paddingRight, 0);

		// The button hint is attached to the touch region, the view that receives clicks, not to
		// the glyph view.
		CheatSheet.setup(touchRegion, a.getText(R.styleable.GlyphButtonEditText_buttonGlyphHint));

		// The edit field shows a leading glyph if one is supplied.
		GlyphTypeface.Glyph glyph =
				Views.getEnum(a, R.styleable.GlyphButtonEditText_glyph, GlyphTypeface.Glyph.ALL_GLYPHS, null);
		if (glyph != null) {
			ColorStateList glyphColor = a.getColorStateList(R.styleable.GlyphButtonEditText_sq_glyphColor);
			if (glyphColor == null) {
				glyphColor = ColorStateList.valueOf(getResources().getColor(com.squareup.marin.R.color.marin_dark_gray));
			}
			SquareGlyphDrawable glyphDrawable = new SquareGlyphDrawable.Builder(getResources())
					.glyph(glyph)
					.colorStateList(glyphColor)
					.build();
			// The leading glyph goes in the left position; the three null arguments clear any
			// other compound drawables.
			textField.setCompoundDrawablesWithIntrinsicBounds(glyphDrawable, null, null, null);
		}

		a.recycle();
	}

	public void setInputType(int input) {
		textField.setInputType(input);
	}

	/**
	 * Only the text field's focus changes are reported, not the frame's.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener onFocus) {
		textField.setOnFocusChangeListener(onFocus);
	}

	/**
	 * The listener is set on the touch region instead of this frame, so only clicks landing there
	 * reach it.
	 */
	@Override
	public void setOnClickListener(OnClickListener onClick) {
		touchRegion.setOnClickListener(onClick);
	}

	public void setOnEditorActionListener(DebouncedOnEditorActionListener onEditorAction) {
		textField.setOnEditorActionListener(onEditorAction);
	}

	@Override
	public void addSelectionWatcher(SelectionWatcher watcher) {
		textField.addSelectionWatcher(watcher);
	}

	@Override
	public void removeSelectionWatcher(SelectionWatcher watcher) {
		textField.removeSelectionWatcher(watcher);
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		textField.addTextChangedListener(watcher);
	}

	/**
	 * Returns the underlying text field.
	 */
	public T getEditText() {
		return textField;
	}

	/**
	 * Sets the view's hint.
	 *
	 * @param hint The new hint for the view, or null to clear it.
	 */
	public void setHint(String hint) {
		textField.setHint(hint);
	}

	@Override
	public void removeTextChangedListener(TextWatcher watcher) {
		textField.removeTextChangedListener(watcher);
	}

	@Override
	public int getSelectionStart() {
		return textField.getSelectionStart();
	}

	@Override
	public int getSelectionEnd() {
		return textField.getSelectionEnd();
	}

	@Override
	public void setSelection(int start, int stop) {
		textField.setSelection(start, stop);
	}

	/**
	 * Affects only the button views; the text field stays editable.
	 */
	public void setButtonEnabled(boolean enabled) {
		touchRegion.setEnabled(enabled);
		inlineButtonView.setEnabled(enabled);
	}

	/**
	 * Disables the frame, the text field and both button views together.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textField.setEnabled(enabled);
		setButtonEnabled(enabled);
	}

	@Override
	public void setText(CharSequence text) {
		// Moves the cursor to the end: for "abc" the selection becomes (3, 3). The int overload
		// below does not move it.
		textField.setText(text);
		int len = textField.getText().length();
		textField.setSelection(len, len);
	}

	@Override
	public Editable getText() {
		return textField.getText();
	}

	@Override
	public void postRestartInput() {
		textField.postRestartInput();
	}

	@Override
	public void setKeyListener(KeyListener keyListener) {
		textField.setKeyListener(keyListener);
	}

	public void append(CharSequence text) {
		textField.append(text);
	}

	public void setText(int resId) {
		textField.setText(resId);
	}

	public void setHint(int resid) {
		textField.setHint(resid);
	}

	public void setHint(CharSequence hint) {
		textField.setHint(hint);
	}

	public void setImeOptions(int imeOptions) {
		textField.setImeOptions(imeOptions);
	}

	public void setButtonVisibility(int visible) {
		inlineButtonView.setVisibility(visible);
	}

	/**
	 * This focuses the text edit field, not the button.
	 */
	public void requestEditFocus() {
		textField.requestFocus();
	}

	/**
	 * Stores the text as a plain String, so spans are not kept, plus whether the field had focus.
	 */
	@Override protected Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), textField.getText().toString(), textField.isFocused());
	}

	@Override protected void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state to come from onSaveInstanceState above.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Sets text directly on the field, so unlike setText(CharSequence) the cursor is not moved
		// to the end.
		textField.setText(ss.text);
		if (ss.isFocused) {
			// Focus is requested in a posted runnable, after the current restore pass finishes.
			post(() -> textField.requestFocus());
		}
	}

	private static class SavedState extends BaseSavedState {

		public final static Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

		private final String text;
		private final boolean isFocused;

		private SavedState(Parcelable superState, String text, boolean isFocused) {
			super(superState);
			this.text = text;
			this.isFocused = isFocused;
		}

		/**
		 * Reads in the same order writeToParcel writes: superclass state, text, then the focus
		 * flag as 1 or 0.
		 */
		private SavedState(Parcel in) {
			super(in);
			this.text = in.readString();
			this.isFocused = in.readInt() == 1;
		}

		@Override public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(text);
			out.writeInt(isFocused ? 1 : 0);
		}
	}
}
