/*
 * Fills the two injectable fields of an already constructed OrdersDeclineReceiptTask from the
 * Providers it was built with. Each injectMembers call reads one value from each Provider, sets
 * the main scheduler through the Retrofit2Task injector's static helper, and then sets the receipt
 * service with this class's own static setter.
 */
package com.squareup.checkoutflow.core.receipt.tasks;

import com.squareup.checkoutflow.core.receipt.services.PaymentReceiptService;
import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrdersDeclineReceiptTask_MembersInjector implements MembersInjector<OrdersDeclineReceiptTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentReceiptService> paymentReceiptServiceProvider;

  public OrdersDeclineReceiptTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentReceiptService> paymentReceiptServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentReceiptServiceProvider = paymentReceiptServiceProvider;
  }

  public static MembersInjector<OrdersDeclineReceiptTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PaymentReceiptService> paymentReceiptServiceProvider) {
    return new OrdersDeclineReceiptTask_MembersInjector(mainSchedulerProvider, paymentReceiptServiceProvider);
  }

  @Override
  public void injectMembers(OrdersDeclineReceiptTask instance) {
    // The Providers are read on every call, so each injected task gets whatever its Provider
    // yields at that moment, fresh or shared depending on its binding. The scheduler is set before
    // the service.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentReceiptService(instance, paymentReceiptServiceProvider.get());
  }

  /**
   * The annotation names the exact field this writes. Being static, the setter can be called by
   * other injection code without an instance of this class.
   */
  @InjectedFieldSignature("com.squareup.checkoutflow.core.receipt.tasks.OrdersDeclineReceiptTask.paymentReceiptService")
  public static void injectPaymentReceiptService(OrdersDeclineReceiptTask instance,
      PaymentReceiptService paymentReceiptService) {
    instance.paymentReceiptService = paymentReceiptService;
  }
}
