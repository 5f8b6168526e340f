package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Strings;

/**
 * Transitions to a shorter text value when ellipsized. The long value is set via
 * {@link #setText(CharSequence)} and the short value via
 * {@link #setShortText(CharSequence)}. Allows viewing of the short value to also truncate.
 */
public class ShorteningTextView extends MarketTextView {

    private CharSequence shortText;
    private CharSequence longText;
    private boolean ellipsizeShortText;

    /**
     * Used to indicate when a measure pass is in progress. Calls to {@link #setText} during a measure
     * pass are necessarily from inside {@link #onMeasure}, updating the text in response to
     * ellipsizing state changes. These text changes caused by changes in ellipsizing state should not
     * internally reset the short text flags.
     */
    private boolean measuring;

    /**
     * Indicates that the short text value has been set.
     */
    private boolean shortened;

    /**
     * Indicates that we are in the state of showing no text at all. This can be set only if the short
     * text has also been set.
     */
    private boolean showingNothing;

    public ShorteningTextView(Context context) {
        this(context, null);
    }

    public ShorteningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShorteningTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ShorteningTextView, defStyle, 0);
        shortText = a.getText(R.styleable.ShorteningTextView_shortText);
        ellipsizeShortText = a.getBoolean(R.styleable.ShorteningTextView_ellipsizeShortText, true);
        a.recycle();

        setEllipsize(TextUtils.TruncateAt.END);
        setSingleLine(true);
    }

    @Override public void setText(CharSequence text, TextView.BufferType type) {
        // Outside a measure pass, new text clears both flags so the long text is tried again on
        // the next measure.
        if (!measuring) {
            reset();
            longText = text;
        }
        super.setText(text, type);
    }

    public void setShortText(CharSequence shortText) {
        if (shortened) setText(longText);
        reset();

        this.shortText = shortText;
        requestLayout();
        invalidate();
    }


    /**
     * @param truncateShortText true if the short text may itself be ellipsized. False if no text
     *                          should be shown when the short text does not fit either.
     */
    public void setShowShortTextWhenEllipsized(boolean truncateShortText) {
        if (shortened) setText(longText);
        reset();

        this.ellipsizeShortText = truncateShortText;
        requestLayout();
        invalidate();
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // With no short text, the long text is simply ellipsized as usual.
        if (Strings.isBlank(shortText)) {
            return;
        }

        // Guards the setText calls below so they do not reset the flags they are setting.
        measuring = true;

        // First stage: swap to the short text once. The flag stays set until reset, so later
        // passes never swap back.
        if (!shortened && isEllipsized()) {
            shortened = true;
            setText(shortText);

            // Measures again so the check below sees the layout of the short text, not the long
            // one.
            if (!ellipsizeShortText) {
                super.onMeasure(widthSpec, heightSpec);
            }
        }

        // Second stage: the short text still does not fit and may not be truncated, so nothing is
        // shown.
        if (!ellipsizeShortText && shortened && !showingNothing && isEllipsized()) {
            showingNothing = true;
            setText("");
        }

        measuring = false;
    }

    public boolean isShortened() {
        // Becomes false once the view has moved on to showing nothing.
        return shortened && !showingNothing;
    }

    public boolean isShowingNothing() {
        return showingNothing;
    }

    private boolean isEllipsized() {
        // Counts ellipsized characters on the first line only. It depends on the layout built by
        // super.onMeasure.
        return getLayout().getEllipsisCount(0) != 0;
    }

    private void reset() {
        shortened = false;
        showingNothing = false;
    }
}
