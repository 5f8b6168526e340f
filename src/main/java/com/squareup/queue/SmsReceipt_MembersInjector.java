/*
 * Fills the injected fields of a SmsReceipt, taking the main scheduler and the payment service
 * from two providers. Each injectMembers call reads both providers and assigns their results. A
 * deserialized task, whose service field is transient, is therefore usable again only after this
 * runs.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SmsReceipt_MembersInjector implements MembersInjector<SmsReceipt> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public SmsReceipt_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<SmsReceipt> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new SmsReceipt_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(SmsReceipt instance) {
    // The parent's scheduler field is set first, through the Retrofit2Task injector, then this
    // class's own service field.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(SmsReceipt instance, PaymentService paymentService) {
    // Direct field assignment, possible because paymentService is package-visible and this class
    // is in the same package.
    instance.paymentService = paymentService;
  }
}
