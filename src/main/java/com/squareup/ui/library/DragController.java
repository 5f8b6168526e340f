/*
 * Customizes drag-to-reorder in a DragSortListView. A touch starts a drag or a tap only when it
 * lands on an enabled view with the drag_handle id, and a tap on a handle becomes an item click.
 * The floating row is kept between a block of fixed top rows and the child found after the last
 * adapter row. onDown stores the touched position in hitPosition, and onSingleTapUp reuses it, so
 * both calls must come from the same gesture.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.squareup.util.Colors;
import com.squareup.widgets.recycler.R;

public class DragController extends DragSortController {
  private final DragSortListView listView;
  private int hitPosition;
  private int staticTopRows;

  public DragController(Context context, DragSortListView listView) {
    super(listView, R.id.drag_handle, 0, 0, 0);
    this.listView = listView;
    // Dragged rows are drawn over the window background color at 75% opacity, and removal is
    // switched off, so rows can only be moved.
    setBackgroundColor(Colors.withAlpha(context.getResources()
        .getColor(com.squareup.marin.R.color.marin_window_background), 0.75f));
    setRemoveEnabled(false);
  }

  @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
      float distanceY) {
    // A scroll with no first event has nothing to measure from, so it is ignored and not passed
    // up.
    if (e1 == null) return false;
    return super.onScroll(e1, e2, distanceX, distanceY);
  }

  @Override public boolean onDown(MotionEvent ev) {
    hitPosition = startDragPosition(ev);
    // On a miss, the && skips super.onDown, and returning false drops the rest of this gesture.
    return hitPosition != DragSortController.MISS && super.onDown(ev);
  }

  @Override public boolean onSingleTapUp(MotionEvent ev) {
    if (dragHandleHitPosition(ev) == MISS) return false;
    final View listItem = listView.getChildAt(hitPosition - listView.getFirstVisiblePosition());
    if (listItem != null) {
      listView.performItemClick(listItem, hitPosition, listView.getAdapter().getItemId(hitPosition));
      return true;
    }
    return false;
  }

  @Override public int dragHandleHitPosition(MotionEvent ev) {
    final int position = super.dragHandleHitPosition(ev);
    if (position == MISS) {
      return MISS;
    }
    final View handle =
        listView.getChildAt(position - listView.getFirstVisiblePosition())
            .findViewById(R.id.drag_handle);
    // A missing or disabled handle counts as a miss, so a row can block dragging by disabling its
    // handle view.
    return handle != null && handle.isEnabled() ? position : DragSortController.MISS;
  }

  @Override public boolean startDrag(int position, int deltaX, int deltaY) {
    if (!super.startDrag(position, deltaX, deltaY)) {
      return false;
    }
    final View item = listView.getChildAt(position - listView.getFirstVisiblePosition());
    if (item == null) return false;
    final View handle = item.findViewById(R.id.drag_handle);
    return handle != null && handle.isEnabled();
  }

  @Override public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
    ListAdapter adapter = listView.getAdapter();
    int firstVisiblePosition = listView.getFirstVisiblePosition();
    int lastCellIndex = adapter.getCount() - firstVisiblePosition + listView.getHeaderViewsCount();
    int halfDividerHeight = listView.getDividerHeight() / 2;

    final View lastCell = listView.getChildAt(lastCellIndex);

    if (lastCell != null) {
      // With the last cell's top at 900 px, a 100 px float view and a 2 px divider, max is 900 -
      // 100 - 1 = 799.
      int max = lastCell.getTop() - floatView.getHeight() - halfDividerHeight;
      if (floatPoint.y > max) {
        floatPoint.y = max;
      }
    }

    // When staticTopRows is 0 the index is -1, getChildAt returns null, and no upper limit is
    // applied.
    final View firstStaticCell = listView.getChildAt(staticTopRows - 1);
    if (firstStaticCell != null) {
      final int min = firstStaticCell.getBottom() + halfDividerHeight;
      if (floatPoint.y < min) {
        floatPoint.y = min;
      }
    }
  }

  public void setStaticTopRows(int staticTopRows) {
    this.staticTopRows = staticTopRows;
  }
}
