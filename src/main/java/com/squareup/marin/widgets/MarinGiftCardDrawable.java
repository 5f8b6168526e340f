/*
 * Supplies the gift-card glyph and the geometry of its text area to the labeled-glyph base class.
 * Each hook chooses between the large and medium dp constants and converts that value to pixels
 * for the given density with Views.dpToPxRounded. For example, the large center x of 21.5 dp at
 * 320 dpi is 21.5 × 320 / 160 = 43 px.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.graphics.Canvas;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.util.Views;

public class MarinGiftCardDrawable extends MarinLabeledGlyphDrawable {
  /**
   * The dp values for each size locate the text's horizontal center, its width and its top and
   * bottom bounds within the glyph.
   */
  private static final float LARGE_CENTER_X_DP = 21.5f;
  private static final float LARGE_TEXT_WIDTH_DP = 29.5f;
  private static final float LARGE_TEXT_TOP_DP = 23.5f;
  private static final float LARGE_TEXT_BOTTOM_DP = 39f;

  private static final float MEDIUM_CENTER_X_DP = 18.5f;
  private static final float MEDIUM_TEXT_WIDTH_DP = 24.0f;
  private static final float MEDIUM_TEXT_TOP_DP = 13.5f;
  private static final float MEDIUM_TEXT_BOTTOM_DP = 37.5f;

  public MarinGiftCardDrawable(Context context) {
    super(context);
  }

  @Override public void doDrawText(Canvas canvas) {
    // Draws the text at the position fields held by the base class, with no further adjustment.
    canvas.drawText(text, textXPosition, textYPosition, textPaint);
  }

  @Override protected int calculateTextBoundTop(boolean useLargeSize, int densityDpi) {
    return Views.dpToPxRounded(useLargeSize ? LARGE_TEXT_TOP_DP : MEDIUM_TEXT_TOP_DP,
        densityDpi);
  }

  @Override protected int calculateTextBoundBottom(boolean useLargeSize, int densityDpi) {
    return Views.dpToPxRounded(useLargeSize ? LARGE_TEXT_BOTTOM_DP : MEDIUM_TEXT_BOTTOM_DP,
        densityDpi);
  }

  @Override protected int calculateTextBoundWidth(boolean useLargeSize, int densityDpi) {
    return Views.dpToPxRounded(useLargeSize ? LARGE_TEXT_WIDTH_DP : MEDIUM_TEXT_WIDTH_DP,
        densityDpi);
  }

  @Override protected int calculateTextPositionX(boolean useLargeSize, int densityDpi) {
    return Views.dpToPxRounded(useLargeSize ? LARGE_CENTER_X_DP : MEDIUM_CENTER_X_DP,
        densityDpi);
  }

  @Override protected GlyphTypeface.Glyph getGlyph(boolean useLargeSize) {
    return useLargeSize ? GlyphTypeface.Glyph.GIFT_CARD_LARGE : GlyphTypeface.Glyph.GIFT_CARD_MEDIUM;
  }
}
