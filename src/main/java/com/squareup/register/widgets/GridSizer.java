package com.squareup.register.widgets;

import java.util.Locale;

/**
 * Helps to calculate width / height of the grid elements.
 */
public class GridSizer {

  /**
   * Ceiling division: 7 cells in 3 columns give 3 rows. columnCount must be non-zero.
   */
  private static int getRowCount(int cellCount, int columnCount) {
    int rowCount = cellCount / columnCount;
    if (cellCount % columnCount > 0) rowCount++;
    return rowCount;
  }

  public static int getTotalHeight(ParentSize parentSize, int cellCount, int columnCount,
      int spacingPx, int cellHeight) {
    int rowCnt = getRowCount(cellCount, columnCount);
    return cellHeight * rowCnt + spacingPx * (rowCnt - 1) + parentSize.getVerticalPadding();
  }

  public static int getDesiredCellSize(ParentSize parentSize, int cellCount, int spacingPx) {
    // Width 100, 3 cells, spacing 5 gives (100 - 10) / 3 = 30. Integer division drops any
    // remainder, which getActualCellWidth spreads back out.
    return (parentSize.getAvailableWidth() - (cellCount - 1) * spacingPx) / cellCount;
  }

  /**
   * Calculates how many columns of at least {@code minColWidth} fit in the available width,
   * including the spacing between them.
   */
  public static int getColumnCount(ParentSize parentSize, int minColWidth, int spacingPx) {
    int totalWidth = parentSize.getAvailableWidth();
    // This is 0 when the available width is below minColWidth; the loop below never raises it.
    int cnt = totalWidth / minColWidth;

    if (spacingPx > 0) {
      // Width 100, min 30, spacing 10: 3 columns need 110, so it tries 2, which needs 70. It never
      // goes below 1.
      while (cnt > 1 && minColWidth * cnt + (cnt - 1) * spacingPx > totalWidth) {
        cnt--;
      }
    }

    return cnt;
  }

  /**
   * Returns width of the cell specified by index, spreading the remaining horizontal space over
   * the first columns.
   *
   * @param index index of the cell.
   * @param cellCount number of columns
   * @param baseCellWidth desired cell size without using the remaining horizontal space.
   */
  public static int getActualCellWidth(ParentSize parentSize, int index, int cellCount,
      int baseCellWidth, int spacing) {
    int cellColIdx = index % cellCount;

    // Available 99, spacing 5, base 28, 3 cells gives 99 - 10 - 84 = 5 extra. That is 1 added to
    // every column, and the 2 left over go to columns 0 and 1. Widths are 30, 30 and 29.
    int extraSpace =
        (parentSize.getAvailableWidth() - spacing * (cellCount - 1) - baseCellWidth * cellCount);

    if (extraSpace > 0) {
      int addToAll = extraSpace / cellCount;
      int extra = extraSpace % cellCount;

      int width = addToAll + baseCellWidth;
      if (cellColIdx <= extra - 1) {
        return width + 1;
      } else {
        return width;
      }
    } else {
      return baseCellWidth;
    }
  }

  /**
   * Calculates child bounds.
   *
   * @param parentSize size and padding of the parent
   * @param boundsOut - calculated bounds will be stored here
   * @param columnCount number of the columns in the grid
   * @param index child index
   * @param spacing spacing used between the cells.
   * @param childWidths sizes of the children
   * @param childHeight cell size.
   */
  public static void getChildBounds(ParentSize parentSize, Rect boundsOut,
      int columnCount, int index, int spacing,
      int[] childWidths, int childHeight) {
    // The cell's column and row come from its position in row-major order.
    int cellColIdx = index % columnCount;
    int cellRowIdx = index / columnCount;

    int extraYPadding = cellRowIdx * spacing;
    int extraXPadding = cellColIdx * spacing;

    int offsetX = parentSize.getPaddingLeft() + extraXPadding;

    // Adds the widths of the earlier columns in the same row; childWidths is indexed by column
    // here.
    for (int i=0; i < cellColIdx; i++) {
      offsetX += childWidths[i];
    }

    boundsOut.left = offsetX;
    boundsOut.top = parentSize.getPaddingTop() + cellRowIdx * childHeight + extraYPadding;
    // The right edge reads childWidths[index], so the array must have at least index + 1 entries.
    boundsOut.right = boundsOut.left + childWidths[index];
    boundsOut.bottom = boundsOut.top + childHeight;
  }

  public static class ParentSize {
    private final int width;

    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;

    public ParentSize(int width, int paddingLeft, int paddingTop, int paddingRight,
        int paddingBottom) {
      this.width = width;
      this.paddingLeft = paddingLeft;
      this.paddingTop = paddingTop;
      this.paddingRight = paddingRight;
      this.paddingBottom = paddingBottom;
    }

    public int getAvailableWidth() {
      // Horizontal padding is excluded; all column math works inside this width.
      return width - paddingLeft - paddingRight;
    }

    public int getPaddingLeft() {
      return paddingLeft;
    }

    public int getPaddingTop() {
      return paddingTop;
    }

    public int getVerticalPadding() {
      return paddingTop + paddingBottom;
    }
  }

  /**
   * Simple class to hold the bounds of the child view.
   */
  public static final class Rect {
    int left;
    int top;
    int right;
    int bottom;

    public Rect() {
    }

    public Rect(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    @Override public String toString() {
      return String.format(Locale.US, "(%d,%d,%d,%d)", left, top, right, bottom);
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Rect)) return false;

      Rect rect = (Rect) o;

      if (bottom != rect.bottom) return false;
      if (left != rect.left) return false;
      if (right != rect.right) return false;
      return top == rect.top;
    }

    /**
     * Uses the same four fields as equals, so equal rects hash alike.
     */
    @Override public int hashCode() {
      int result = left;
      result = 31 * result + top;
      result = 31 * result + right;
      result = 31 * result + bottom;
      return result;
    }
  }
}
