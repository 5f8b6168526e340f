package com.squareup.util;

import java.io.Closeable;

/** Rows of a database cursor as a read-only list; close it to release the cursor. */
public interface ReadOnlyCursorList<T> extends Iterable<T>, Closeable {
  T get(int index);

  boolean isEmpty();

  int size();

  boolean isClosed();
}
