/*
 * Splits its content area into two equal halves, side by side or stacked, according to the
 * required android:orientation attribute. onMeasure gives every child the same exact half-size
 * spec. onLayout then places child i at i times that size from the top-left padding corner, so the
 * first child fills one half and the second fills the other.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** A layout that can be oriented horizontally or vertically to be divided in half. */
public class HalfAndHalfLayout extends ViewGroup {
  private Orientation orientation;

  public HalfAndHalfLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HalfAndHalfLayout);
    // android:orientation is an enum attribute with horizontal as 0 and vertical as 1, which
    // matches the ordinal order of Orientation. The -1 default marks the attribute as absent.
    int orientationInt = a.getInt(R.styleable.HalfAndHalfLayout_android_orientation, -1);
    if (orientationInt == -1) {
      throw new IllegalStateException(
          "HalfAndHalfLayout requires an android:orientation specified");
    } else {
      orientation = Orientation.values()[orientationInt];
    }
    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    // Children get exact sizes whatever the parent's mode. For example, a horizontal layout 401 px
    // wide with no padding gives each child 200 px by the full height.
    widthMeasureSpec = MeasureSpec.makeMeasureSpec(getChildWidth(width), MeasureSpec.EXACTLY);
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(getChildHeight(height), MeasureSpec.EXACTLY);

    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      child.measure(widthMeasureSpec, heightMeasureSpec);
    }
    setMeasuredDimension(width, height);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childLeft = getPaddingLeft();
    int childTop = getPaddingTop();
    // Uses the same helpers as onMeasure, applied to the final bounds, so the size placed here
    // matches the size measured.
    int childWidth = getChildWidth(r - l);
    int childHeight = getChildHeight(b - t);

    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      int currentChildLeft = childLeft;
      int currentChildTop = childTop;
      if (orientation == Orientation.VERTICAL) {
        currentChildTop = i * childHeight + currentChildTop;
      } else {
        currentChildLeft = i * childWidth + currentChildLeft;
      }
      child.layout(
          currentChildLeft, currentChildTop, currentChildLeft + childWidth,
          currentChildTop + childHeight);
    }
  }

  private int getChildHeight(final int height) {
    int childHeight = height - getPaddingTop() - getPaddingBottom();
    if (orientation == Orientation.VERTICAL) {
      // The right shift truncates odd sizes: 401 becomes 200, and one pixel stays unused.
      childHeight = childHeight >> 1; // Divide by two
    }
    return childHeight;
  }

  private int getChildWidth(final int width) {
    int childWidth = width - getPaddingLeft() - getPaddingRight();
    if (orientation != Orientation.VERTICAL) {
      childWidth = childWidth >> 1; // Divide by two
    }
    return childWidth;
  }

  private enum Orientation {
    HORIZONTAL,

    VERTICAL;
  }
}
