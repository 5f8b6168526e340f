package com.squareup.ms;

/** Called by the native checks with a function's number and its encoded status. */
public interface NativeAppFunctionStatusListener {
  void onStatusUpdate(int appFunction, byte[] augmentedStatus);
}
