package com.squareup.queue;

/**
 * The capture of an authorized payment, waiting on the pending captures queue. The queue keys its
 * entries by the authorization id and orders them by {@link #getTime()}.
 */
public interface CaptureTask extends PaymentTask, EnqueueableTask {
  String getAuthorizationId();
}
