package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class BorderedScrollView extends ResponsiveScrollView {
  private final Paint paint;

  public BorderedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderedScrollView);
    // Falls back to black when borderColor is not set.
    int borderColor =
        a.getColor(R.styleable.BorderedScrollView_borderColor, context.getResources().getColor(
            android.R.color.black));
    a.recycle();

    paint = new Paint();
    // StrokeWidth 0 will draw a hairline.
    paint.setStrokeWidth(0);
    paint.setColor(borderColor);
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    int scrollY = getScrollY();
    // At scrollY 0 the content is at its top and no border is drawn.
    if (scrollY != 0) {
      // Draw the top border a scroll past its usual position to give the illusion that it is drawn
      // "on top" or "sticky". Add a small portion of a pixel to increase anti-aliasing and lighten
      // the stroke color.
      float scrollStickyBorder = scrollY + .1f;

      // Drawing follows the scroll offset, so y = scrollY is the visible top edge. At scrollY 240
      // the line lands at 240.1, just inside the top.
      canvas.drawLine(0, scrollStickyBorder, canvas.getWidth(), scrollStickyBorder, paint);
    }
  }
}
