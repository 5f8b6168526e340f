package com.squareup.marketfont;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * {@link EditText} that uses {@link MarketFont.Weight} as its weight,
 * and provides methods for programmatically setting focus and showing the keyboard.
 *
 * <p><b>Attributes:</b>
 *
 * <ul>
 * <li><a id="attr_com_squareup_marketfont_MarketEditText_weight"/><b>
 * {@code weight}</b>: One of the values from {@link MarketFont.Weight}.</li>
 * </ul>
 */
@Deprecated
public class MarketEditText extends AppCompatEditText {

    /**
     * Assigned only in the constructor; this class has no setter, so the weight is fixed after
     * construction.
     */
    private MarketFont.Weight weight;
    /**
     * Set by focusAndShowKeyboard. If the window isn't focused yet, it stays set so that
     * onWindowFocusChanged can retry.
     */
    private boolean showKeyboardDelayed = false;

    public MarketEditText(Context context) {
        this(context, null);
    }

    public MarketEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MarketEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        weight = MarketUtils.getWeight(context, attrs, R.styleable.MarketEditText,
                R.styleable.MarketEditText_weight, defStyle);
        MarketUtils.setTextViewTypeface(this, weight);
    }

    @Override public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // Setting an appearance replaces the typeface, so the Market one goes back on, keeping the
        // appearance's bold and italic.
        MarketUtils.setTextViewTypeface(this, weight);
    }

    public MarketFont.Weight getWeight() {
        return weight;
    }

    /**
     * Ensures that {@link #setText(CharSequence)}, if called with a {@link SpannedString}, is
     * turned into a {@link Spannable}, so that the
     * {@link #setSpannableFactory(Spannable.Factory) spannable factory} applies to it.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, MarketUtils.ensureSpannableTextType(text, type));
    }

    @Override
    protected void onDetachedFromWindow() {
        // TextView is itself a pre-draw listener, so this view's own registration is removed
        // before the superclass detaches.
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * <p>Sets focus on this field and shows the keyboard.</p>
     *
     * <p>If focus isn't available when invoked, will repeat when focus is available.</p>
     */
    public void focusAndShowKeyboard() {
        requestFocus();
        showKeyboardDelayed = true;
        maybeShowKeyboard();
    }

    @Override public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        maybeShowKeyboard();

    }

    private void maybeShowKeyboard() {
        // Without window focus nothing happens and the flag survives for the next focus change.
        if (showKeyboardDelayed && hasWindowFocus()) {
            if (isFocused()) {
                final Handler handler = new Handler(Looper.getMainLooper());
                // Posting defers the input method request until after the current focus callback
                // returns.
                handler.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(MarketEditText.this, InputMethodManager.SHOW_IMPLICIT);
                });
            }

            // Cleared even when this view isn't focused, so each call gets one attempt once the
            // window has focus.
            showKeyboardDelayed = false;
        }
    }
}
