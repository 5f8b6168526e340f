package com.squareup.marketfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Like {@link android.widget.TextView} but uses {@link MarketFont.Weight} as its weight.
 *
 * <p>An {@link android.text.Spannable.Factory} is installed at construction, which
 * ensures that {@link StyleSpan}s in text are spanned with a Market typeface.
 *
 * <p><b>Attributes:</b>
 *
 * <ul>
 * <li><a id="attr_com_squareup_marketfont_MarketTextView_weight"/><b>
 * {@code weight}</b>: One of the values from {@link MarketFont.Weight}.</li>
 * </ul>
 */
@Deprecated public class MarketTextView extends AppCompatTextView {

    /**
     * Null until the constructor's setWeight, so that first call always applies the typeface.
     */
    private MarketFont.Weight weight;

    public MarketTextView(Context context) {
        this(context, null);
    }

    public MarketTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarketTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWeight(MarketUtils.getWeight(context, attrs, R.styleable.MarketTextView,
                R.styleable.MarketTextView_weight, defStyle));
    }

    public void setWeight(MarketFont.Weight weight) {
        // The same weight skips reinstalling the spannable factory and typeface.
        if (weight != this.weight) {
            this.weight = weight;
            MarketUtils.setTextViewTypeface(this, weight);
        }
    }

    @Override public void setTextAppearance(android.content.Context context, int resid) {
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
}
