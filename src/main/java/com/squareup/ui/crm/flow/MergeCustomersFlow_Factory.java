/*
 * Dagger factory for MergeCustomersFlow: get takes a Flow and a ChooseCustomerFlow from the
 * providers and hands them through newInstance to the package-private constructor.
 */
package com.squareup.ui.crm.flow;

import com.squareup.ui.crm.ChooseCustomerFlow;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class MergeCustomersFlow_Factory implements Factory<MergeCustomersFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;

  public MergeCustomersFlow_Factory(
      Provider<Flow> flowProvider, Provider<ChooseCustomerFlow> chooseCustomerFlowProvider) {
    this.flowProvider = flowProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
  }

  @Override
  public MergeCustomersFlow get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(flowProvider.get(), chooseCustomerFlowProvider.get());
  }

  public static MergeCustomersFlow_Factory create(
      Provider<Flow> flowProvider, Provider<ChooseCustomerFlow> chooseCustomerFlowProvider) {
    return new MergeCustomersFlow_Factory(flowProvider, chooseCustomerFlowProvider);
  }

  /**
   * Public way into the package-private constructor for callers that already hold both
   * dependencies.
   */
  public static MergeCustomersFlow newInstance(
      Flow flow, ChooseCustomerFlow chooseCustomerFlow) {
    return new MergeCustomersFlow(flow, chooseCustomerFlow);
  }
}
