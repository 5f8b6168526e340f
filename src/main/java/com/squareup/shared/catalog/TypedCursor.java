package com.squareup.shared.catalog;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/** Rows of a catalog query, read one at a time: move, then get. */
public class TypedCursor<T> implements Closeable {
  private final List<T> rows;
  private int position = -1;
  private boolean closed;

  public TypedCursor(List<T> rows) {
    this.rows = rows;
  }

  public int getCount() {
    return rows.size();
  }

  public boolean moveToNext() {
    if (position < rows.size()) position++;
    return position < rows.size();
  }

  /** The row at the current position. */
  public T get() {
    if (closed) throw new IllegalStateException("The cursor is closed");
    if (position < 0 || position >= rows.size()) {
      throw new IndexOutOfBoundsException("No row at position " + position);
    }
    return rows.get(position);
  }

  /** All the rows, then closes the cursor. */
  public List<T> toList() {
    close();
    return new ArrayList<>(rows);
  }

  @Override public void close() {
    closed = true;
  }
}
