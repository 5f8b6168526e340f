/*
 * Supplies AddCouponScreen.Presenter instances for the dependency graph. The factory holds one
 * provider per constructor argument. On each get() it pulls a value from every provider and passes
 * them to newInstance. create and newInstance are static entry points that build the factory from
 * providers or a presenter from already-resolved values.
 */
package com.squareup.ui.crm.cards;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCouponScreen_Presenter_Factory implements Factory<AddCouponScreen.Presenter> {
  private final Provider<AddCouponScreen.Runner> runnerProvider;
  private final Provider<Res> resProvider;
  private final Provider<AddCouponState> addCouponStateProvider;
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public AddCouponScreen_Presenter_Factory(
      Provider<AddCouponScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<AddCouponState> addCouponStateProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.addCouponStateProvider = addCouponStateProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  /**
   * Every call builds a new Presenter; reuse happens only if the caller keeps the result.
   */
  @Override
  public AddCouponScreen.Presenter get() {
    return newInstance(runnerProvider.get(), resProvider.get(), addCouponStateProvider.get(), mainThreadEnforcerProvider.get());
  }

  public static AddCouponScreen_Presenter_Factory create(
      Provider<AddCouponScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<AddCouponState> addCouponStateProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new AddCouponScreen_Presenter_Factory(runnerProvider, resProvider, addCouponStateProvider, mainThreadEnforcerProvider);
  }

  /**
   * Argument order must match the Presenter constructor: runner, res, state, then the main-thread
   * enforcer.
   */
  public static AddCouponScreen.Presenter newInstance(AddCouponScreen.Runner runner, Res res,
      AddCouponState addCouponState, ThreadEnforcer mainThreadEnforcer) {
    return new AddCouponScreen.Presenter(runner, res, addCouponState, mainThreadEnforcer);
  }
}
