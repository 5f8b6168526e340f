/*
 * Turns the native callback's function number and status bytes into an AppFunction and a decoded
 * AugmentedStatus, then hands them to the wrapped listener. Unknown numbers and undecodable bytes
 * go to the listener's error methods instead.
 */
package com.squareup.ms;

import com.squareup.protos.client.flipper.AugmentedStatus;
import java.io.IOException;

/** Decodes the native status callbacks for an {@link AppFunctionStatusListener}. */
public class AppFunctionStatusListenerBridge implements NativeAppFunctionStatusListener {
  private final AppFunctionStatusListener listener;

  public AppFunctionStatusListenerBridge(AppFunctionStatusListener listener) {
    this.listener = listener;
  }

  @Override public void onStatusUpdate(int appFunction, byte[] augmentedStatus) {
    AppFunction function = AppFunction.fromValue(appFunction);
    // With only SECURE_SESSION (1) known, a number such as 2 reports through
    // `onStatusUpdateInvalidAppFunction` and goes no further.
    if (function == null) {
      listener.onStatusUpdateInvalidAppFunction(appFunction);
      return;
    }
    AugmentedStatus status;
    try {
      // Null bytes give a null status rather than an error; bytes that fail to decode report the
      // function's name with the exception.
      status = augmentedStatus == null ? null : AugmentedStatus.ADAPTER.decode(augmentedStatus);
    } catch (IOException e) {
      listener.onStatusUpdateInvalidData("Could not decode the status of " + function, e);
      return;
    }
    listener.onStatusUpdate(function, status);
  }
}
