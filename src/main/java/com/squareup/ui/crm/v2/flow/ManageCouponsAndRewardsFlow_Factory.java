/*
 * Builds ManageCouponsAndRewardsFlow from a Flow and a Res taken from their providers.
 */
package com.squareup.ui.crm.v2.flow;

import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ManageCouponsAndRewardsFlow_Factory implements Factory<ManageCouponsAndRewardsFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  public ManageCouponsAndRewardsFlow_Factory(Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
  }

  /**
   * Reads both providers on each call, so every get() builds a new flow object.
   */
  @Override
  public ManageCouponsAndRewardsFlow get() {
    return newInstance(flowProvider.get(), resProvider.get());
  }

  public static ManageCouponsAndRewardsFlow_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    return new ManageCouponsAndRewardsFlow_Factory(flowProvider, resProvider);
  }

  /**
   * Direct construction path, used by get() and callable without providers.
   */
  public static ManageCouponsAndRewardsFlow newInstance(Flow flow, Res res) {
    return new ManageCouponsAndRewardsFlow(flow, res);
  }
}
