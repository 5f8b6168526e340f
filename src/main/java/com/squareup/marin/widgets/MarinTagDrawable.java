/*
 * Draws a tag glyph, large or medium, with its label text rotated -45 degrees about the drawable's
 * center. The overrides feed the inherited layout: the text box spans the full intrinsic height,
 * its width is a fixed dp value per size, and its x position is the horizontal center pushed right
 * by a 1 dp bump. The shadow's horizontal offset is the negated 45-degree shadow dimension, and
 * drawing wraps the text in a save and restore so the rotation stays local.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.R;
import com.squareup.util.Views;

public class MarinTagDrawable extends MarinLabeledGlyphDrawable {

  /** Constants used to calculate the width and position of the text bounding box. */

  private static final float LARGE_TEXT_WIDTH_DP = 33.0f;
  private static final float LARGE_TEXT_BUMP_DP = 1.0f;
  private static final float MEDIUM_TEXT_WIDTH_DP = 26.0f;
  private static final float MEDIUM_TEXT_BUMP_DP = 1.0f;

  /**
   * Degrees passed to Canvas.rotate, where positive is clockwise, so this turns the text
   * counterclockwise.
   */
  private static final float GEN_ROTATE_ANGLE = -45.0f;

  public MarinTagDrawable(Context context) {
    super(context);
  }

  @Override protected void doDrawText(Canvas canvas) {
    // Integer division happens before the float conversion, so an odd width such as 45 gives a
    // pivot of 22, not 22.5.
    final float cx = getIntrinsicWidth() / 2;
    final float cy = getIntrinsicHeight() / 2;

    // The rotation must be undone after the text is drawn, or anything drawn later on this canvas
    // would also be rotated.
    canvas.save();
    canvas.rotate(GEN_ROTATE_ANGLE, cx, cy);

    canvas.drawText(text, textXPosition, textYPosition, textPaint);
    canvas.restore();
  }

  @Override protected float fetchTextShadowDx(Resources resources) {
    return -resources.getDimensionPixelSize(R.dimen.glyph_shadow_dx_45_angle);
  }

  @Override protected int calculateTextBoundTop(boolean isLargeText, int densityDpi) {
    return 0;
  }

  @Override protected int calculateTextBoundBottom(boolean isLargeText, int densityDpi) {
    return getIntrinsicHeight();
  }

  @Override protected int calculateTextBoundWidth(boolean isLargeText, int densityDpi) {
    return Views.dpToPxRounded(isLargeText ? LARGE_TEXT_WIDTH_DP : MEDIUM_TEXT_WIDTH_DP,
        densityDpi);
  }

  @Override protected int calculateTextPositionX(boolean isLargeText, int densityDpi) {
    final float dpBump = isLargeText ? LARGE_TEXT_BUMP_DP : MEDIUM_TEXT_BUMP_DP;
    final int pxBump = Views.dpToPxRounded(dpBump, densityDpi);
    // Both bumps are 1 dp, so the offset from center is the same for either size; only the density
    // changes its pixel value.
    return getIntrinsicWidth() / 2 + pxBump;
  }

  @Override protected GlyphTypeface.Glyph getGlyph(boolean isLargeText) {
    return isLargeText ? GlyphTypeface.Glyph.TAG_LARGE : GlyphTypeface.Glyph.TAG_MEDIUM;
  }

  @Override public void setAlpha(int alpha) {}

  @Override public void setColorFilter(ColorFilter cf) {}
}
