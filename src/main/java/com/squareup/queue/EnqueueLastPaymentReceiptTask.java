package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.util.Strings;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

/**
 * Queued behind the upload of a payment taken on this device, whose server id is not known when
 * the buyer picks a receipt. When it runs the upload has set the last local payment's server id,
 * and the task queues the receipt task for that payment. Without an id the upload failed and
 * there is no payment to send a receipt for, so nothing is queued.
 */
public abstract class EnqueueLastPaymentReceiptTask implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0L;

  @Inject @Tasks transient RetrofitQueue taskQueue;
  @Inject transient @LastLocalPaymentServerId Preference<String> lastLocalPaymentServerId;

  /** The receipt task for the payment with the given server id. */
  abstract LoggedInTransactionTask receiptTask(String paymentId);

  @Override public void inject(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    String paymentId = lastLocalPaymentServerId.get();
    if (Strings.isBlank(paymentId)) {
      Timber.tag("EnqueueReceipt").w("No server id for the last local payment, no receipt queued");
    } else {
      taskQueue.add(receiptTask(paymentId));
    }
    callback.call(new SimpleResponse(true));
  }
}
