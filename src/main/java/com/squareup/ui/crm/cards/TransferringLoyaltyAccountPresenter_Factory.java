/*
 * Builds TransferringLoyaltyAccountPresenter instances for Dagger from five providers. get()
 * resolves each provider at call time and passes the values to newInstance, which calls the
 * presenter constructor. create() only wraps the providers. The parameter order runner, res,
 * loyalty, scheduler, thread enforcer must stay the same in the constructor, get(), create() and
 * newInstance.
 */
package com.squareup.ui.crm.cards;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TransferringLoyaltyAccountPresenter_Factory implements Factory<TransferringLoyaltyAccountPresenter> {
  private final Provider<TransferringLoyaltyAccountScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Stores the providers without resolving any of them, so no dependency is looked up until get()
   * runs.
   */
  public TransferringLoyaltyAccountPresenter_Factory(
      Provider<TransferringLoyaltyAccountScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public TransferringLoyaltyAccountPresenter get() {
    // Each call resolves every provider again. Each call therefore gets its own presenter, and its
    // own autoClose watchdog, even if the inputs are shared singletons.
    return newInstance(runnerProvider.get(), resProvider.get(), loyaltyProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static entry point with the same effect and parameter order as the constructor.
   */
  public static TransferringLoyaltyAccountPresenter_Factory create(
      Provider<TransferringLoyaltyAccountScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new TransferringLoyaltyAccountPresenter_Factory(runnerProvider, resProvider, loyaltyProvider, mainSchedulerProvider, threadEnforcerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, passing them straight to the
   * constructor.
   */
  public static TransferringLoyaltyAccountPresenter newInstance(
      TransferringLoyaltyAccountScreen.Runner runner, Res res, LoyaltyServiceHelper loyalty,
      Scheduler mainScheduler, ThreadEnforcer threadEnforcer) {
    return new TransferringLoyaltyAccountPresenter(runner, res, loyalty, mainScheduler, threadEnforcer);
  }
}
