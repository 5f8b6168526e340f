package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A horizontal row in which every child's layout height is set to the tallest measured child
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
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // The new height takes effect on a later layout pass, because this measure has already
      // finished. With no children, nothing changes.
      layoutParams.height = maxHeight;
      view.setLayoutParams(layoutParams);
    }
  }
}
