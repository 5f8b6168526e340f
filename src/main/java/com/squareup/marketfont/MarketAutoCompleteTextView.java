package com.squareup.marketfont;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * {@link AutoCompleteTextView} that uses {@link MarketFont.Weight} as its weight,
 * and can be set programmatically to {@linkplain #focusAndShowKeyboard() force focus and display the keyboard}.
 *
 * <p><b>Attributes:</b>
 *
 * <ul>
 * <li><a id="attr_com_squareup_marketfont_MarketAutoCompleteTextView_weight"/><b>
 * {@code weight}</b>: One of the values from {@link MarketFont.Weight}.</li>
 * </ul>
 */
// noinspection DeprecatedIsStillUsed
@Deprecated public class MarketAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Stays null until the constructor's setWeight call, so that first call always installs the
     * typeface.
     */
    private MarketFont.Weight weight;
    /**
     * Set by focusAndShowKeyboard. If the window isn't focused yet, it stays set so that
     * onWindowFocusChanged can retry.
     */
    private boolean showKeyboardDelayed = false;

    public MarketAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public MarketAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public MarketAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWeight(
                MarketUtils.getWeight(context, attrs, R.styleable.MarketAutoCompleteTextView,
                        R.styleable.MarketAutoCompleteTextView_weight, defStyle));
    }

    public void setWeight(MarketFont.Weight weight) {
        // An unchanged weight skips reinstalling the spannable factory and typeface.
        if (weight != this.weight) {
            this.weight = weight;
            MarketUtils.setTextViewTypeface(this, weight);
        }
    }

    @Override public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // The superclass applies the appearance's typeface. The Market one is then reapplied,
        // keeping whatever bold and italic that typeface carries.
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
                // Posting defers the input method request until after the current focus callback
                // returns.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(MarketAutoCompleteTextView.this, InputMethodManager.SHOW_IMPLICIT);
                });
            }

            // Cleared even when this view isn't focused, so each call gets one attempt once the
            // window has focus.
            showKeyboardDelayed = false;
        }
    }
}
