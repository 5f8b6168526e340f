/*
 * Lets a user reorder RecyclerView rows by pressing a row's drag handle and moving the finger. A
 * gesture detector's onDown starts the drag only when the press lands inside the handle of a
 * movable row. From then on onInterceptTouchEvent claims every event, and onTouchEvent moves a
 * bitmap snapshot of the row, shown in the overlay ImageView. The adapter swaps the dragged row
 * with rows it passes over. On lift or cancel, endDrag shows the real row again and animates it
 * from the overlay's position into place. The dragged row's id, the touch offset and the bounds of
 * the last swap target are held across these calls.
 */
package com.squareup.ui.items;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.marin.R;
import com.squareup.util.Colors;
import com.squareup.util.Views;

public class RecyclerViewDragController implements RecyclerView.OnItemTouchListener {
  /**
   * Length in milliseconds of the settle animation in endDrag.
   */
  private static final int ANIMATION_DURATION = 100;

  private final LegacyReorderableRecyclerViewAdapter<? extends RecyclerView.ViewHolder, ?> adapter;
  private final GestureDetectorCompat gestureDetector;
  /**
   * True from a successful onDown until endDrag, and it gates both touch callbacks.
   */
  private boolean isDragging = false;
  /**
   * True when the dragged row was the first child on screen; cleared after the first swap's
   * scroll.
   */
  private boolean isFirst = true;
  private RecyclerView recyclerView;
  private ImageView overlay;
  /**
   * Stable adapter id of the dragged row, or NO_ID when no drag is active.
   */
  private long draggedRowId = RecyclerView.NO_ID;
  /**
   * Distance from the dragged row's top to the touch point, so the overlay keeps that offset under
   * the finger.
   */
  private float startY = 0;
  /**
   * Top and bottom of the row last swapped with, first set to the dragged row's own bounds;
   * continueDrag measures swaps against it.
   */
  private Rect startBounds = null;
  /**
   * Set by a child view's disallow request; while true, no events are examined or intercepted.
   */
  private boolean disallowIntercept;

  public RecyclerViewDragController(
      final RecyclerView recyclerView,
      ImageView overlay,
      final LegacyReorderableRecyclerViewAdapter<? extends RecyclerView.ViewHolder, ?> adapter,
      final int dragHandleResourceId) {
    this.recyclerView = recyclerView;
    this.overlay = overlay;
    this.adapter = adapter;
    GestureDetector.SimpleOnGestureListener gestureListener =
        new GestureDetector.SimpleOnGestureListener() {
          // Returning true starts a drag only if a child is under the touch, it is not one of the
          // static bottom rows, it has a view with dragHandleResourceId, and the touch falls
          // within that view.
          @Override
          public boolean onDown(MotionEvent event) {
            final float x = event.getX();
            final float y = event.getY();

            View childView = recyclerView.findChildViewUnder(x, y);
            if (childView == null) {
              return false;
            }

            int position = recyclerView.getChildPosition(childView);
            // Rows at or past itemCount minus staticBottomRowsCount cannot be dragged. With 10
            // items and 2 static bottom rows, positions 8 and 9 are refused.
            if (position >= adapter.getItemCount() - adapter.getStaticBottomRowsCount()) {
              return false;
            }

            View dragHandle = childView.findViewById(dragHandleResourceId);
            if (dragHandle == null) {
              return false;
            }

            // The handle's offsets are relative to its row, so adding the row's left and top gives
            // RecyclerView coordinates, matching the event's x and y.
            int dragHandleTop = childView.getTop() + dragHandle.getTop();
            int dragHandleBottom = dragHandleTop + dragHandle.getHeight();

            int dragHandleLeft = childView.getLeft() + dragHandle.getLeft();
            int dragHandleRight = dragHandleLeft + dragHandle.getWidth();

            // The bounds are inclusive, so a touch exactly on the handle's edge still starts the
            // drag.
            if (x >= dragHandleLeft
                && x <= dragHandleRight
                && y >= dragHandleTop
                && y <= dragHandleBottom) {
              isDragging = true;
              startDrag(x, y);
              return true;
            }

            return false;
          }
        };
    gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), gestureListener);
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    // Honours a child's request, even in the middle of a drag, before the dragging check below.
    if (disallowIntercept) {
      return false;
    }

    // Once a drag has started, every later event goes to onTouchEvent instead of to child views.
    if (isDragging) {
      return true;
    }

    // Events only feed the detector so that onDown can start a drag. Returning false leaves normal
    // scrolling and clicks in place until then.
    gestureDetector.onTouchEvent(event);
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    if (!isDragging) {
      return;
    }

    int x = (int) event.getX();
    int y = (int) event.getY();

    // On lift the overlay stays where it last was. On cancel the row is moved to the cancel
    // position first, then the drag ends.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      endDrag();
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
      continueDrag(x, y);
      endDrag();
    } else {
      continueDrag(x, y);
    }
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    this.disallowIntercept = disallowIntercept;
  }

  private void startDrag(float x, float y) {
    // Hides the keyboard and, below, clears the focused child so no focused field stays active
    // while rows move.
    Views.hideSoftKeyboard(recyclerView);

    View draggedRowView = recyclerView.findChildViewUnder(x, y);
    // Tells the adapter which row is being dragged before it is notified at the index below, so
    // that it can redraw that row as being dragged.
    draggedRowId = recyclerView.getChildItemId(draggedRowView);
    adapter.setDraggingRowId(draggedRowId);

    View focused = recyclerView.getFocusedChild();
    if (focused != null) {
      focused.clearFocus();
    }

    // Compared before any swap or scroll, against the child at index 0 of what is on screen.
    isFirst = draggedRowView == recyclerView.getChildAt(0);

    // With a touch at y=130 over a row whose top is 100, startY is 30, and the overlay is
    // translated to 100, lined up with the row.
    startY = y - draggedRowView.getTop();
    showOverlayFromView(draggedRowView);
    overlay.setTranslationY(y - startY);

    // The adapter looks rows up by int id, so the long id is narrowed here and in the other
    // lookups.
    int draggedRowIndex = adapter.getIndexForId((int) draggedRowId);
    adapter.notifyIndexChanged(draggedRowIndex);

    // A copy of the row's bounds at drag start; swapViews later overwrites its top and bottom.
    startBounds =
        new Rect(
            draggedRowView.getLeft(),
            draggedRowView.getTop(),
            draggedRowView.getRight(),
            draggedRowView.getBottom());
  }

  private void continueDrag(int x, int y) {
    // Overlay position before this move; no swap happens while it is within half a row
    // of the start of the row last swapped with.
    float fromTranslationY = overlay.getTop() + overlay.getTranslationY();
    overlay.setTranslationY(y - startY);
    int toTranslationY = overlay.getBottom();
    float overlayTranslationY = overlay.getTranslationY();

    // Rows under the finger's x and y decide the swap, not the overlay's position. Empty space,
    // static top rows and static bottom rows are skipped.
    View currentView = recyclerView.findChildViewUnder(x, y);

    if (currentView == null) {
      return;
    }

    int currentIndex = recyclerView.getLayoutManager().getPosition(currentView);
    if (currentIndex < adapter.getStaticTopRowsCount()) {
      return;
    }

    if (currentIndex >= adapter.getItemCount() - adapter.getStaticBottomRowsCount()) {
      return;
    }

    // Half the hovered row's height: for an 80 px row, no swap happens until the overlay's
    // previous position is at least 40 px from startBounds.top.
    int dragThreshold = (currentView.getBottom() - currentView.getTop()) / 2;
    boolean isHoveringOnBorder = Math.abs(fromTranslationY - startBounds.top) < dragThreshold;

    if (!isHoveringOnBorder) {
      swapViews(currentView);
    }
  }

  /**
   * Always clears the overlay bitmap and the drag ids, whichever branch runs below.
   */
  private void endDrag() {
    isDragging = false;
    overlay.setImageBitmap(null);

    View draggedRowView = this.adapter.getDraggingRowView();

    if (draggedRowView != null) {
      draggedRowView.setVisibility(View.VISIBLE);
      // Sets the real row to where the overlay was drawn, relative to the last swap target's top,
      // then animates it to 0 so it appears to settle into its slot.
      draggedRowView.setTranslationY(overlay.getTranslationY() - startBounds.top);
      ViewCompat.animate(draggedRowView)
          .translationY(0)
          .setDuration(ANIMATION_DURATION)
          .start();
    } else {
      // With no row view from the adapter, the adapter is only notified at the row's current index
      // so it can rebind that row.
      int draggedRowIndex = this.adapter.getIndexForId((int) draggedRowId);
      this.adapter.notifyIndexChanged(draggedRowIndex);
    }

    draggedRowId = RecyclerView.NO_ID;
    this.adapter.setDraggingRowId(RecyclerView.NO_ID);
  }

  private void swapViews(View swapView) {
    long swapViewId = recyclerView.getChildItemId(swapView);
    // Both rows are looked up by id in the adapter's current order. The reorder is skipped if
    // either is not found, but the scroll and bounds update below still run.
    int draggedRowIndex = adapter.getIndexForId((int) draggedRowId);
    int swapViewIndex = adapter.getIndexForId((int) swapViewId);

    if (draggedRowIndex != RecyclerView.NO_POSITION
        && swapViewIndex != RecyclerView.NO_POSITION) {
      adapter.reorderItems(draggedRowIndex, swapViewIndex);
    }

    // When the first visible row is dragged, scroll to its new position once
    if (isFirst) {
      // Runs only once per drag, on the first swap.
      recyclerView.scrollToPosition(swapViewIndex);
      isFirst = false;
    }

    // Reset the start point of the row being hovered over
    startBounds.top = swapView.getTop();
    startBounds.bottom = swapView.getBottom();
  }

  private void showOverlayFromView(View view) {
    // Draw the row onto a translucent window-background bitmap shown as the drag overlay.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(
        Colors.withAlpha(
            view.getResources().getColor(R.color.marin_window_background),
            .75f));
    view.draw(new Canvas(bitmap));
    overlay.setImageBitmap(bitmap);
    // Moves the overlay's top to 0, so its translationY alone places it in the list's coordinates.
    overlay.setTop(0);
  }
}
