package com.squareup.queue;

import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.ObjectQueue;

import java.io.File;
import java.io.IOException;

/**
 * File object queue that allows files to be read without deleting from the queue.
 *
 * @see FileObjectQueue
 */
public class ReadableFileObjectQueue<T> extends FileObjectQueue<T> {

  /** Wraps an underlying listener, and optionally ignores events from the queue */
  private static class ListenerDelegate<T> implements Listener<T> {
    private final Listener<T> delegate;
    private boolean ignoreEvents;

    ListenerDelegate(Listener<T> delegate) {
      this.delegate = delegate;
    }

    void setIgnoreEvents(boolean b) {
      ignoreEvents = b;
    }

    @Override public void onAdd(ObjectQueue<T> tObjectQueue, T t) {
      if (!ignoreEvents && delegate != null) {
        delegate.onAdd(tObjectQueue, t);
      }
    }

    @Override public void onRemove(ObjectQueue<T> tObjectQueue) {
      if (!ignoreEvents && delegate != null) {
        delegate.onRemove(tObjectQueue);
      }
    }
  }

  private ListenerDelegate<T> listenerDelegate;

  public ReadableFileObjectQueue(File file, Converter<T> converter) throws IOException {
    super(file, converter);
  }

  /**
   * Wraps every listener, including null, so listenerDelegate is non-null after the first call.
   * The delegate skips null targets itself.
   */
  @Override public void setListener(final Listener<T> listener) {
    super.setListener(listenerDelegate = new ListenerDelegate<T>(listener));
  }

  /**
   * Simulates an ObjectQueue that iterates over all objects in the queue, then stops listening.
   */
  void readAll(final Listener<T> listener) {
    // Temporarily stops the main listener (if any) from hearing any events triggered by this
    // iteration.
    if (listenerDelegate != null) {
      listenerDelegate.setIgnoreEvents(true);
    }

    // Tape's FileObjectQueue replays every stored entry as onAdd to a newly set listener without
    // removing anything. Setting the one-off listener therefore reads the whole queue.
    super.setListener(listener);
    // Putting the wrapped main listener back also triggers a replay. The ignore flag must stay on
    // until after this line, or the main listener would see every entry again.
    super.setListener(listenerDelegate);

    if (listenerDelegate != null) {
      listenerDelegate.setIgnoreEvents(false);
    }
  }
}
