package com.squareup.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.util.Preconditions;
import com.squareup.widgets.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

/**
 * An implementation of RecyclerView.Adapter that :
 * <p>
 * 1) allows one or more fixed views at the begining or end of the adapter item list
 * <p>
 * 2) allows dynamic items in the middle of the item list that can be drag and drop into reorder
 */
public abstract class ReorderableRecyclerViewAdapter<VH extends ReorderableRecyclerViewAdapter.ViewHolder, T>
    extends RecyclerView.Adapter<VH> {

  /**
   * Updated only through the onDragStateChanged subscription set up in the constructor.
   */
  private boolean isDragging;

  // The draggable items, reordered in place as items are dragged.
  protected List<T> draggableItems;
  private final ItemTouchHelper itemTouchHelper;

  // Emits on drag state changed. True when dragging has started, false when it has stopped.
  private PublishSubject<Boolean> onDragStateChanged;

  protected ReorderableRecyclerViewAdapter() {
    onDragStateChanged = PublishSubject.create();
    // PublishSubject does not replay, so subscribing before the callback is created means no
    // drag-state emission is missed.
    onDragStateChanged.subscribe(isStateDragging -> this.isDragging = isStateDragging);

    this.itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(onDragStateChanged));
    // Stable ids have to be declared before observers register, so it is done in the constructor.
    // getItemId must return a constant, unique id per row.
    this.setHasStableIds(true);
  }

  /**
   * The helper is supplied rather than built, so this constructor does not create
   * onDragStateChanged or wire it to a callback.
   */
  ReorderableRecyclerViewAdapter(ItemTouchHelper itemTouchHelper) {
    this.itemTouchHelper = itemTouchHelper;
    this.setHasStableIds(true);
  }

  public abstract int getStaticTopRowsCount();

  public abstract int getStaticBottomRowsCount();

  public abstract ViewHolder onCreateReorderableViewHolder(ViewGroup parent, int viewType);

  public abstract long getDraggableItemId(int position);

  /**
   * Updates the item list, and dataset.
   * Updating the list does not trigger animations because setting the entire list is too heavyweight.
   */
  public void setDraggableItems(List<T> items) {
    // Null is rejected; pass an empty list for no draggable rows. The list is kept by reference
    // and reordered in place.
    Preconditions.checkState(items != null);
    draggableItems = items;
    notifyDataSetChanged();
  }

  /**
   * Emits when dragging state changed. True if dragging has started, false if dragging has stopped.
   */
  public Observable<Boolean> onDragStateChanged() {
    return onDragStateChanged;
  }

  @Override public final VH onCreateViewHolder(final ViewGroup parent, int viewType) {
    final ViewHolder viewHolder = onCreateReorderableViewHolder(parent, viewType);

    View dragHandle = viewHolder.getDragHandle();
    if (dragHandle != null) {
      // Long-press drag is disabled in the callback, so touching the handle is the only way to
      // start a drag.
      dragHandle.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent motionEvent) {
          // Drag starts on ACTION_DOWN, and the event is consumed. Other actions return false and
          // pass through.
          if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
            startDrag(viewHolder);
            return true;
          }
          return false;
        }
      });
    }
    return (VH) viewHolder;
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    // Without this the helper receives no touch events and nothing can be dragged.
    itemTouchHelper.attachToRecyclerView(recyclerView);
  }

  @Override public int getItemCount() {
    // Rows are laid out as top static rows, then draggable items, then bottom static rows. A null
    // list counts as 0 draggable items.
    return getDraggableItemCount() + getStaticTopRowsCount() + getStaticBottomRowsCount();
  }

  @Override public long getItemId(int position) {
    if (isStaticRow(position)) {
      return position; // ID should be unique but remain constant - position numbering works for this
    } else {
      // Shifts the adapter position to a list index. Example: with 2 top rows, position 5 is
      // draggable item 3.
      return getDraggableItemId(position - getStaticTopRowsCount());
    }
  }

  /** Returns true if the adapter is in the middle of dragging */
  public boolean isDragging() {
    return isDragging;
  }

  public List<T> getDraggableItems() {
    return draggableItems;
  }

  public int getDraggableItemCount() {
    return draggableItems == null ? 0 : draggableItems.size();
  }

  public T getDraggableItemAtPosition(int position) {
    if (isStaticRow(position)) {
      return null;
    } else {
      // The caller must pass a position below the item count; positions past the list are static
      // rows and return null.
      return draggableItems.get(position - getStaticTopRowsCount());
    }
  }

  protected void startDrag(ViewHolder holder) {
    itemTouchHelper.startDrag(holder);
  }

  /**
   * Swaps items in {@link #draggableItems} from one position to another. All parameters are based
   * on position in adapter, including fromPosition and toPosition.
   *
   * @return True if prior and current adapter indices are for draggable items; false otherwise.
   */
  boolean reorderDraggableItems(int fromPosition, int toPosition) {
    int firstDraggbaleItemPosition = getStaticTopRowsCount();
    // Last adapter position holding a draggable item. Example: 1 top row and 4 items gives 4.
    int lastDraggableItemPosition =
        getStaticTopRowsCount() + draggableItems.size() - 1;
    // Disallow reordering if beginning or end positions are not for draggable items
    if (fromPosition < firstDraggbaleItemPosition
        || toPosition < firstDraggbaleItemPosition
        || fromPosition > lastDraggableItemPosition
        || toPosition > lastDraggableItemPosition) {
      // Returning false tells ItemTouchHelper the move did not happen, so no static row is
      // displaced.
      return false;
    }

    if (fromPosition < toPosition) {
      // A long move is done as a series of adjacent swaps, each with its own notifyItemMoved, so
      // the list and the animations stay in step. Example: 1 top row, from 2 to 5: list swaps 1-2,
      // 2-3, 3-4, notified as 2→3, 3→4, 4→5.
      for (int i = fromPosition - firstDraggbaleItemPosition;
           i < toPosition - firstDraggbaleItemPosition;
           i++) {
        Collections.swap(draggableItems, i, i + 1);
        notifyItemMoved(i + firstDraggbaleItemPosition, i + 1 + firstDraggbaleItemPosition);
      }
    } else {
      for (int i = fromPosition - firstDraggbaleItemPosition;
           i > toPosition - firstDraggbaleItemPosition;
           i--) {
        Collections.swap(draggableItems, i, i - 1);
        notifyItemMoved(i + firstDraggbaleItemPosition, i - 1 + firstDraggbaleItemPosition);
      }
    }

    return true;
  }

  private boolean isStaticRow(int position) {
    // Static means before the draggable block, or at or after its end. With a null list, every
    // position past the top rows is static.
    return position < getStaticTopRowsCount()
        || position >= getDraggableItemCount() + getStaticTopRowsCount();
  }

  /**
   * Implementation of ItemTouchHelper.Callback for ReorderableRecyclerViewAdapter.
   * It handles dragging for vertical list, and disables swipe to dismiss.
   */
  static class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Halves the per-frame maximum, on top of the out-of-bounds ratio.
     */
    private static final float SCROLL_RATIO = 0.5f;
    /**
     * -1 marks the dimension as not yet read. It is loaded lazily because resources come from the
     * RecyclerView.
     */
    private int maxScroll = -1;
    private PublishSubject<Boolean> onDragStateChanged;

    ItemTouchHelperCallback(PublishSubject<Boolean> onDragStateChanged) {
      this.onDragStateChanged = onDragStateChanged;
    }

    @Override public boolean isLongPressDragEnabled() {
      return false;
    }

    @Override public boolean isItemViewSwipeEnabled() {
      return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // No-op.
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      super.onSelectedChanged(viewHolder, actionState);
      // Emits true when a drag begins. Any other state, including release to idle, emits false.
      onDragStateChanged.onNext(actionState == ItemTouchHelper.ACTION_STATE_DRAG);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Vertical drag only; the swipe flags are 0.
      return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
        RecyclerView.ViewHolder target) {
      // Only targets with a drag handle accept a drop, so handle-less rows stay in place.
      return ((ViewHolder) target).canDropOver();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
        RecyclerView.ViewHolder target) {
      @SuppressWarnings("unchecked")
      ReorderableRecyclerViewAdapter<ViewHolder, Object> adapter =
          (ReorderableRecyclerViewAdapter<ViewHolder, Object>) recyclerView.getAdapter();
      return adapter.reorderDraggableItems(viewHolder.getAdapterPosition(),
          target.getAdapterPosition());
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize,
        int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
      // Scroll grows with how far the dragged view is past the edge, capped at one view size.
      // Example: max 40 px, viewSize 100, out of bounds -30: -1 × 40 × 0.3 × 0.5 = -6 px.
      final int maxScroll = getMaxDragScroll(recyclerView);
      final int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
      final int direction = (int) Math.signum(viewSizeOutOfBounds);
      // Scale by 1 if absOutOfBounds >= viewSize, otherwise its a % of viewSize
      float outOfBoundsRatio = Math.min(1f, 1f * absOutOfBounds / viewSize);
      int cappedScroll = (int) (direction * maxScroll * outOfBoundsRatio * SCROLL_RATIO);
      // Always scroll by at least one pixel.
      if (cappedScroll == 0) {
        // The minimum step keeps edge scrolling going even when the scaled value truncates to 0.
        cappedScroll = viewSizeOutOfBounds > 0 ? 1 : -1;
      }
      return cappedScroll;
    }

    private int getMaxDragScroll(RecyclerView recyclerView) {
      if (maxScroll == -1) {
        maxScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.max_drag_scroll_per_frame);
      }
      return maxScroll;
    }
  }

  /**
   * Subclass this to create view holders, the implementation can use getDragHandle() to provide a
   * handle that starts dragging when touched.
   */
  public abstract static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View view) {
      super(view);
    }

    /**
     * Rows without a drag handle refuse drops by default.
     */
    public boolean canDropOver() {
      return getDragHandle() != null;
    }

    public abstract View getDragHandle();
  }
}
