/*
 * Queues the post-capture work for a payment: an optional signature task, then either the future
 * receipt's own tasks or, when there is no receipt, a record of the payment id in the last-capture
 * preference.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;

import javax.inject.Inject;

public class AfterCapture {
    private final Preference<String> lastCapturePaymentId;
    private final RetrofitQueue taskQueue;

    @Inject
    AfterCapture(@QueuePreferencesModule.LastCaptureId Preference<String> lastCapturePaymentId,
        @Tasks RetrofitQueue taskQueue) {
        this.lastCapturePaymentId = lastCapturePaymentId;
        this.taskQueue = taskQueue;
    }

    public void enqueueForCapturedPayment(String id, FutureReceipt futureReceipt, String signatureData) {
        if (signatureData != null) {
            this.taskQueue.add(Sign.payment(id, signatureData));
        }
        // The preference is written only on the no-receipt path; a FutureReceipt enqueues onto the
        // same task queue instead.
        if (futureReceipt == null) {
            this.lastCapturePaymentId.set(id);
        } else {
            futureReceipt.enqueue(this.taskQueue, id);
        }
    }
}
