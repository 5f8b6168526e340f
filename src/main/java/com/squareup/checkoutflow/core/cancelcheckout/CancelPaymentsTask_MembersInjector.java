/*
 * Injects the fields of a CancelPaymentsTask that has already been constructed. injectMembers sets
 * the main scheduler through Retrofit2Task_MembersInjector and then the CancelCheckoutService
 * through this class's static setter. Each value is taken fresh from its provider on every call.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelPaymentsTask_MembersInjector
    implements MembersInjector<CancelPaymentsTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CancelCheckoutService> cancelCheckoutServiceProvider;

  public CancelPaymentsTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<CancelCheckoutService> cancelCheckoutServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cancelCheckoutServiceProvider = cancelCheckoutServiceProvider;
  }

  public static MembersInjector<CancelPaymentsTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CancelCheckoutService> cancelCheckoutServiceProvider) {
    return new CancelPaymentsTask_MembersInjector(mainSchedulerProvider, cancelCheckoutServiceProvider);
  }

  @Override
  public void injectMembers(CancelPaymentsTask instance) {
    // The scheduler is set by the shared Retrofit2Task_MembersInjector, so this injector only
    // handles the cancel service field.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectCancelCheckoutService(instance, cancelCheckoutServiceProvider.get());
  }

  /**
   * Static and annotated with the target field, so it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.squareup.checkoutflow.core.cancelcheckout.CancelPaymentsTask.cancelCheckoutService")
  public static void injectCancelCheckoutService(CancelPaymentsTask instance,
      CancelCheckoutService cancelCheckoutService) {
    // Direct field write; whatever value is passed is stored as is.
    instance.cancelCheckoutService = cancelCheckoutService;
  }
}
