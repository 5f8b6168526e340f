package com.squareup.widgets.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that allows you do add fixed views (think separators and headers)
 * to any collection of existing {@link View views}.
 * <p>
 * Separator rows are reported as disabled, so they are not clickable
 * (see {@link android.widget.ListAdapter#isEnabled(int)}).
 */
public class FixedViewListAdapter<T, V extends View> extends BaseAdapter {

  /** Represents a row in the list, containing the relevant view and payload. */
  public static class Row<T, V extends View> {
    public static <T, V extends View> Row<T, V> separator(V view) {
      return new Row<>(true, view, null);
    }

    public static <T, V extends View> Row<T, V> item(T payload, V view) {
      return new Row<>(false, view, payload);
    }

    public static <T, V extends View> Row<T, V> item(V view) {
      return new Row<>(false, view, null);
    }

    private final boolean isSeparator;
    public final V view;
    public final T payload;

    private Row(boolean isSeparator, V view, T payload) {
      this.isSeparator = isSeparator;
      this.view = view;
      this.payload = payload;
    }
  }

  /**
   * Holds its own list: the constructor and replaceAll copy the given rows in, so later changes to
   * the caller's list are not seen.
   */
  private final List<Row<T, V>> rows = new ArrayList<Row<T, V>>();

  public FixedViewListAdapter(List<Row<T, V>> rows) {
    this.rows.addAll(rows);
  }

  public FixedViewListAdapter() {
  }

  @Override public int getCount() {
    return rows.size();
  }

  @Override public Row<T, V> getItem(int position) {
    return rows.get(position);
  }

  @Override public long getItemId(int position) {
    // The id is the position, so a row's id changes when rows are added or removed before it.
    return position;
  }

  @Override public boolean isEnabled(int position) {
    return !getItem(position).isSeparator;
  }

  /**
   * Returning false makes ListView ask isEnabled for each row, which is how separator rows stay
   * unclickable.
   */
  @Override public boolean areAllItemsEnabled() {
    return false;
  }

  /**
   * convertView is ignored: each row always shows the one view it was built with.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return getItem(position).view;
  }

  @Override public int getItemViewType(int position) {
    // Keeps ListView from recycling these views and handing one row's view to another row.
    return IGNORE_ITEM_VIEW_TYPE;
  }

  /** Adds a new row to the list, notifiying any {@link android.database.DataSetObserver}s.  */
  public void add(int index, Row<T, V> row) {
    rows.add(index, row);
    notifyDataSetChanged();
  }

  /** Removes all rows from the list, notifiying any {@link android.database.DataSetObserver}s.  */
  public void clear() {
    rows.clear();
    notifyDataSetChanged();
  }

  /**
   * Swaps the current contents of the list with the provided rows, notifiying any
   * {@link android.database.DataSetObserver}s.
   */
  public void replaceAll(List<Row<T, V>> rows) {
    // Clears first so the list ends up holding exactly the given rows.
    this.rows.clear();
    this.rows.addAll(rows);
    notifyDataSetChanged();
  }

  /**
   * Removes a row at the specified index, notifiying any
   * {@link android.database.DataSetObserver}s.
   */
  public Row<T, V> remove(int index) {
    Row<T, V> removed = rows.remove(index);
    notifyDataSetChanged();
    return removed;
  }
}
