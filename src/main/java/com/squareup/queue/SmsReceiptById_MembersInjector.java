/*
 * Fills the injected fields of a SmsReceiptById after it is created or deserialized. It holds two
 * providers, one for the main scheduler and one for the payment service. Each injectMembers call
 * reads both providers and writes their values into the instance, so a task restored from the
 * queue gets working dependencies before it runs.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SmsReceiptById_MembersInjector implements MembersInjector<SmsReceiptById> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public SmsReceiptById_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<SmsReceiptById> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new SmsReceiptById_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(SmsReceiptById instance) {
    // The scheduler field belongs to the Retrofit2Task side, so it is set through that class's
    // injector before the payment service.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(
      SmsReceiptById instance, PaymentService paymentService) {
    // Writes the field directly, which works only because paymentService has package access and
    // this class shares its package.
    instance.paymentService = paymentService;
  }
}
