/*
 * Lays out two children: a square header centered at the top and a body below it. The body is
 * measured first at its natural height. The header then takes the leftover height, capped at the
 * inner width. Finally the body is remeasured to fill whatever the header left.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TopSquarePortraitLayout extends ViewGroup {
  public TopSquarePortraitLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Sets default dimensions, which setMeasuredDimension replaces at the end.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom();
    View header = getChildAt(0);
    View body = getChildAt(1);

    // Make the body wide enough.
    int bodyWidth = widthSize - paddingLeft - paddingRight;
    int bodyWidthMeasureSpec = MeasureSpec.makeMeasureSpec(bodyWidth, MeasureSpec.EXACTLY);

    // Measure the body to see how tall it really wants to be.
    int bodyHeight = heightSize - paddingTop - paddingBottom;
    // UNSPECIFIED lets the body report its natural height instead of being squeezed to the
    // available space.
    int bodyHeightMeasureSpec = MeasureSpec.makeMeasureSpec(bodyHeight, MeasureSpec.UNSPECIFIED);
    body.measure(bodyWidthMeasureSpec, bodyHeightMeasureSpec);

    // Make the header a square that fits in the remaining space.
    int headerHeightTaken = Math.min(bodyHeight - body.getMeasuredHeight(), bodyWidth);
    // Example: 400 wide, 1000 tall, no padding, body wants 300, so the side is min(700, 400) =
    // 400. Using the same EXACTLY spec for width and height makes the header square.
    int headerHeightMeasureSpec = MeasureSpec.makeMeasureSpec(headerHeightTaken, MeasureSpec.EXACTLY);
    header.measure(headerHeightMeasureSpec, headerHeightMeasureSpec);

    // Use any remaining space to expand the body.
    bodyHeight = bodyHeight - headerHeightTaken;
    // Continuing the example, the body is remeasured at exactly 600. A body whose natural height
    // already fills the gap is not measured twice.
    if (bodyHeight != body.getMeasuredHeight()) {
      bodyHeightMeasureSpec = MeasureSpec.makeMeasureSpec(bodyHeight, MeasureSpec.EXACTLY);
      body.measure(bodyWidthMeasureSpec, bodyHeightMeasureSpec);
    }

    setMeasuredDimension(widthSize, heightSize);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View header = getChildAt(0); // First added child.
    View body = getChildAt(1); // Second added child.

    // The header is centered against the full measured width, while the body is placed from the
    // left padding.
    int centerX = (getMeasuredWidth() - header.getMeasuredWidth()) / 2;
    int headerTop = getPaddingTop();
    int headerRight = centerX + header.getMeasuredWidth();
    int headerBottom = headerTop + header.getMeasuredHeight();
    header.layout(centerX, headerTop, headerRight, headerBottom);

    int bodyLeft = getPaddingLeft();
    // The body starts directly below the header.
    int bodyTop = headerBottom;
    int bodyRight = bodyLeft + body.getMeasuredWidth();
    int bodyBottom = bodyTop + body.getMeasuredHeight();
    body.layout(bodyLeft, bodyTop, bodyRight, bodyBottom);
  }
}
