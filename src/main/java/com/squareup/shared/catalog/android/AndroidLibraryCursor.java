package com.squareup.shared.catalog.android;

import android.database.AbstractCursor;

import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;

/**
 * A {@link LibraryCursor} as an Android cursor, for the cursor adapters of the library lists. Its
 * one column, {@code _id}, is the row's position; the row itself is read with
 * {@link #getLibraryEntry()}. Moving this cursor moves the library cursor, and closing it closes
 * the library cursor.
 */
public class AndroidLibraryCursor extends AbstractCursor {
  private static final String[] COLUMNS = { "_id" };

  private final LibraryCursor libraryCursor;

  public AndroidLibraryCursor(LibraryCursor libraryCursor) {
    this.libraryCursor = libraryCursor;
  }

  /** The entry at the current position. */
  public LibraryEntry getLibraryEntry() {
    return libraryCursor.getLibraryEntry();
  }

  @Override public boolean onMove(int oldPosition, int newPosition) {
    return libraryCursor.moveToPosition(newPosition);
  }

  @Override public int getCount() {
    return libraryCursor.getCount();
  }

  @Override public String[] getColumnNames() {
    return COLUMNS;
  }

  @Override public String getString(int column) {
    return String.valueOf(getLong(column));
  }

  @Override public short getShort(int column) {
    return (short) getLong(column);
  }

  @Override public int getInt(int column) {
    return (int) getLong(column);
  }

  @Override public long getLong(int column) {
    checkColumn(column);
    return getPosition();
  }

  @Override public float getFloat(int column) {
    return getLong(column);
  }

  @Override public double getDouble(int column) {
    return getLong(column);
  }

  @Override public boolean isNull(int column) {
    checkColumn(column);
    return false;
  }

  @Override public void close() {
    super.close();
    libraryCursor.close();
  }

  private void checkColumn(int column) {
    if (column != 0) throw new IllegalArgumentException("No column " + column);
  }
}
