/*
 * Supplies RealAddEligibleItemForCouponViewBuilder for Dagger. Its only dependency is a
 * ChooseEligibleItemLayoutRunner.Factory, the type that
 * ChooseEligibleItemLayoutRunner_Factory_Factory builds, so the view builder sits one step above
 * that runner factory in the injection chain.
 */
package com.squareup.redeemrewards.addeligible;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAddEligibleItemForCouponViewBuilder_Factory implements Factory<RealAddEligibleItemForCouponViewBuilder> {
  private final Provider<ChooseEligibleItemLayoutRunner.Factory> chooseEligibleItemLayoutRunnerFactoryProvider;

  public RealAddEligibleItemForCouponViewBuilder_Factory(
      Provider<ChooseEligibleItemLayoutRunner.Factory> chooseEligibleItemLayoutRunnerFactoryProvider) {
    this.chooseEligibleItemLayoutRunnerFactoryProvider = chooseEligibleItemLayoutRunnerFactoryProvider;
  }

  @Override
  public RealAddEligibleItemForCouponViewBuilder get() {
    // The runner factory is resolved only here, so constructing this factory resolves nothing
    // behind it.
    return newInstance(chooseEligibleItemLayoutRunnerFactoryProvider.get());
  }

  public static RealAddEligibleItemForCouponViewBuilder_Factory create(
      Provider<ChooseEligibleItemLayoutRunner.Factory> chooseEligibleItemLayoutRunnerFactoryProvider) {
    return new RealAddEligibleItemForCouponViewBuilder_Factory(chooseEligibleItemLayoutRunnerFactoryProvider);
  }

  /**
   * This builds the view builder straight from a runner factory the caller already has.
   */
  public static RealAddEligibleItemForCouponViewBuilder newInstance(
      ChooseEligibleItemLayoutRunner.Factory chooseEligibleItemLayoutRunnerFactory) {
    return new RealAddEligibleItemForCouponViewBuilder(chooseEligibleItemLayoutRunnerFactory);
  }
}
