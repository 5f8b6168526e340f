/*
 * A span that turns on the font's tabular-figures feature both when text is measured and when it
 * is drawn, so widths and drawing agree.
 */
package com.squareup.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Draws digits at one width (tabular figures), so that amounts in a column line up. */
public final class TabularSpan extends MetricAffectingSpan {
  private static final String TABULAR_FIGURES = "tnum";

  @Override public void updateMeasureState(TextPaint paint) {
    apply(paint);
  }

  @Override public void updateDrawState(TextPaint paint) {
    apply(paint);
  }

  /**
   * Appends the feature to any existing settings, comma-separated, and adds nothing when it is
   * already there, so repeated calls don't grow the string.
   */
  private static void apply(TextPaint paint) {
    String settings = paint.getFontFeatureSettings();
    if (settings == null || settings.isEmpty()) {
      paint.setFontFeatureSettings("'" + TABULAR_FIGURES + "'");
    } else if (!settings.contains(TABULAR_FIGURES)) {
      paint.setFontFeatureSettings(settings + ", '" + TABULAR_FIGURES + "'");
    }
  }
}
