package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.tape.ObjectQueue;
import com.squareup.util.Optional;
import io.reactivex.Observable;

/** The payments taken offline, waiting to be forwarded to the server, oldest first. */
public interface StoredPaymentsQueue extends ObjectQueue<StoredPayment> {
  /** Every payment in the queue (as many as it holds when subscribed), left in it. */
  Observable<Optional<StoredPayment>> readAllAsStream();

  /** Closes the backing store; the queue may not be used afterwards. */
  void close();
}
