package com.squareup.shared.sql;

import java.io.Closeable;

/**
 * The rows of a query, read one at a time.
 */
public interface SQLCursor extends Closeable {
  boolean moveToFirst();

  boolean isNull(int columnIndex);

  long getLong(int columnIndex);

  String getString(int columnIndex);

  @Override void close();
}
