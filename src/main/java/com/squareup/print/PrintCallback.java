package com.squareup.print;

/** Receives, on the main thread, the result of a print task run on the file thread. */
public interface PrintCallback<T> {
  void call(PrintCallbackResult<T> result);

  /** The task's value; get() throws what the task threw instead. */
  interface PrintCallbackResult<T> {
    T get();
  }
}
