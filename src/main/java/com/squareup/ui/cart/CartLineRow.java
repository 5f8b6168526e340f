/*
 * Draws a single horizontal rule as a separator row; its thickness, padding and color come from
 * dimension and color resources read once at construction.
 */
package com.squareup.ui.cart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.marin.R;

public class CartLineRow extends View {
  private Paint linePaint;
  private int lineStroke;

  public CartLineRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CartLineRow(Context context) {
    super(context);
    init();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The line is centered vertically, so extra height given by layout is split evenly above and
    // below it.
    int linePosY = getHeight() / 2;

    canvas.drawLine(getPaddingLeft(), linePosY, getWidth() - getPaddingRight(), linePosY,
        linePaint);
  }

  private void init() {
    Resources resources = getResources();
    int paddingLR = resources.getDimensionPixelSize(R.dimen.marin_cart_item_gutter);
    int paddingTB = resources.getDimensionPixelSize(R.dimen.marin_gap_multiline_padding);
    lineStroke = resources.getDimensionPixelSize(com.squareup.orderentry.R.dimen.cart_line_height);

    // lineStroke for the line and paddingTB for each side
    setMinimumHeight(lineStroke + paddingTB + paddingTB);
    // onDraw reads the horizontal padding to inset the line's ends; with a 2px stroke and 8px
    // vertical padding, the minimum height is 2 + 8 + 8 = 18px.
    setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

    linePaint = new Paint();
    linePaint.setColor(resources.getColor(R.color.marin_dark_gray));
    linePaint.setStrokeWidth(lineStroke);
  }
}
