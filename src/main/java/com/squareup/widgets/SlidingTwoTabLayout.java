package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is a horizontal two-tab layout with a sliding indicator in the bottom
 * to show the active selection.
 * <p/>
 * Inflate the SlidingTwoTabLayout with two children of the same type
 * (e.g. TextViews, Buttons, ImageViews, etc). Specify the background
 * of the SlidingTwoTabLayout to be the color you wish to have show
 * when neither child is active. Specify an active color when
 * defining a selector state list as the background for your active
 * view.
 */
public class SlidingTwoTabLayout extends PairLayout {

  private Paint indicatorPaint = new Paint();
  private int indicatorColor;
  private int indicatorHeight;
  private float offset;

  protected View leftTab;
  protected View rightTab;

  public SlidingTwoTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTwoTabLayout);

    // Defaults to opaque black when no indicatorColor is given.
    indicatorColor = a.getColor(R.styleable.SlidingTwoTabLayout_indicatorColor, 0xFF000000);
    // The value -1 means the attribute is missing. indicatorHeight is required and its absence
    // throws.
    indicatorHeight = a.getDimensionPixelSize(R.styleable.SlidingTwoTabLayout_indicatorHeight, -1);

    if (indicatorHeight == -1) {
      throw new IllegalStateException("Must supply indicatorHeight for SlidingTwoTabLayout!");
    }
    a.recycle();

    indicatorPaint.setColor(indicatorColor);

    setPrimaryChild(Child.FIRST);
    setChildPercentage(.5f);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Expects the two children in XML order. Index 0 is the left tab.
    leftTab = getChildAt(0);
    rightTab = getChildAt(1);
  }

  /**
   * Offset percentage of the indicator, measured in number of tabs
   * to the right of the left-most tab. (e.g. 0 = at the left-most tab,
   * 1 = all the way to the right tab)
   *
   * @param percentage percentage offset.
   */
  public void setOffset(float percentage) {
    // Not clamped. Values outside 0 to 1 draw the indicator past the tabs.
    offset = percentage;
    invalidate();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    // Drawn after the children so the indicator sits on top of them, as a band indicatorHeight
    // pixels tall at the bottom edge.
    super.dispatchDraw(canvas);

    int canvasHeight = getHeight();
    int canvasWidth = getWidth();

    // Integer division: a 601 px width gives 300 px tabs. For a 600 px width and offset 0.5, the
    // indicator spans 150 to 450.
    int singleTabWidth = canvasWidth / 2;
    int offsetLeft = (int) (singleTabWidth * offset);
    canvas.drawRect(offsetLeft, canvasHeight - indicatorHeight, offsetLeft + singleTabWidth,
        canvasHeight, indicatorPaint);
  }
}
