/*
 * Reserves dividerHeight pixels below every item except the adapter's last one. When a drawable is
 * set, it paints that drawable vertically centered in each gap. getItemOffsets works from adapter
 * positions, while onDraw walks only the currently attached children.
 */
package com.squareup.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between each item of a {@link RecyclerView RecyclerView}.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
  /**
   * Height of the gap under each item. If it is larger than the drawable, the drawable is centered
   * within it.
   */
  private final int dividerHeight;
  private final Drawable drawable;
  private boolean ignorePadding = false;

  /**
   * Spacing-only form: the drawable stays null, so onDraw paints nothing but the gap is still
   * reserved.
   */
  public DividerDecoration(int height) {
    dividerHeight = height;
    drawable = null;
  }

  public DividerDecoration(int height, int strokeWidth, int color) {
    dividerHeight = height;
    ShapeDrawable shape = new ShapeDrawable(new RectShape());
    shape.setIntrinsicHeight(strokeWidth);
    Paint paint = shape.getPaint();
    paint.setColor(color);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.FILL);
    drawable = shape;
  }

  public DividerDecoration(Drawable drawable) {
    this.drawable = drawable;
    dividerHeight = drawable.getIntrinsicHeight();
  }

  public DividerDecoration(int strokeWidth, int color) {
    this(strokeWidth, strokeWidth, color);
  }

  @Override public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    // With one item or none, no item has a gap under it, so there is nothing to draw.
    if (drawable == null || state.getItemCount() <= 1) return;

    final int left = ignorePadding ? 0 : parent.getPaddingLeft();
    final int right =
        ignorePadding ? parent.getWidth() : parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    // Stops one short of the last attached child, so no divider is drawn under the bottom visible
    // view.
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);

      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // Example: dividerHeight 10 and a 2px drawable give top = child bottom + margin + 4,
      // centering the line. Integer division rounds odd differences down.
      final int top = child.getBottom() + params.bottomMargin + (dividerHeight - drawable
          .getIntrinsicHeight()) / 2;
      drawable.setBounds(left, top, right, top + drawable.getIntrinsicHeight());
      drawable.draw(canvas);
    }
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    int position = parent.getChildPosition(view);
    int count = state.getItemCount();

    // Only the adapter's final item gets no bottom gap, so the list does not end with trailing
    // space.
    boolean isLastPosition = position == count - 1;
    if (isLastPosition) {
      outRect.set(0, 0, 0, 0);
      return;
    }

    outRect.set(0, 0, 0, dividerHeight);
  }

  public void ignorePadding(boolean shouldIgnore) {
    this.ignorePadding = shouldIgnore;
  }
}
