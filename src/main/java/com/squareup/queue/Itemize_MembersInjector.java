/*
 * Sets an Itemize's injected fields from two providers, taking a fresh value from each on every
 * injectMembers call. The main scheduler goes into the field Itemize inherits from Retrofit2Task,
 * through that class's own injector helper. The payment service goes into the transient
 * paymentService field, and the static injectPaymentService lets that one field be set on its own.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class Itemize_MembersInjector implements MembersInjector<Itemize> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public Itemize_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<Itemize> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new Itemize_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(Itemize instance) {
    // The inherited scheduler is set before the subclass's own field.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(
      Itemize instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
