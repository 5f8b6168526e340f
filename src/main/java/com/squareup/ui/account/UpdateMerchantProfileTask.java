/*
 * A queue task that does no work: execute at once reports a successful SimpleResponse to its
 * callback, inject needs nothing, and the log-safe copy is the task itself, since it holds no
 * fields.
 */
package com.squareup.ui.account;

import com.squareup.queue.QueueModule;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import mortar.MortarScope;

/**
 * Does nothing and reports success.
 */
@Deprecated
public class UpdateMerchantProfileTask implements QueueModule.LoggedInQueueModuleTask {
  @Override public void execute(final SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  @Override public void inject(final QueueModule.Component component, final MortarScope scope) {
  }

  @Override public UpdateMerchantProfileTask secureCopyWithoutPIIForLogs() {
    return this;
  }
}
