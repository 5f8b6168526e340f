package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Gives the specified Views within this LinearLayout left and right margins that together
 * take the given percent of the LinearLayout's width.
 *
 * Do this by tagging the Views you want affected with {@link #KEY}.
 */
public class TagPercentMarginLinearLayout extends LinearLayout {
  public static final String KEY = "PERCENT_MARGIN_HERE";
  private final float paddingPercentage;

  public TagPercentMarginLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagPercentMarginLinearLayout);

    // The default 0.5 gives half the width to the two margins combined.
    paddingPercentage = a.getFloat(R.styleable.TagPercentMarginLinearLayout_marginPercentage, 0.5f);

    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The spec size is used as is. A 1000 px width at 0.5 gives 250 px on each side.
    int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

    // Each side gets half of the percentage of the available width.
    int paddingDp = (int) (availableWidth * paddingPercentage / 2.0f);

    // Set the margins.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      Object tag = child.getTag();

      // Only String tags equal to KEY are affected. Other views keep their margins.
      if (tag instanceof String && tag.equals(KEY)) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.leftMargin = paddingDp;
        params.rightMargin = paddingDp;
      }
    }

    // Margins are written before measuring so this same pass uses them.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
