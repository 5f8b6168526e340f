package com.squareup.marketfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Like {@link RadioButton}, but uses the {@link MarketFont.Weight}-specific fonts.
 *
 * <p><b>Attributes:</b>
 *
 * <ul>
 * <li><a id="attr_com_squareup_marketfont_MarketRadioButton_weight"/><b>
 * {@code weight}</b>: One of the values from {@link MarketFont.Weight}.</li>
 * </ul>
 */
@Deprecated public class MarketRadioButton extends AppCompatRadioButton {

    /**
     * Null until the constructor's setWeight, so that first call always applies the typeface.
     */
    private MarketFont.Weight weight;

    public MarketRadioButton(Context context) {
        this(context, null);
    }

    public MarketRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public MarketRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWeight(MarketUtils.getWeight(context, attrs, R.styleable.MarketRadioButton,
                R.styleable.MarketRadioButton_weight, defStyle));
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
}
