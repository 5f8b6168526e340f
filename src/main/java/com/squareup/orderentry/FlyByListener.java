package com.squareup.orderentry;

public interface FlyByListener {
  /** Called when the fly-by animation starts, or right away if there is nothing to animate. */
  void onStart();

  /**
   * A no-op listener for callers that need nothing on start.
   */
  FlyByListener NONE = () -> {};
}
