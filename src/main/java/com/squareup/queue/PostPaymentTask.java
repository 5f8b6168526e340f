/*
 * Finds the server id of a payment, enqueues a follow-up RetrofitTask for it on the tasks queue,
 * and reports through the callback whether anything was queued. Subclasses decide which task to
 * build through taskFor. The three deprecated fields only carry values through serialization. When
 * the id field is null, execute falls back to one of two injected preferences, chosen by payment
 * type, so injection must finish before execute runs.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.PaymentType;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.util.Strings;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class PostPaymentTask implements LoggedInTransactionTask {

  /**
   * @deprecated Do not use. For serialization only.
   */
  @Deprecated protected final String customerId = null;

  /**
   * @deprecated Do not use. For serialization only.
   */
  @Deprecated protected final PaymentType paymentType = PaymentType.BILL2;

  /** @deprecated Do not use. For serialization only. */
  @Deprecated protected final String billOrPaymentId = null;

  private static final long serialVersionUID = 0L;

  /**
   * These fields are transient, so they are not serialized and must be injected again after
   * deserialization before execute can use them.
   */
  @Inject @LastLocalPaymentServerId transient Preference<String> lastLocalPaymentServerId;
  /** @deprecated Do not use. */
  @Deprecated @Inject @QueuePreferencesModule.LastCaptureId transient Preference<String> lastCapturePaymentId;
  @Inject @Tasks transient RetrofitQueue taskQueue;

  @Override
  public void execute(SquareCallback<SimpleResponse> callback) {
    String paymentId = this.billOrPaymentId;

    // Fallback for a missing id: a CARD task reads the last capture id, and every other type reads
    // the last local payment server id. With paymentType left at its BILL2 initializer, the second
    // branch is taken.
    if (paymentId == null) {
      if (getPaymentType() == PaymentType.CARD) {
        paymentId = lastCapturePaymentId.get();
      } else {
        paymentId = lastLocalPaymentServerId.get();
      }
    }

    boolean success = false;
    // When Strings.isBlank reports the id as blank, nothing is enqueued and the callback still
    // runs, carrying false.
    if (Strings.isBlank(paymentId)) {
      Timber.tag("PostPaymentTask").d("Missing payment ID! Skipping %s.", this);
    } else {
      taskQueue.add(taskFor(paymentId));
      success = true;
    }
    // The callback is called once on both paths, with true only when a task was added to the
    // queue.
    callback.call(new SimpleResponse(success));
  }

  @Deprecated
  protected PaymentType getPaymentType() {
    // A null paymentType is treated as CASH, which sends execute to the last local payment server
    // id.
    return paymentType == null ? PaymentType.CASH : paymentType;
  }

  /** Constructs the actual task with the appropriate ID. */
  protected abstract RetrofitTask taskFor(String paymentId);
}
