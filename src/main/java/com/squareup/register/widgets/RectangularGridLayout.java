package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.widgets.pos.R;

/**
 * Places children row by row, left to right, in columnCount columns separated by gap. Cell sizes
 * and positions come from GridSizer.
 */
public class RectangularGridLayout extends ViewGroup {
  /**
   * Minimum cell width, used to compute the number of columns when {@code columnCount} is not
   * set.
   * <p/>
   * A {@code minCellWidth} or {@code columnCount} is required.
   */
  final private int minCellWidth;

  /**
   * Defines the number of columns.
   * <p/>
   * A {@code minCellWidth} or {@code columnCount} is required.
   */
  private int columnCount;

  /**
   * Sets the height of each row. When not set, the desired cell size is used.
   */
  private int rowHeight;

  /**
   * Distance between grid cells.
   */
  final private int gap;

  public RectangularGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectangularGridLayout);
    minCellWidth = typedArray.getDimensionPixelSize(R.styleable.RectangularGridLayout_minCellWidth, -1);
    columnCount = typedArray.getInt(R.styleable.RectangularGridLayout_columnCount, -1);
    rowHeight = typedArray.getDimensionPixelSize(R.styleable.RectangularGridLayout_rowHeight, -1);
    // -1 means the attribute is absent. At least one of minCellWidth or columnCount must be set,
    // or construction throws.
    if (minCellWidth == -1 && columnCount == -1) {
      throw new IllegalArgumentException("minCellWidth or columnCount is required.");
    }
    gap = typedArray.getDimensionPixelSize(R.styleable.RectangularGridLayout_gap, 0);
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    GridSizer.ParentSize parentSize = new GridSizer.ParentSize(
        parentWidth,
        getPaddingLeft(),
        getPaddingTop(),
        getPaddingRight(),
        getPaddingBottom()
    );

    // The computed count is stored in columnCount, so it is fixed after the first measure and
    // later width changes do not recompute it.
    if (columnCount == -1) {
      columnCount = GridSizer.getColumnCount(parentSize, minCellWidth, gap);
    }

    int defaultCellSize = GridSizer.getDesiredCellSize(parentSize, columnCount, gap);
    // A rowHeight of -1 means unset, so rows use the computed cell size.
    int rowHeightToUse = rowHeight == -1 ? defaultCellSize : rowHeight;

    // We need a fixed height spec to ensure all children have the same height
    int rowSpec = MeasureSpec.makeMeasureSpec(rowHeightToUse, MeasureSpec.EXACTLY);

    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      // Cell width can differ by index, so each child gets its own exact width spec.
      int cellWidth = GridSizer.getActualCellWidth(parentSize, i, columnCount, defaultCellSize, gap);
      int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
      View child = getChildAt(i);
      child.measure(cellWidthSpec, rowSpec);
    }

    int totalHeight = GridSizer.getTotalHeight(parentSize, childCount, columnCount, gap, rowHeightToUse);
    setMeasuredDimension(parentWidth, resolveSize(totalHeight, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Uses the width from measuring rather than l and r, so layout matches the widths children
    // were measured with.
    int measuredWidth = getMeasuredWidth();
    GridSizer.ParentSize parent = new GridSizer.ParentSize(
        measuredWidth,
        getPaddingLeft(),
        getPaddingTop(),
        getPaddingRight(),
        getPaddingBottom()
    );

    int childCount = getChildCount();

    // The measured widths are gathered up front so each cell can be placed from the actual widths
    // of the children.
    int[] measuredWidths = new int[childCount];
    for (int i = 0; i < measuredWidths.length; i++) {
      measuredWidths[i] = getChildAt(i).getMeasuredWidth();
    }

    GridSizer.Rect out = new GridSizer.Rect();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      GridSizer.getChildBounds(parent, out, columnCount, i, gap, measuredWidths, child.getMeasuredHeight());
      child.layout(out.left, out.top, out.right, out.bottom);
    }
  }
}
