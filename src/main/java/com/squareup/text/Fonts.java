package com.squareup.text;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/** Fits text to a space, centers it, and spaces its paragraphs. */
public final class Fonts {
  private Fonts() {
  }

  /**
   * The largest whole text size from {@code minTextSize} to {@code maxTextSize} at which
   * {@code text} is no wider than {@code targetWidth}; {@code minTextSize} when even that is too
   * wide. The paint's own size is left as it was.
   */
  public static int getFittedTextSize(Paint paint, CharSequence text, int targetWidth,
      float minTextSize, float maxTextSize) {
    float originalSize = paint.getTextSize();
    int low = (int) Math.ceil(minTextSize);
    int high = (int) Math.floor(maxTextSize);
    int best = low;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      paint.setTextSize(mid);
      if (paint.measureText(text, 0, text.length()) <= targetWidth) {
        best = mid;
        low = mid + 1;
      } else {
        high = mid - 1;
      }
    }
    paint.setTextSize(originalSize);
    return best;
  }

  /** Sets the paint's text size to {@link #getFittedTextSize}. */
  public static void autoFitText(Paint paint, String text, int targetWidth, float minTextSize,
      float maxTextSize) {
    paint.setTextSize(getFittedTextSize(paint, text, targetWidth, minTextSize, maxTextSize));
  }

  /**
   * Sets the paint's text size so that {@code text} spans {@code widthRatio} of the width of
   * {@code bounds}, larger or smaller than the size it had.
   */
  public static void autoFitText(Paint paint, String text, Rect bounds, float widthRatio) {
    paint.setTextSize(100f);
    float width = paint.measureText(text);
    if (width > 0) {
      paint.setTextSize(100f * bounds.width() * widthRatio / width);
    }
  }

  /** The baseline at which one line drawn with the paint is centered from top to bottom. */
  public static float getYForCenteredText(Paint paint, float top, float bottom) {
    Paint.FontMetrics metrics = paint.getFontMetrics();
    return (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
  }

  /**
   * Makes each blank line between paragraphs ("\n\n") only as tall as the dimension
   * {@code spacingDimenId}, so paragraphs sit closer than a full empty line apart.
   */
  public static CharSequence addSectionBreaks(Resources resources, CharSequence text,
      int spacingDimenId) {
    int spacing = resources.getDimensionPixelSize(spacingDimenId);
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    String plain = text.toString();
    for (int i = plain.indexOf("\n\n"); i >= 0; i = plain.indexOf("\n\n", i + 2)) {
      builder.setSpan(new AbsoluteSizeSpan(spacing), i + 1, i + 2,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }

  public static CharSequence addSectionBreaks(Resources resources, int textId,
      int spacingDimenId) {
    return addSectionBreaks(resources, resources.getText(textId), spacingDimenId);
  }
}
