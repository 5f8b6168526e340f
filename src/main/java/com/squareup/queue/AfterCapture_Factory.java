/*
 * Dagger factory that pairs the last-capture-id preference provider with the task queue provider,
 * and builds a fresh AfterCapture from both on each get.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterCapture_Factory implements Factory<AfterCapture> {
    private final Provider<Preference<String>> lastCapturePaymentIdProvider;
    private final Provider<RetrofitQueue> taskQueueProvider;

    public AfterCapture_Factory(Provider<Preference<String>> lastCapturePaymentIdProvider, Provider<RetrofitQueue> taskQueueProvider) {
        this.lastCapturePaymentIdProvider = lastCapturePaymentIdProvider;
        this.taskQueueProvider = taskQueueProvider;
    }

    @Override
    public AfterCapture get() {
        // Both providers are resolved on each call, and their values go in the order the
        // AfterCapture constructor expects: preference first, then queue.
        return newInstance(this.lastCapturePaymentIdProvider.get(), this.taskQueueProvider.get());
    }

    public static AfterCapture_Factory create(Provider<Preference<String>> lastCapturePaymentIdProvider, Provider<RetrofitQueue> taskQueueProvider) {
        return new AfterCapture_Factory(lastCapturePaymentIdProvider, taskQueueProvider);
    }

    /**
     * Usable without injection because AfterCapture's constructor is package-private and this
     * method sits in the same package.
     */
    public static AfterCapture newInstance(Preference<String> lastCapturePaymentId, RetrofitQueue taskQueue) {
        return new AfterCapture(lastCapturePaymentId, taskQueue);
    }
}
