package com.squareup.queue;

/** Starts the service that runs the queued tasks (payments, captures, receipts). */
public interface QueueServiceStarter {
  /** Starts the service; {@code reason} is kept for diagnosis. */
  void start(String reason);

  /** True while starting is paused, so queued tasks wait. */
  boolean isPaused();

  void pause();

  void resume();
}
