/*
 * Fills the injectable fields of a CancelOrderTask that has already been constructed.
 * injectMembers first sets the main scheduler through Retrofit2Task_MembersInjector, then sets the
 * CancelCheckoutService through injectCancelCheckoutService. Both values are fetched from their
 * providers on every injection, not stored.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelOrderTask_MembersInjector implements MembersInjector<CancelOrderTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CancelCheckoutService> cancelCheckoutServiceProvider;

  public CancelOrderTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<CancelCheckoutService> cancelCheckoutServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cancelCheckoutServiceProvider = cancelCheckoutServiceProvider;
  }

  public static MembersInjector<CancelOrderTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CancelCheckoutService> cancelCheckoutServiceProvider) {
    return new CancelOrderTask_MembersInjector(mainSchedulerProvider, cancelCheckoutServiceProvider);
  }

  @Override
  public void injectMembers(CancelOrderTask instance) {
    // CancelOrderTask is passed to the scheduler setter of Retrofit2Task_MembersInjector, so that
    // shared injector fills the scheduler field and this class only sets the cancel service.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectCancelCheckoutService(instance, cancelCheckoutServiceProvider.get());
  }

  /**
   * Static, so it can run without an injector instance; the annotation names the exact field this
   * setter writes.
   */
  @InjectedFieldSignature("com.squareup.checkoutflow.core.cancelcheckout.CancelOrderTask.cancelCheckoutService")
  public static void injectCancelCheckoutService(CancelOrderTask instance,
      CancelCheckoutService cancelCheckoutService) {
    // Plain field assignment, so the field must be reachable from this package and the value is
    // stored exactly as passed.
    instance.cancelCheckoutService = cancelCheckoutService;
  }
}
