/*
 * Completes a CancelOrderWithIdempotencyKeyTask after construction by writing its two injected
 * fields. injectMembers takes the main scheduler from one provider and hands it to
 * Retrofit2Task_MembersInjector, then takes a CancelCheckoutService from the other and stores it
 * through injectCancelCheckoutService. The providers are read on every injection.
 */
package com.squareup.checkoutflow.core.cancelcheckout;

import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelOrderWithIdempotencyKeyTask_MembersInjector
    implements MembersInjector<CancelOrderWithIdempotencyKeyTask> {
  /**
   * Read once for each injectMembers call; what comes back depends on how the binding is scoped.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CancelCheckoutService> cancelCheckoutServiceProvider;

  public CancelOrderWithIdempotencyKeyTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CancelCheckoutService> cancelCheckoutServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cancelCheckoutServiceProvider = cancelCheckoutServiceProvider;
  }

  public static MembersInjector<CancelOrderWithIdempotencyKeyTask> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CancelCheckoutService> cancelCheckoutServiceProvider) {
    return new CancelOrderWithIdempotencyKeyTask_MembersInjector(mainSchedulerProvider, cancelCheckoutServiceProvider);
  }

  @Override
  public void injectMembers(CancelOrderWithIdempotencyKeyTask instance) {
    // Passing the task to Retrofit2Task_MembersInjector means the scheduler field is set by that
    // injector, and the task type must be one that setter accepts.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectCancelCheckoutService(instance, cancelCheckoutServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field that the static setter below assigns.
   */
  @InjectedFieldSignature("com.squareup.checkoutflow.core.cancelcheckout.CancelOrderWithIdempotencyKeyTask.cancelCheckoutService")
  public static void injectCancelCheckoutService(CancelOrderWithIdempotencyKeyTask instance,
      CancelCheckoutService cancelCheckoutService) {
    // Assigns the field directly, so it has to be visible from this package.
    instance.cancelCheckoutService = cancelCheckoutService;
  }
}
