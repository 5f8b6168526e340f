/*
 * Lays out exactly three children in a row, each taking the share of the width given by three
 * percentage attributes that must all be set and add up to 100. The constructor checks the
 * percentages and onFinishInflate caches the children. onMeasure turns the percentages into exact
 * child widths, and onLayout places each child after the previous one using those measured widths,
 * starting at the left padding.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Horizontal layout with three children where width of each child is set by a percentage. */
public class HorizontalThreeChildLayout extends ViewGroup {
  private static final int UNSET = -1;

  private final int firstChildPercentage;
  private final int secondChildPercentage;
  private final int thirdChildPercentage;

  private View firstChild;
  private View secondChild;
  private View thirdChild;

  public HorizontalThreeChildLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalThreeChildLayout);
    firstChildPercentage =
        a.getInteger(R.styleable.HorizontalThreeChildLayout_firstChildPercentage, UNSET);
    secondChildPercentage =
        a.getInteger(R.styleable.HorizontalThreeChildLayout_secondChildPercentage, UNSET);
    thirdChildPercentage =
        a.getInteger(R.styleable.HorizontalThreeChildLayout_thirdChildPercentage, UNSET);

    // A missing attribute keeps the UNSET default and fails here, before the sum is checked.
    if (firstChildPercentage == UNSET
        || secondChildPercentage == UNSET
        || thirdChildPercentage == UNSET) {
      throw new IllegalArgumentException("Must set child percentage");
    }

    int totalPercentage = firstChildPercentage + secondChildPercentage + thirdChildPercentage;
    if (totalPercentage != 100) {
      throw new IllegalArgumentException(
          "Percentages must sum to 100 but sums to " + totalPercentage);
    }

    a.recycle();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (getChildCount() != 3) {
      throw new IllegalStateException(
          "HorizontalThreeChildLayout requires exactly trhee children, but currently has "
              + getChildCount());
    }

    // onMeasure measures these cached children, so it relies on inflation having finished first.
    firstChild = getChildAt(0);
    secondChild = getChildAt(1);
    thirdChild = getChildAt(2);
  }

  @SuppressWarnings("SuspiciousNameCombination")
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

    int firstChildPercentWidth = Math.round(measuredWidth * firstChildPercentage / 100f);
    // Get rid of first child's padding addition when measuring. (we only care about align left in
    // this layout).
    int firstChildWidth = firstChildPercentWidth - getPaddingLeft();

    // The left padding is taken out of the first child only. With padding 20, a 300 px share
    // measures 280 and, placed from x=20, still ends at 300.
    widthMeasureSpec = MeasureSpec.makeMeasureSpec(firstChildWidth, MeasureSpec.EXACTLY);
    // The height spec passes through unchanged, and the layout's height becomes the tallest
    // child's measured height.
    firstChild.measure(widthMeasureSpec, heightMeasureSpec);

    int secondChildWidth = Math.round(measuredWidth * secondChildPercentage / 100f);

    widthMeasureSpec = MeasureSpec.makeMeasureSpec(secondChildWidth, MeasureSpec.EXACTLY);
    secondChild.measure(widthMeasureSpec, heightMeasureSpec);

    // The third child takes whatever remains, so rounding never leaves a gap or an overflow. For
    // example, a width of 333 with 33/33/34 gives 110, 110 and 113.
    int thirdChildWidth = measuredWidth - secondChildWidth - firstChildPercentWidth; // Leftover
    widthMeasureSpec = MeasureSpec.makeMeasureSpec(thirdChildWidth, MeasureSpec.EXACTLY);
    thirdChild.measure(widthMeasureSpec, heightMeasureSpec);

    int maxHeight =
        Math.max(firstChild.getMeasuredHeight(), secondChild.getMeasuredHeight());
    maxHeight =
        Math.max(maxHeight, thirdChild.getMeasuredHeight());

    setMeasuredDimension(measuredWidth, maxHeight);
  }

  @SuppressWarnings("SuspiciousNameCombination")
  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childLeft = getPaddingLeft();
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      int currentChildRight = childLeft + child.getMeasuredWidth();
      // Each child sits at the top edge at its measured size, and the next child begins where this
      // one ends.
      child.layout(childLeft, 0, currentChildRight, child.getMeasuredHeight());
      childLeft = currentChildRight;
    }
  }
}
