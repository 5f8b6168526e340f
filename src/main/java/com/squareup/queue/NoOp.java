/*
 * A RetrofitTask that reports success without doing any work. It needs no injection and logs
 * itself as is.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import mortar.MortarScope;

/** A task that does nothing. Will always succeed. */
public class NoOp implements RetrofitTask<Object> {
  /**
   * Under Java serialization, a queued NoOp written with this UID can be read back only while the
   * value stays the same.
   */
  private static final long serialVersionUID = 1L;

  public NoOp() {
  }

  @Override
  public void execute(SquareCallback<SimpleResponse> callback) {
    // The callback is called synchronously with a successful SimpleResponse, before execute
    // returns.
    callback.call(new SimpleResponse(true));
  }

  @Override
  public void inject(Object component, MortarScope scope) {}

  /**
   * Returning this is enough because the task carries no fields to redact.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }
}
