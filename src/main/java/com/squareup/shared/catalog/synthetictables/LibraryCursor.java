package com.squareup.shared.catalog.synthetictables;

import java.io.Closeable;
import java.util.List;

/**
 * The entries a library query found, read one position at a time like a database cursor, and the
 * search text that found them (null for a plain listing).
 */
public class LibraryCursor implements Closeable {
  private final List<LibraryEntry> entries;
  private final String searchFilter;
  private int position = -1;
  private boolean closed;

  public LibraryCursor(List<LibraryEntry> entries, String searchFilter) {
    this.entries = entries;
    this.searchFilter = searchFilter;
  }

  /**
   * A cursor over the rows of {@code cursor}, found with the same search text, positioned before
   * the first row.
   */
  protected LibraryCursor(LibraryCursor cursor) {
    this(cursor.entries, cursor.searchFilter);
  }

  public int getCount() {
    return entries.size();
  }

  public int getPosition() {
    return position;
  }

  /** Moves to {@code position}; false, and before or after the rows, if it is out of range. */
  public boolean moveToPosition(int position) {
    if (position < 0) {
      this.position = -1;
      return false;
    }
    if (position >= entries.size()) {
      this.position = entries.size();
      return false;
    }
    this.position = position;
    return true;
  }

  public boolean moveToFirst() {
    return moveToPosition(0);
  }

  public boolean moveToNext() {
    return moveToPosition(position + 1);
  }

  /** The entry at the current position. */
  public LibraryEntry getLibraryEntry() {
    if (closed) throw new IllegalStateException("The cursor is closed");
    if (position < 0 || position >= entries.size()) {
      throw new IndexOutOfBoundsException("No entry at position " + position);
    }
    return entries.get(position);
  }

  public String getSearchFilter() {
    return searchFilter;
  }

  public boolean hasSearchFilter() {
    return searchFilter != null && !searchFilter.isEmpty();
  }

  public boolean isClosed() {
    return closed;
  }

  @Override public void close() {
    closed = true;
  }
}
