package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Two children side by side (or one above the other, with a vertical {@code orientation}). The
 * primary child ({@code primaryChild}, the first by default) takes {@code childDimen} pixels or,
 * without it, {@code childPercentage} of the room (half by default); the other child takes the
 * rest. Gone children take no room.
 */
public class PairLayout extends ViewGroup {
  /** Which of the two children is the primary one. */
  public enum Child {
    FIRST,
    SECOND
  }

  private final int orientation;
  private int primaryChild;
  private int childDimen;
  private float childPercentage;

  public PairLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PairLayout);
    try {
      orientation = a.getInt(R.styleable.PairLayout_android_orientation, LinearLayout.HORIZONTAL);
      primaryChild = a.getInt(R.styleable.PairLayout_primaryChild, 0);
      childDimen = a.getDimensionPixelSize(R.styleable.PairLayout_childDimen, -1);
      childPercentage = a.getFloat(R.styleable.PairLayout_childPercentage, 0.5f);
    } finally {
      a.recycle();
    }
  }

  public void setPrimaryChild(Child child) {
    primaryChild = child.ordinal();
    requestLayout();
  }

  /** The primary child takes {@code percentage} of the room (and no fixed size any more). */
  public void setChildPercentage(float percentage) {
    childDimen = -1;
    childPercentage = percentage;
    requestLayout();
  }

  private boolean isHorizontal() {
    return orientation == LinearLayout.HORIZONTAL;
  }

  private View primary() {
    return getChildCount() > primaryChild ? getChildAt(primaryChild) : null;
  }

  private View secondary() {
    int index = primaryChild == 0 ? 1 : 0;
    return getChildCount() > index ? getChildAt(index) : null;
  }

  private static boolean shows(View child) {
    return child != null && child.getVisibility() != GONE;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    int room = Math.max(0, isHorizontal() ? width : height);

    View primary = primary();
    View secondary = secondary();
    int primarySize = 0;
    if (shows(primary)) {
      primarySize = shows(secondary)
          ? (childDimen >= 0 ? Math.min(childDimen, room) : (int) (room * childPercentage))
          : room;
    }
    int secondarySize = shows(secondary) ? room - primarySize : 0;

    int crossMax = 0;
    if (shows(primary)) crossMax = Math.max(crossMax, measurePart(primary, primarySize,
        widthMeasureSpec, heightMeasureSpec));
    if (shows(secondary)) crossMax = Math.max(crossMax, measurePart(secondary, secondarySize,
        widthMeasureSpec, heightMeasureSpec));

    int measuredWidth;
    int measuredHeight;
    if (isHorizontal()) {
      measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
      measuredHeight = resolveSize(crossMax + getPaddingTop() + getPaddingBottom(),
          heightMeasureSpec);
    } else {
      measuredWidth = resolveSize(crossMax + getPaddingLeft() + getPaddingRight(),
          widthMeasureSpec);
      measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  /** Measures {@code child} to {@code size} along the pair; returns its size across. */
  private int measurePart(View child, int size, int widthMeasureSpec, int heightMeasureSpec) {
    LayoutParams lp = child.getLayoutParams();
    int exact = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    if (isHorizontal()) {
      child.measure(exact, getChildMeasureSpec(heightMeasureSpec,
          getPaddingTop() + getPaddingBottom(), lp.height));
      return child.getMeasuredHeight();
    } else {
      child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
          lp.width), exact);
      return child.getMeasuredWidth();
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int position = isHorizontal() ? getPaddingLeft() : getPaddingTop();
    // The children lie in their index order, whichever of them is the primary one.
    for (int i = 0; i < getChildCount() && i < 2; i++) {
      View child = getChildAt(i);
      if (!shows(child)) continue;
      if (isHorizontal()) {
        child.layout(position, getPaddingTop(), position + child.getMeasuredWidth(),
            getPaddingTop() + child.getMeasuredHeight());
        position += child.getMeasuredWidth();
      } else {
        child.layout(getPaddingLeft(), position, getPaddingLeft() + child.getMeasuredWidth(),
            position + child.getMeasuredHeight());
        position += child.getMeasuredHeight();
      }
    }
  }
}
