/*
 * Fills the injectable fields of an OrdersSignTask after it has been constructed. injectMembers
 * pulls one value from each stored Provider, writes the main scheduler through
 * Retrofit2Task_MembersInjector and then sets the payment signature service through the static
 * setter here. Each call asks the providers again, so whether tasks share one service depends on
 * how those providers are scoped.
 */
package com.squareup.checkoutflow.core.signature.tasks;

import com.squareup.checkoutflow.core.signature.services.PaymentSignatureService;
import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrdersSignTask_MembersInjector implements MembersInjector<OrdersSignTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentSignatureService> paymentSignatureServiceProvider;

  public OrdersSignTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentSignatureService> paymentSignatureServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentSignatureServiceProvider = paymentSignatureServiceProvider;
  }

  public static MembersInjector<OrdersSignTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentSignatureService> paymentSignatureServiceProvider) {
    return new OrdersSignTask_MembersInjector(mainSchedulerProvider, paymentSignatureServiceProvider);
  }

  @Override
  public void injectMembers(OrdersSignTask instance) {
    // The scheduler goes through Retrofit2Task_MembersInjector rather than a setter in this class,
    // so that injector's code decides how the field is written.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentSignatureService(instance, paymentSignatureServiceProvider.get());
  }

  /**
   * The annotation names the field this method writes. The method assigns directly with no null
   * check, so the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.squareup.checkoutflow.core.signature.tasks.OrdersSignTask.paymentSignatureService")
  public static void injectPaymentSignatureService(OrdersSignTask instance,
      PaymentSignatureService paymentSignatureService) {
    instance.paymentSignatureService = paymentSignatureService;
  }
}
