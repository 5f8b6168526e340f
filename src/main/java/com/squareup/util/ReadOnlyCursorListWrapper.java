package com.squareup.util;

import java.io.IOException;
import java.util.Iterator;

/** A {@link ReadOnlyCursorList} that hands every call to the list it wraps; extend to add to it. */
public class ReadOnlyCursorListWrapper<T> implements ReadOnlyCursorList<T> {
  private final ReadOnlyCursorList<T> wrapped;

  public ReadOnlyCursorListWrapper(ReadOnlyCursorList<T> wrapped) {
    this.wrapped = wrapped;
  }

  /** The list this one wraps. */
  protected ReadOnlyCursorList<T> getWrapped() {
    return wrapped;
  }

  @Override public T get(int index) {
    return wrapped.get(index);
  }

  @Override public boolean isEmpty() {
    return wrapped.isEmpty();
  }

  @Override public int size() {
    return wrapped.size();
  }

  @Override public boolean isClosed() {
    return wrapped.isClosed();
  }

  @Override public Iterator<T> iterator() {
    return wrapped.iterator();
  }

  @Override public void close() throws IOException {
    wrapped.close();
  }
}
