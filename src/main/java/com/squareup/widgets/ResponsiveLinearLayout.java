package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout that says, through {@code isResponsive} (true unless its XML says otherwise),
 * whether it follows the size it is given, like {@link ResponsiveScrollView}. A responsive layout
 * given an exact height stretches its last child into the space its content leaves.
 */
public class ResponsiveLinearLayout extends LinearLayout {
  private final boolean isResponsive;

  public ResponsiveLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResponsiveView);
    try {
      isResponsive = a.getBoolean(R.styleable.ResponsiveView_isResponsive, true);
    } finally {
      a.recycle();
    }
  }

  public boolean isResponsive() {
    return isResponsive;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!isResponsive || getOrientation() != VERTICAL || getChildCount() == 0) return;
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) return;

    int used = getPaddingTop() + getPaddingBottom();
    for (int i = 0; i < getChildCount(); i++) {
      android.view.View child = getChildAt(i);
      if (child.getVisibility() == GONE) continue;
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      used += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }
    int spare = MeasureSpec.getSize(heightMeasureSpec) - used;
    android.view.View last = getChildAt(getChildCount() - 1);
    if (spare <= 0 || last.getVisibility() == GONE) return;
    last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(last.getMeasuredHeight() + spare, MeasureSpec.EXACTLY));
  }
}
