package com.squareup.marin.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.squareup.marin.R;

/**
 * Paints borders along the sides of a view, chosen by flags: 1 left, 2 top, 4 right, 8 bottom.
 * The width is a dimension resource; the color starts as the Marin divider gray. Top and bottom
 * borders can be inset from the sides. Borders lie just inside the painted bounds, or just outside
 * them after {@link #drawBorderOutside()}.
 */
public class BorderPainter {
  public static final int LEFT = 1;
  public static final int TOP = 2;
  public static final int RIGHT = 4;
  public static final int BOTTOM = 8;

  private final View view;
  private final Paint paint = new Paint();
  private int borders;
  private int borderWidth;
  private int leftInset;
  private int rightInset;
  private boolean outside;

  /** Borders one divider (1px) wide. */
  public BorderPainter(View view) {
    this(view, R.dimen.marin_divider_width_1px);
  }

  public BorderPainter(View view, int borderWidthResId) {
    this.view = view;
    paint.setColor(view.getResources().getColor(R.color.marin_divider_gray));
    setBorderWidth(view.getResources().getDimensionPixelSize(borderWidthResId));
  }

  /** Borders of the color resource {@code colorResId}. */
  public BorderPainter(View view, int borderWidthResId, int colorResId) {
    this(view, borderWidthResId);
    paint.setColor(view.getResources().getColor(colorResId));
  }

  /** Borders are painted just inside the bounds (the default). */
  public void drawBorderInside() {
    outside = false;
  }

  /** Borders are painted just outside the bounds, as a shadow along them. */
  public void drawBorderOutside() {
    outside = true;
  }

  public void addBorder(int border) {
    borders |= border;
  }

  public void clearBorders() {
    borders = 0;
  }

  public void setColor(int color) {
    paint.setColor(color);
  }

  /** Sets the width in pixels (the layouts pass the size of their divider dimension). */
  public void setBorderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
  }

  /** Insets top and bottom borders by {@code insetSize} on the left and the right. */
  public BorderPainter setHorizontalInsets(int insetSize) {
    leftInset = insetSize;
    rightInset = insetSize;
    return this;
  }

  public BorderPainter setRightInset(int rightInset) {
    this.rightInset = rightInset;
    return this;
  }

  /** Borders multiply with what lies under them instead of covering it. */
  public void setMultiply() {
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
  }

  public void drawBorders(Canvas canvas) {
    drawBorders(canvas, 0, 0, view.getWidth(), view.getHeight());
  }

  /** Paints the borders along the sides of {@code child}, a child of the view, where it lies. */
  public void drawChildBorders(Canvas canvas, View child) {
    drawBorders(canvas, child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
  }

  private void drawBorders(Canvas canvas, int left, int top, int right, int bottom) {
    if (outside) {
      left -= borderWidth;
      top -= borderWidth;
      right += borderWidth;
      bottom += borderWidth;
    }
    if ((borders & TOP) != 0) {
      canvas.drawRect(left + leftInset, top, right - rightInset, top + borderWidth, paint);
    }
    if ((borders & BOTTOM) != 0) {
      canvas.drawRect(left + leftInset, bottom - borderWidth, right - rightInset, bottom, paint);
    }
    if ((borders & LEFT) != 0) {
      canvas.drawRect(left, top, left + borderWidth, bottom, paint);
    }
    if ((borders & RIGHT) != 0) {
      canvas.drawRect(right - borderWidth, top, right, bottom, paint);
    }
  }
}
