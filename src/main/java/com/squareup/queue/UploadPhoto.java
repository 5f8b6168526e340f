/*
 * Deprecated queue task that does no work: execute reports a successful SimpleResponse at once
 * without any server call, and inject does nothing, so any such task left in a queue completes
 * right away.
 */
package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import mortar.MortarScope;

@SuppressWarnings("unused")
@Deprecated
public class UploadPhoto implements QueueModule.LoggedInQueueModuleTask {
  private static final long serialVersionUID = 0L;

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  @Override public void inject(QueueModule.Component injector, MortarScope queueScope) {
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this; // This task does not have any PII
  }
}
