/*
 * Exposes a database Cursor as a read-only list of T. get(index) moves the wrapped cursor to that
 * row and asks the subclass's getCurrent to build a value from it, while size and isEmpty read the
 * row count. The iterator reaches rows by index through get, so iterating also moves the shared
 * cursor position. Every mutating iterator call throws UnsupportedOperationException.
 */
package com.squareup.util;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractReadOnlyCursorList<T> extends CursorWrapper implements ReadOnlyCursorList<T> {
  public AbstractReadOnlyCursorList(Cursor cursor) {
    super(cursor);
  }

  private class CursorIterator implements ListIterator<T> {
    /**
     * Starts before the first row; next() increments and then reads, so for 3 rows it returns rows
     * 0, 1 and 2, after which hasNext is false because position equals size() - 1.
     */
    private int position = -1;

    @Override public void add(T object) {
      throw new UnsupportedOperationException();
    }

    @Override public boolean hasNext() {
      return !isEmpty() && position < size() - 1;
    }

    @Override public boolean hasPrevious() {
      return !isEmpty() && position > 0;
    }

    @Override public T next() {
      if (isEmpty() || position == size() - 1) {
        throw new NoSuchElementException();
      }

      position++;
      return get(position);
    }

    @Override public int nextIndex() {
      return position + 1;
    }

    @Override public T previous() {
      if (isEmpty() || position == 0) {
        throw new NoSuchElementException();
      }

      position--;
      return get(position);
    }

    @Override public int previousIndex() {
      return position - 1;
    }

    @Override public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override public void set(T object) {
      throw new UnsupportedOperationException();
    }
  }

  protected abstract T getCurrent();

  @Override public T get(int index) {
    if (!moveToPosition(index)) {
      throw new IndexOutOfBoundsException("Index out of bounds: " + index);
    }

    return getCurrent();
  }

  @Override public boolean isEmpty() {
    return getCount() == 0;
  }

  @Override public Iterator<T> iterator() {
    return new CursorIterator();
  }

  @Override public int size() {
    return getCount();
  }
}
