package com.squareup.register.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * A {@link android.graphics.drawable.Drawable} that renders a {@link String} with a specific
 * {@link Typeface}, size and color onto a {@link android.graphics.Canvas}. It can also
 * render a single-color drop shadow.
 *
 * Its intrinsic size is twice the width of the text, and the height of the text plus the shadow
 * fudge.
 */
public class StringDrawable extends Drawable {
  /**
   * The shadow has no x offset and a y offset equal to its radius.
   */
  private static final float SHADOW_OFFSET = 0f;

  private final String string;
  private final TextPaint textPaint;
  private final Rect textBounds = new Rect();
  private final float shadowFudge;

  private float textX;
  private float textY;
  private boolean dirty = true;

  public StringDrawable(String string, Float textSizePixels, Typeface typeface, int textColor,
                        float shadowRadius, float shadowFudge) {
    this.string = string;
    this.shadowFudge = shadowFudge;

    // textSizePixels is unboxed, so a null size throws NullPointerException.
    textPaint = new TextPaint(Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(textSizePixels);
    textPaint.setTypeface(typeface);
    textPaint.setColor(textColor);
    textPaint.setShadowLayer(shadowRadius, SHADOW_OFFSET, shadowRadius, Color.GRAY);
    // Bounds are measured once, since the string never changes.
    textPaint.getTextBounds(string, 0, string.length(), textBounds);
  }

  @Override public void draw(Canvas canvas) {
    // Layout is computed lazily; any bounds change marks it dirty again.
    if (dirty) layoutNow();
    canvas.drawText(string, textX, textY, textPaint);
  }

  @Override public int getIntrinsicHeight() {
    return Math.round(textBounds.height() + shadowFudge);
  }

  @Override public int getIntrinsicWidth() {
    // Text is drawn from one intrinsic width left of the right edge, so it fills the left half of
    // this box.
    return textBounds.width() * 2;
  }

  /**
   * Alpha and color filters are ignored, and getOpacity reports TRANSLUCENT regardless.
   */
  @Override public void setAlpha(int alpha) {
    // no-op
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    // no-op
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    dirty = true;
  }

  private void layoutNow() {
    // Assumes no padding.
    Rect viewBounds = getBounds();
    // Find the baseline; we need to nudge things down a bit to account for the
    // shadow.
    float baselineY = viewBounds.bottom
        - (viewBounds.height() - textBounds.height()) / 2f
        - shadowFudge;
    // The x-origin is one intrinsic width left of the right edge of the view.
    textX = viewBounds.right - getIntrinsicWidth();
    textY = baselineY;
    dirty = false;
  }
}
