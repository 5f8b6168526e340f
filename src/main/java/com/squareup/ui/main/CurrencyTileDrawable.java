package com.squareup.ui.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A square tile of {@code size} pixels showing a currency symbol in its middle: what flies from
 * the keypad to the cart when a keyed-in amount is added.
 */
public class CurrencyTileDrawable extends Drawable {
  /** The symbol's height, as a share of the tile's side. */
  private static final float TEXT_SIZE_RATIO = 0.5f;
  /** The corner radius, as a share of the tile's side. */
  private static final float CORNER_RATIO = 0.1f;

  private final String symbol;
  private final int size;
  private final Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF tile = new RectF();
  private final Rect textBounds = new Rect();

  public CurrencyTileDrawable(Context context, String symbol, int size) {
    this.symbol = symbol;
    this.size = size;
    tilePaint.setColor(context.getResources().getColor(com.squareup.marin.R.color.marin_blue));
    textPaint.setColor(context.getResources().getColor(com.squareup.marin.R.color.marin_white));
    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(size * TEXT_SIZE_RATIO);
    setBounds(0, 0, size, size);
  }

  @Override public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    tile.set(bounds);
    float corner = Math.min(bounds.width(), bounds.height()) * CORNER_RATIO;
    canvas.drawRoundRect(tile, corner, corner, tilePaint);
    // Centered on the symbol's own glyph bounds, so it sits in the middle whatever its font metrics.
    textPaint.getTextBounds(symbol, 0, symbol.length(), textBounds);
    canvas.drawText(symbol, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(),
        textPaint);
  }

  @Override public int getIntrinsicWidth() {
    return size;
  }

  @Override public int getIntrinsicHeight() {
    return size;
  }

  @Override public void setAlpha(int alpha) {
    tilePaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    tilePaint.setColorFilter(colorFilter);
    textPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
