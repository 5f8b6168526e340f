package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import mortar.MortarScope;

/**
 * Kept so that queued instances can still be deserialized. Executing it does nothing but
 * immediately call {@link SquareCallback#call(Object)} with a successful response.
 */
@Deprecated
public class UpdateProfileImage implements QueueModule.LoggedInQueueModuleTask {
  /**
   * Changing this value makes Java serialization reject instances already written with it.
   */
  private static final long serialVersionUID = 0L;

  @Override
  public void execute(final SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  /**
   * execute uses no dependencies, so there is nothing to inject.
   */
  @Override
  public void inject(QueueModule.Component component, MortarScope scope) {
    // no-op
  }

  /**
   * The class has no fields, so there is nothing to strip.
   */
  @Override
  public Object secureCopyWithoutPIIForLogs() {
    return this;
  }

  @Override
  public String toString() {
    return "UpdateProfileImage{}";
  }
}
