package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import mortar.MortarScope;

/**
 * Legacy task that completes immediately with a successful response.
 *
 * @deprecated Kept only so that queued instances can still be processed.
 */
@Deprecated
public class SettleBill implements LoggedInTransactionTask {
  /**
   * Changing this value would stop already serialized instances in the queue from being read back.
   */
  private static final long serialVersionUID = 0L; // NO TOUCHING.

  @Override public void execute(final SquareCallback<SimpleResponse> callback) {
    // Reports success at once without any server call.
    callback.call(new SimpleResponse(true));
  }

  @Override public SettleBill secureCopyWithoutPIIForLogs() {
    // The class has no fields, so it has nothing to strip and the same instance serves as the log
    // copy.
    return this;
  }

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    // Nothing to inject.
  }
}
