package com.squareup.ms;

import com.squareup.protos.client.flipper.AugmentedStatus;

/** Hears the status of an app function, decoded. */
public interface AppFunctionStatusListener {
  void onStatusUpdate(AppFunction appFunction, AugmentedStatus augmentedStatus);

  /** The status bytes did not decode. */
  void onStatusUpdateInvalidData(String err, Throwable t);

  /** The function number is not one this app knows. */
  void onStatusUpdateInvalidAppFunction(int appFunction);
}
