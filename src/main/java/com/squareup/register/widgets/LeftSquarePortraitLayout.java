package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A square view on the left and some other view on the right.
 */
public class LeftSquarePortraitLayout extends ViewGroup {
  public LeftSquarePortraitLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
    int totalHeight = MeasureSpec.getSize(heightMeasureSpec);

    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom();

    // Expects at least two children, and any beyond the second are ignored. If either is missing,
    // measuring fails on null.
    View child1 = getChildAt(0);
    View child2 = getChildAt(1);

    int heightMinusTop = totalHeight - paddingTop;
    int widthMinusSides = totalWidth - paddingLeft - paddingRight;
    int child2Width = widthMinusSides;

    int unspecifiedWidth = MeasureSpec.makeMeasureSpec(widthMinusSides, MeasureSpec.UNSPECIFIED);
    // For child2, the bottom padding is subtracted from the height limit.
    int child2HeightSpec = MeasureSpec.makeMeasureSpec(heightMinusTop - paddingBottom, MeasureSpec.AT_MOST);
    child2.measure(unspecifiedWidth, child2HeightSpec);

    // Recalculate child1's width. Use the smaller of the maximum width it can have (whole thing but minus
    // bottom padding) and the maximum width that can possibly be left over for child2
    int child1SizeMin = Math.min(heightMinusTop - paddingBottom, child2Width);
    // Example with a 500x200 spec and padding of 10 on every side: heightMinusTop is 190 and
    // widthMinusSides is 480. child1 becomes min(180, 480) = 180 square, which leaves child2 300
    // wide.
    int wh = MeasureSpec.makeMeasureSpec(child1SizeMin, MeasureSpec.EXACTLY);
    child1.measure(wh, wh);
    child2Width -= child1SizeMin;

    // Remeasure child2 with the new size only if it wouldn't no-op with the same size
    if (child2Width != child2.getMeasuredWidth()) {
      child2.measure(MeasureSpec.makeMeasureSpec(child2Width, MeasureSpec.EXACTLY), child2HeightSpec);
    }

    setMeasuredDimension(totalWidth, totalHeight);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View child1 = getChildAt(0);
    View child2 = getChildAt(1);

    int h = getMeasuredHeight();
    int paddingLeft = getPaddingLeft();

    // child1 is centered in the full measured height, so the top and bottom padding don't shift
    // it.
    int child1Top = (h - child1.getMeasuredHeight()) / 2;
    int child1Right = child1.getMeasuredWidth() + paddingLeft;
    int child1Bottom = child1Top + child1.getMeasuredHeight();

    child1.layout(paddingLeft,  child1Top, child1Right, child1Bottom);

    // child2 starts at child1's right edge, inset by child2's own left padding, and its right edge
    // is pulled in by its right padding.
    int child2Left = child1Right + child2.getPaddingLeft();
    int child2VPadding = h / 2 - child2.getMeasuredHeight() / 2;

    int child2Right = child1Right + child2.getMeasuredWidth() - child2.getPaddingRight();
    int child2Bottom = child2VPadding + child2.getMeasuredHeight();

    child2.layout(child2Left, child2VPadding, child2Right, child2Bottom);
  }
}
