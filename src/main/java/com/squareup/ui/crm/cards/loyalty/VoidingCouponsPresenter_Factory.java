/*
 * Builds VoidingCouponsPresenter for Dagger from five providers. create wraps the providers in a
 * factory. get pulls one value from each provider on every call and passes them to newInstance,
 * which calls the package-private constructor in this order: runner, resources, loyalty service,
 * main scheduler, thread enforcer. No instance is kept here, so each get yields a new presenter.
 */
package com.squareup.ui.crm.cards.loyalty;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VoidingCouponsPresenter_Factory
    implements Factory<VoidingCouponsPresenter> {
  /**
   * Provider fields are read only inside get, so building the factory resolves none of the
   * dependencies.
   */
  private final Provider<VoidingCouponsScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public VoidingCouponsPresenter_Factory(
      Provider<VoidingCouponsScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    // Providers are stored as given; a null provider only fails when get calls it.
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.loyaltyServiceProvider = loyaltyServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public VoidingCouponsPresenter get() {
    // Whether the values are shared across calls depends on the providers, not on this factory.
    return newInstance(
        runnerProvider.get(),
        resProvider.get(),
        loyaltyServiceProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor.
   */
  public static VoidingCouponsPresenter_Factory create(
      Provider<VoidingCouponsScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new VoidingCouponsPresenter_Factory(
        runnerProvider,
        resProvider,
        loyaltyServiceProvider,
        mainSchedulerProvider,
        threadEnforcerProvider);
  }

  /**
   * Calls the constructor directly, which is possible because this class shares the presenter's
   * package.
   */
  public static VoidingCouponsPresenter newInstance(
      VoidingCouponsScreen.Runner runner,
      Res res,
      LoyaltyServiceHelper loyaltyService,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new VoidingCouponsPresenter(
        runner, res, loyaltyService, mainScheduler, threadEnforcer);
  }
}
