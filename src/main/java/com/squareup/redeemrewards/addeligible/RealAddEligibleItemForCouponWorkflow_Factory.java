/*
 * Supplies RealAddEligibleItemForCouponWorkflow for Dagger from app resources and a
 * CogsAddEligibleItemHelper, the helper type that CogsAddEligibleItemHelper_Factory builds from
 * Cogs and account settings.
 */
package com.squareup.redeemrewards.addeligible;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAddEligibleItemForCouponWorkflow_Factory implements Factory<RealAddEligibleItemForCouponWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<CogsAddEligibleItemHelper> cogsHelperProvider;

  public RealAddEligibleItemForCouponWorkflow_Factory(Provider<Res> resProvider,
      Provider<CogsAddEligibleItemHelper> cogsHelperProvider) {
    this.resProvider = resProvider;
    this.cogsHelperProvider = cogsHelperProvider;
  }

  @Override
  public RealAddEligibleItemForCouponWorkflow get() {
    // Both values are resolved on each call, Res first, and a fresh workflow is constructed each
    // time.
    return newInstance(resProvider.get(), cogsHelperProvider.get());
  }

  public static RealAddEligibleItemForCouponWorkflow_Factory create(Provider<Res> resProvider,
      Provider<CogsAddEligibleItemHelper> cogsHelperProvider) {
    return new RealAddEligibleItemForCouponWorkflow_Factory(resProvider, cogsHelperProvider);
  }

  /**
   * This passes straight to the constructor for callers that already hold a Res and a helper.
   */
  public static RealAddEligibleItemForCouponWorkflow newInstance(Res res,
      CogsAddEligibleItemHelper cogsHelper) {
    return new RealAddEligibleItemForCouponWorkflow(res, cogsHelper);
  }
}
