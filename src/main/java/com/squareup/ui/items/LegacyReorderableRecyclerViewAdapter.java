package com.squareup.ui.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for reorderable adapters. Handles identifying rows by ID, rather than position, through
 * {@link #getStableIdForIndex(int)}.
 *
 * Subclasses must override {@link #getStaticTopRowsCount()} and
 * {@link #getStaticBottomRowsCount()}, specifying how many rows are static (at the top and bottom
 * of the list, respectively). These rows are not part of the reorderable contents.
 *
 * @deprecated DO NOT USE THIS IN NEW CODE.
 */
@Deprecated
public abstract class LegacyReorderableRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T>
    extends RecyclerView.Adapter<VH> {
  /**
   * Holds only the reorderable contents. Static top and bottom rows are not stored here, so
   * adapter positions are offset from list indices by getStaticTopRowsCount(). Null until
   * setContentsFromSource is first called.
   */
  protected List<T> list;

  /**
   * Id of the row currently being dragged.
   */
  protected long draggingRowId;

  /**
   * View of the row currently being dragged. Cleared whenever {@link #draggingRowId} changes.
   */
  protected View draggingRowView;

  protected LegacyReorderableRecyclerViewAdapter() {
    // Stable ids let RecyclerView track rows by getItemId across moves instead of by position.
    setHasStableIds(true);
  }

  /**
   * Set the new contents of this adapter.
   */
  public void setContentsFromSource(List<T> source) {
    list = source;
    notifyDataSetChanged();
  }

  public T getItemAtPosition(int position) {
    // Converts an adapter position to a list index. For example, with 2 static top rows, position
    // 5 maps to index 3.
    return list.get(position - getStaticTopRowsCount());
  }

  public abstract int getStaticTopRowsCount();

  public abstract int getStaticBottomRowsCount();

  public void reorderItems(int fromPosition, int toPosition) {
    if (fromPosition < 0
        || toPosition < 0
        || fromPosition >= list.size()
        || toPosition >= list.size()) {
      return;
    }

    T movingData = list.remove(fromPosition);
    list.add(toPosition, movingData);

    notifyItemMoved(getStaticTopRowsCount() + fromPosition,
        getStaticTopRowsCount() + toPosition);
    notifyItemChanged(fromPosition + getStaticTopRowsCount());
    notifyItemChanged(toPosition + getStaticTopRowsCount());
  }

  public int getIndexForId(int id) {
    for (int i = 0; i < list.size(); ++i) {
      if (getStableIdForIndex(i) == id) {
        return i;
      }
    }
    // Returned when no row in the list has the id.
    return -1;
  }

  public abstract long getStableIdForIndex(int index);

  /**
   * Takes a list index, not an adapter position, and shifts it past the static top rows.
   */
  public void notifyIndexChanged(int index) {
    notifyItemChanged(index + getStaticTopRowsCount());
  }

  @Override public int getItemCount() {
    // A null list counts as empty, so only the static rows are reported.
    return (list != null ? list.size() : 0) + getStaticTopRowsCount() + getStaticBottomRowsCount();
  }

  @Override public long getItemId(int position) {
    // With 1 top and 2 bottom static rows and 10 items (13 total), positions 0, 11 and 12 take
    // this branch.
    if (position < getStaticTopRowsCount() ||
        position >= getItemCount() - getStaticBottomRowsCount() ) {
      return -position; // Static views are unique
    }
    return getStableIdForIndex(position - getStaticTopRowsCount());
  }

  public void setDraggingRowId(long itemId) {
    this.draggingRowId = itemId;
    // The stored view belonged to the previously dragged row, so it is dropped together with the
    // old id.
    this.draggingRowView = null;
  }

  public View getDraggingRowView() {
    return draggingRowView;
  }
}
