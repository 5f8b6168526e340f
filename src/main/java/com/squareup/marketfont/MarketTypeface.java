/*
 * Resolves a Market typeface for a weight, optionally taking bold and italic from an existing
 * typeface, and loads it through FontsCompatKt.getFont.
 */
package com.squareup.marketfont;

import android.content.Context;
import android.graphics.Typeface;

import com.squareup.ui.utils.fonts.FontsCompatKt;

@Deprecated
public final class MarketTypeface {
  public static Typeface getTypeface(Context context) {
    return getTypeface(context, MarketFont.Weight.DEFAULT);
  }

  public static Typeface getTypeface(Context context, MarketFont.Weight weight) {
    return getTypeface(context, weight, null);
  }

  public static Typeface getTypeface(Context context, MarketFont.Weight weight,
      Typeface originalTypeface) {
    // A null original counts as neither bold nor italic, so the plain weight's upright font is
    // used.
    return getTypeface(context, weight, originalTypeface != null && originalTypeface.isBold(),
        originalTypeface != null && originalTypeface.isItalic());
  }

  public static Typeface getTypeface(Context context, MarketFont.Weight weight,
      boolean bold, boolean italic) {
    // With bold set, any weight resolves to a BOLD resource.
    int resourceId = MarketFont.Weight.resourceIdFor(weight, bold, italic);

    return FontsCompatKt.getFont(context, resourceId);
  }
}
