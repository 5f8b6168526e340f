/*
 * Builds DeletingLoyaltyAccountPresenter instances for Dagger from providers of the screen runner,
 * resources, the loyalty service helper, the main scheduler and the thread enforcer. get reads
 * each provider once per call and passes the values to newInstance, which calls the presenter
 * constructor in the same order.
 */
package com.squareup.ui.crm.cards;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeletingLoyaltyAccountPresenter_Factory implements Factory<DeletingLoyaltyAccountPresenter> {
  private final Provider<DeletingLoyaltyAccountScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public DeletingLoyaltyAccountPresenter_Factory(
      Provider<DeletingLoyaltyAccountScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public DeletingLoyaltyAccountPresenter get() {
    // A new presenter comes back on each call, and each presenter built here starts its own delete
    // request when it enters a scope.
    return newInstance(
        runnerProvider.get(),
        resProvider.get(),
        loyaltyProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get());
  }

  public static DeletingLoyaltyAccountPresenter_Factory create(
      Provider<DeletingLoyaltyAccountScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new DeletingLoyaltyAccountPresenter_Factory(
        runnerProvider,
        resProvider,
        loyaltyProvider,
        mainSchedulerProvider,
        threadEnforcerProvider);
  }

  /**
   * Takes ready values, so code that already holds the dependencies can skip the providers. The
   * presenter uses the thread enforcer only to build its auto-close watchdog.
   */
  public static DeletingLoyaltyAccountPresenter newInstance(
      DeletingLoyaltyAccountScreen.Runner runner,
      Res res,
      LoyaltyServiceHelper loyalty,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new DeletingLoyaltyAccountPresenter(runner, res, loyalty, mainScheduler, threadEnforcer);
  }
}
