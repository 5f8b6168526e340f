/*
 * A queue task that sends no request. inject does nothing. execute immediately reports a
 * successful SimpleResponse to its callback. The log-safe copy is the same instance because the
 * task has no fields.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import mortar.MortarScope;

@Deprecated
public class UpdateMerchantProfileTask2
    implements RetrofitTask<Object> {

  @Override public void inject(Object component, MortarScope scope) {
    // Empty.
  }

  @Override public void execute(final SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  @Override public UpdateMerchantProfileTask2 secureCopyWithoutPIIForLogs() {
    return this;
  }
}
