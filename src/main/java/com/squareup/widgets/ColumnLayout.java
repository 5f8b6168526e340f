/*
 * Builds either a plain vertical LinearLayout or, in two-column mode, a horizontal row holding two
 * vertical column layouts made in the constructor. In two-column mode each child added from
 * outside goes into one of the columns, alternating left then right, so the left column takes the
 * extra child when the count is odd. Removal by index relies on that same alternation. The
 * addingColumns flag lets the constructor place the two columns directly on this layout without
 * them being rerouted.
 */
package com.squareup.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout that displays its children as a single column or evenly
 * spaced in a (left-right) two column layout.
 *
 * With "two columns", this layout places children according to this rule:
 * <li>The total number of views is even - each column will contain half<li/>
 * <li>The total number of views is odd - the left (first) column will be size (total + 1) / 2<li/>
 */
public class ColumnLayout extends LinearLayout {

  private final boolean twoColumns;
  private final int marginBetweenColumns;
  /**
   * Both column fields stay null in single-column mode, which is why the column methods check them
   * before use.
   */
  private LinearLayout leftColumnLayout;
  private LinearLayout rightColumnLayout;
  /**
   * True only while the constructor adds the two columns. ViewGroup's two-argument addView calls
   * the three-argument overload below, so without this flag the columns would be routed into the
   * columns instead of onto this layout.
   */
  private boolean addingColumns = false;

  public ColumnLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColumnLayout);
    twoColumns = a.getBoolean(R.styleable.ColumnLayout_twoColumns, true);
    marginBetweenColumns = a.getDimensionPixelSize(
        R.styleable.ColumnLayout_sq_marginBetweenColumns, 0);
    Drawable horizontalDivider = a.getDrawable(R.styleable.ColumnLayout_sq_horizontalDivider);
    Drawable verticalDivider = a.getDrawable(R.styleable.ColumnLayout_sq_verticalDivider);
    a.recycle();

    if (twoColumns) {
      setOrientation(HORIZONTAL);
      setDividerDrawable(verticalDivider);
      int verticalDividerWidth = (verticalDivider != null) ? verticalDivider.getIntrinsicWidth()
          : 0;

      leftColumnLayout = createColumn(context);
      rightColumnLayout = createColumn(context);
      setHorizontalDividersPerColumn(horizontalDivider, horizontalDivider);

      LayoutParams lparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.f);
      LayoutParams rparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.f);
      // Offsets the right column by the configured gap plus the divider's intrinsic width: a 16px
      // margin and a 2px divider give an 18px left margin.
      rparams.setMargins(marginBetweenColumns + verticalDividerWidth, 0, 0, 0);

      addingColumns = true;
      super.addView(leftColumnLayout, lparams);
      super.addView(rightColumnLayout, rparams);
      addingColumns = false;
    } else {
      setOrientation(VERTICAL);
      setDividerDrawable(horizontalDivider);
    }
  }

  /**
   * Sets each column's divider between its stacked children; does nothing in single-column mode,
   * where no columns exist.
   */
  public void setHorizontalDividersPerColumn(Drawable leftDivider, Drawable rightDivider) {
    if (leftColumnLayout != null && rightColumnLayout != null) {
      leftColumnLayout.setDividerDrawable(leftDivider);
      rightColumnLayout.setDividerDrawable(rightDivider);
    }
  }

  public boolean isTwoColumn() {
    return twoColumns;
  }

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (addingColumns || !twoColumns) {
      super.addView(child, index, params);
    } else if (leftColumnLayout != null && rightColumnLayout != null) {
      // Equal counts send the child left, otherwise right, giving left, right, left and so on;
      // with 5 children the left column holds 3 and the right 2. The index argument plays no part
      // in placement.
      if (leftColumnLayout.getChildCount() == rightColumnLayout.getChildCount()) {
        leftColumnLayout.addView(child, params);
      } else {
        rightColumnLayout.addView(child, params);
      }
    }
  }

  @Override public void removeAllViews() {
    if (addingColumns || !twoColumns) {
      super.removeAllViews();
    } else if (leftColumnLayout != null && rightColumnLayout != null) {
      leftColumnLayout.removeAllViews();
      rightColumnLayout.removeAllViews();
      // Only the columns' children are cleared; the two column views stay attached so later adds
      // still have somewhere to go.
      requestLayout();
      invalidate();
    }
  }

  @Override public void removeViewAt(int index) {
    if (addingColumns || !twoColumns) {
      super.removeViewAt(index);
    }
    if (leftColumnLayout != null && rightColumnLayout != null) {
      // Children alternate between the columns: even indexes on the left, odd on the right.
      if (index % 2 == 0) {
        // Halving maps the overall index to a position within its column: index 5 is the right
        // column's child at position 2.
        leftColumnLayout.removeViewAt(index / 2);
      } else {
        rightColumnLayout.removeViewAt(index / 2);
      }
    }
  }

  private LinearLayout createColumn(Context context) {
    LinearLayout childLayout = new LinearLayout(context, null);
    childLayout.setOrientation(VERTICAL);
    childLayout.setShowDividers(getShowDividers());
    return childLayout;
  }
}
