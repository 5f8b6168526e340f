/*
 * Builds the Spannable a text view stores, swapping each StyleSpan for the span
 * MarketSpanKt.marketSpanFor returns for the factory's context, its weight and that span's style.
 */
package com.squareup.marketfont;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

@Deprecated
public final class MarketSpannableFactory extends Spannable.Factory {

    private final Context context;
    private final MarketFont.Weight weight;

    public MarketSpannableFactory(Context context, MarketFont.Weight weight) {
        this.context = context;
        this.weight = weight;
    }

    @Override public Spannable newSpannable(CharSequence source) {
        // Plain text has no style spans to replace.
        if (!(source instanceof Spanned)) {
            return super.newSpannable(source);
        }

        // Copies the source so the caller's own spans are left untouched.
        Spannable spannable = new SpannableStringBuilder(source);
        StyleSpan[] spans = spannable.getSpans(0, spannable.length(), StyleSpan.class);
        for (StyleSpan originalSpan : spans) {
            // Start and end are read before removal, since a detached span no longer reports its
            // range; the replacement covers the same characters.
            int start = spannable.getSpanStart(originalSpan);
            int end = spannable.getSpanEnd(originalSpan);
            spannable.removeSpan(originalSpan);
            spannable.setSpan(MarketSpanKt.marketSpanFor(context, weight, originalSpan.getStyle()), start, end, 0);
        }

        return spannable;
    }
}
