package com.squareup.shared.sql;

import java.io.Closeable;

/**
 * The rows of a query, read one at a time.
 */
public interface SQLCursor extends Closeable {
  boolean moveToFirst();

  /** Moves to the next row; false past the last one. */
  boolean moveToNext();

  int getCount();

  boolean isNull(int columnIndex);

  long getLong(int columnIndex);

  String getString(int columnIndex);

  byte[] getBlob(int columnIndex);

  @Override void close();
}
