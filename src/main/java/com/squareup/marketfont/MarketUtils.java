/*
 * Gives the Market text views their weight and typeface: getWeight picks a weight from the view's
 * weight attribute or from marketWeight in its textAppearance, and setTextViewTypeface applies
 * that weight through a spannable factory, a typeface and paint flags.
 */
package com.squareup.marketfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.ui.utils.fonts.FontUtilsKt;

@Deprecated
public final class MarketUtils {

  /**
   * Sentinel for an absent attribute; -1 is never a valid weight ordinal.
   */
  private static final int ATTR_NOT_FOUND = -1;

  private static final int[] ANDROID_ATTR_TEXT_APPEARANCE = { android.R.attr.textAppearance };
  private static final int[] MARKET_WEIGHT_ATTR = { R.attr.marketWeight };

  public static MarketFont.Weight getWeight(Context context, AttributeSet attrs, int[] styleableArray,
      int styleableWeightId, int defStyle) {

    int weightFromStyleAttr = getWeightFromStyles(context, attrs, styleableArray,
        styleableWeightId, defStyle);
    int weightFromTextAppearance = getMarketWeightFromTextAppearance(context, attrs, defStyle);

    // Setting both sources is an error rather than letting one silently win.
    if (weightFromStyleAttr != ATTR_NOT_FOUND && weightFromTextAppearance != ATTR_NOT_FOUND) {
      throw new IllegalStateException("marketWeight and weight cannot both be set for the same view.");
    }

    if (weightFromStyleAttr == ATTR_NOT_FOUND && weightFromTextAppearance == ATTR_NOT_FOUND) {
      return MarketFont.Weight.DEFAULT;
    }

    int selectedWeight = weightFromStyleAttr == ATTR_NOT_FOUND ? weightFromTextAppearance : weightFromStyleAttr;

    // The integer is used as an ordinal: 2 selects MEDIUM, and a value outside 0 to 3 throws
    // ArrayIndexOutOfBoundsException.
    return MarketFont.Weight.values()[selectedWeight];
  }

  public static void setTextViewTypeface(TextView textView, MarketFont.Weight weight) {
    // Edit mode skips all typeface work.
    if (textView.isInEditMode()) return;

    Context context = textView.getContext();

    // A fresh factory on each call keeps later setText calls on the new weight; the old typeface
    // is then read so its bold and italic carry over.
    textView.setSpannableFactory(new MarketSpannableFactory(context, weight));
    Typeface originalTypeface = textView.getTypeface();
    Typeface typeface = MarketTypeface.getTypeface(context, weight, originalTypeface);
    textView.setTypeface(typeface);

    MarketUtils.configureOptimalPaintFlags(textView.getPaint());
  }

  public static void configureOptimalPaintFlags(Paint paint) {
    FontUtilsKt.configureOptimalTextFlags(paint);
  }

  public static TextView.BufferType ensureSpannableTextType(CharSequence text, TextView.BufferType bufferType) {
    // With NORMAL, a SpannedString skips the spannable factory; SPANNABLE sends it through so its
    // StyleSpans are replaced.
    if (bufferType == TextView.BufferType.NORMAL && text instanceof SpannedString) {
      bufferType = TextView.BufferType.SPANNABLE;
    }

    return bufferType;
  }

  private static int getWeightFromStyles(Context context, AttributeSet attrs, int[] styleableArray,
      int styleableWeightId, int defStyle) {
    // Reads the view's own weight from XML or its default style, recycling the array on every
    // path.
    TypedArray values = context.obtainStyledAttributes(attrs, styleableArray, defStyle, 0);

    try {
      return values.getInteger(styleableWeightId, ATTR_NOT_FOUND);
    } finally {
      values.recycle();
    }
  }

  private static int getMarketWeightFromTextAppearance(Context context, AttributeSet attrs, int defStyle) {
    TypedArray textAppearanceAttr = context.obtainStyledAttributes(attrs, ANDROID_ATTR_TEXT_APPEARANCE, defStyle, 0);

    if (textAppearanceAttr == null) {
      return ATTR_NOT_FOUND;
    }

    try {
      int styleResourceId = textAppearanceAttr.getResourceId(0, ATTR_NOT_FOUND);

      // Reads marketWeight from the style named by textAppearance.
      TypedArray styleAttrs = context.obtainStyledAttributes(styleResourceId, MARKET_WEIGHT_ATTR);
      if (styleAttrs == null) {
        return ATTR_NOT_FOUND;
      }

      try {
        return styleAttrs.getInteger(0, ATTR_NOT_FOUND);
      } finally {
        styleAttrs.recycle();
      }
    } finally {
      textAppearanceAttr.recycle();
    }
  }

  private MarketUtils() {
  }
}
