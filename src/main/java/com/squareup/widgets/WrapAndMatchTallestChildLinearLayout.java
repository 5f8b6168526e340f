package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A horizontal row in which every child is measured at the tallest measured child
 * height.
 */
public class WrapAndMatchTallestChildLinearLayout extends LinearLayout {

  public WrapAndMatchTallestChildLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(HORIZONTAL);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int maxHeight = Integer.MIN_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      maxHeight = Math.max(getChildAt(i).getMeasuredHeight(), maxHeight);
    }

    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      // Re-measure each child at the tallest height within this same pass. With no children,
      // nothing changes.
      view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
    }
  }
}
