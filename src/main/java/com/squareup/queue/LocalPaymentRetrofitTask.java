package com.squareup.queue;

/**
 * A payment taken on this device that the server has not seen yet. Its uuid names it in the local
 * payments store.
 */
public interface LocalPaymentRetrofitTask extends PaymentTask {
  String getUuid();
}
