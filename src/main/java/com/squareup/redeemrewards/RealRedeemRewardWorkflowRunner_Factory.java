/*
 * Supplies RealRedeemRewardWorkflowRunner instances by combining four inputs: a view builder, the
 * RealRedeemRewardWorkflow built by RealRedeemRewardWorkflow_Factory, the PosContainer, and the
 * legacy outputs of the add-eligible-item step. Providers stay unresolved until get(), which pulls
 * one value from each and delegates construction to newInstance.
 */
package com.squareup.redeemrewards;

import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponLegacyOutputs;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRedeemRewardWorkflowRunner_Factory
    implements Factory<RealRedeemRewardWorkflowRunner> {
  /**
   * This is typed as the RedeemRewardViewBuilder type rather than RealRedeemRewardViewBuilder, so
   * the runner receives whatever object the graph binds to that type.
   */
  private final Provider<RedeemRewardViewBuilder> viewFactoryProvider;

  private final Provider<RealRedeemRewardWorkflow> realRedeemRewardWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<AddEligibleItemForCouponLegacyOutputs>
      addEligibleItemForCouponLegacyOutputsProvider;

  public RealRedeemRewardWorkflowRunner_Factory(
      Provider<RedeemRewardViewBuilder> viewFactoryProvider,
      Provider<RealRedeemRewardWorkflow> realRedeemRewardWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<AddEligibleItemForCouponLegacyOutputs> addEligibleItemForCouponLegacyOutputsProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.realRedeemRewardWorkflowProvider = realRedeemRewardWorkflowProvider;
    this.containerProvider = containerProvider;
    this.addEligibleItemForCouponLegacyOutputsProvider = addEligibleItemForCouponLegacyOutputsProvider;
  }

  @Override
  public RealRedeemRewardWorkflowRunner get() {
    // Each call returns a new runner, and the four providers are each invoked once per call, in
    // the order of the constructor's parameters.
    return newInstance(
        viewFactoryProvider.get(),
        realRedeemRewardWorkflowProvider.get(),
        containerProvider.get(),
        addEligibleItemForCouponLegacyOutputsProvider.get());
  }

  public static RealRedeemRewardWorkflowRunner_Factory create(
      Provider<RedeemRewardViewBuilder> viewFactoryProvider,
      Provider<RealRedeemRewardWorkflow> realRedeemRewardWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<AddEligibleItemForCouponLegacyOutputs> addEligibleItemForCouponLegacyOutputsProvider) {
    return new RealRedeemRewardWorkflowRunner_Factory(
        viewFactoryProvider,
        realRedeemRewardWorkflowProvider,
        containerProvider,
        addEligibleItemForCouponLegacyOutputsProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a runner without providers. get()
   * goes through here as well.
   */
  public static RealRedeemRewardWorkflowRunner newInstance(
      RedeemRewardViewBuilder viewFactory,
      RealRedeemRewardWorkflow realRedeemRewardWorkflow,
      PosContainer container,
      AddEligibleItemForCouponLegacyOutputs addEligibleItemForCouponLegacyOutputs) {
    return new RealRedeemRewardWorkflowRunner(
        viewFactory, realRedeemRewardWorkflow, container, addEligibleItemForCouponLegacyOutputs);
  }
}
