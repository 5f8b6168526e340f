/*
 * Places each visible child centered in the frame at its measured size, replacing FrameLayout's
 * gravity-based placement while measuring stays with FrameLayout. A child whose LayoutParams carry
 * a non-negative centerOffsetLeft is centered horizontally on that x instead. The LayoutParams
 * overrides make every child carry this class's LayoutParams, which read the offset from XML.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame whose children are centered in it. A child whose layout params give
 * {@code centerOffsetLeft} has its center that far from the left edge instead of in the middle.
 */
public class CenteredFrameLayout extends FrameLayout {

  public CenteredFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    int height = bottom - top;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      int centerX = width / 2;
      ViewGroup.LayoutParams params = child.getLayoutParams();
      // A negative offset, the default -1, keeps the middle. An offset of 0 is a real value: it
      // puts the child's center on the left edge, so half the child lies outside.
      if (params instanceof LayoutParams && ((LayoutParams) params).centerOffsetLeft >= 0) {
        centerX = ((LayoutParams) params).centerOffsetLeft;
      }
      // Example: with a width of 300 and a child 100 wide, centerX 150 gives left 100. With an
      // offset of 40, left is -10.
      int childLeft = centerX - childWidth / 2;
      // Vertical placement ignores the offset and padding. A child taller than the frame gets a
      // negative top, e.g. a height of 200 with a child 260 tall gives a top of -30.
      int childTop = (height - childHeight) / 2;
      child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }
  }

  @Override public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  /**
   * Children added without params fill the frame and have no offset.
   */
  @Override protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new LayoutParams(p);
  }

  /**
   * Params of any other class fail this check, so the framework rebuilds them through the copying
   * generateLayoutParams, which leaves the offset at -1.
   */
  @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  /** A child's params: {@code centerOffsetLeft}, or -1 to center it. */
  public static class LayoutParams extends FrameLayout.LayoutParams {
    public int centerOffsetLeft = -1;

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CenteredFrameLayout_LayoutParams);
      try {
        // An absent attribute reads as -1, so the child stays centered.
        centerOffsetLeft = a.getDimensionPixelSize(
            R.styleable.CenteredFrameLayout_LayoutParams_centerOffsetLeft, -1);
      } finally {
        a.recycle();
      }
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }
}
