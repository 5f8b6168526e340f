/*
 * LinearLayout that hands all border drawing to a BorderPainter. The border width and the initial
 * border flags come from XML attributes in the constructor. Each setter changes the painter and
 * then calls invalidate so the change shows on the next draw, and dispatchDraw paints the borders
 * after the children so they sit on top.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.marin.R;

public class BorderedLinearLayout extends LinearLayout {
  private final BorderPainter borderPainter;

  public BorderedLinearLayout(Context context) {
    this(context, null);
  }

  public BorderedLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderedLinearLayout);
    // getResourceId yields a dimension resource id, not a pixel size, and falls back to
    // marin_divider_width_1dp; BorderPainter is given that id.
    int borderWidth = ta.getResourceId(R.styleable.BorderedLinearLayout_marinBorderWidth,
        R.dimen.marin_divider_width_1dp);
    borderPainter = new BorderPainter(this, borderWidth);
    // When the borders attribute is absent, getInt returns 0 and that is passed as the initial
    // flags.
    borderPainter.addBorder(ta.getInt(R.styleable.BorderedLinearLayout_borders, 0));

    // All attribute reads happen before recycling; ta must not be touched after this.
    ta.recycle();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    // Children draw first, so borders are painted over any child that reaches the edges.
    super.dispatchDraw(canvas);
    borderPainter.drawBorders(canvas);
  }

  /**
   * Sets this layout to draw top and/or bottom borders. Any previously set
   * borders will be cleared.
   */
  public void setHorizontalBorders(boolean top, boolean bottom) {
    // Clearing first makes this a replacement rather than a merge: (true, false) leaves only flag
    // 2 set, and (false, false) leaves no borders at all.
    clearBorders();
    if (top) {
      addBorder(2);
    }
    if (bottom) {
      addBorder(8);
    }
  }

  /** Sets the color of the borders to the designated color. */
  public void setBorderColor(int borderColor) {
    borderPainter.setColor(borderColor);
    invalidate();
  }

  /** Adds the given border flag to the borders drawn by this layout. */
  public void addBorder(int border) {
    borderPainter.addBorder(border);
    invalidate();
  }

  public void clearBorders() {
    borderPainter.clearBorders();
    invalidate();
  }

  protected void setBorderWidth(int borderWidth) {
    borderPainter.setBorderWidth(borderWidth);
    invalidate();
  }

  protected void setHorizontalInsets(int insetSize) {
    borderPainter.setHorizontalInsets(insetSize);
    invalidate();
  }

  protected void setHorizontalBordersRightInset(int rightInset) {
    borderPainter.setRightInset(rightInset);
    invalidate();
  }

  protected void setBordersToMultiply() {
    borderPainter.setMultiply();
    invalidate();
  }
}
