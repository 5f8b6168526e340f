/*
 * Supplies RealAddEligibleItemForCouponWorkflowRunner for Dagger by combining four parts: a view
 * builder of the type RealAddEligibleItemForCouponViewBuilder_Factory builds, the
 * add-eligible-item workflow, the PosContainer and the legacy outputs object. Each get resolves
 * all four providers and hands the values to newInstance, which calls the runner's constructor.
 */
package com.squareup.redeemrewards.addeligible;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAddEligibleItemForCouponWorkflowRunner_Factory implements Factory<RealAddEligibleItemForCouponWorkflowRunner> {
  private final Provider<RealAddEligibleItemForCouponViewBuilder> viewFactoryProvider;

  /**
   * This is declared as AddEligibleItemForCouponWorkflow rather than
   * RealAddEligibleItemForCouponWorkflow, so the binding that feeds this provider decides which
   * implementation arrives.
   */
  private final Provider<AddEligibleItemForCouponWorkflow> workflow1Provider;

  private final Provider<PosContainer> containerProvider;

  /**
   * If AddEligibleItemForCouponLegacyOutputs_Factory backs this provider, each resolution yields a
   * fresh outputs object, since that factory's get never caches.
   */
  private final Provider<AddEligibleItemForCouponLegacyOutputs> legacyOutputsProvider;

  public RealAddEligibleItemForCouponWorkflowRunner_Factory(
      Provider<RealAddEligibleItemForCouponViewBuilder> viewFactoryProvider,
      Provider<AddEligibleItemForCouponWorkflow> workflow1Provider, Provider<PosContainer> containerProvider,
      Provider<AddEligibleItemForCouponLegacyOutputs> legacyOutputsProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflow1Provider = workflow1Provider;
    this.containerProvider = containerProvider;
    this.legacyOutputsProvider = legacyOutputsProvider;
  }

  @Override
  public RealAddEligibleItemForCouponWorkflowRunner get() {
    // Arguments are evaluated left to right, so the view builder is resolved first, and a failure
    // there means the workflow, container and outputs providers are never asked.
    return newInstance(viewFactoryProvider.get(), workflow1Provider.get(), containerProvider.get(), legacyOutputsProvider.get());
  }

  public static RealAddEligibleItemForCouponWorkflowRunner_Factory create(
      Provider<RealAddEligibleItemForCouponViewBuilder> viewFactoryProvider,
      Provider<AddEligibleItemForCouponWorkflow> workflow1Provider, Provider<PosContainer> containerProvider,
      Provider<AddEligibleItemForCouponLegacyOutputs> legacyOutputsProvider) {
    return new RealAddEligibleItemForCouponWorkflowRunner_Factory(viewFactoryProvider, workflow1Provider, containerProvider, legacyOutputsProvider);
  }

  /**
   * This builds a runner from four ready values, skipping providers, and passes them to the
   * constructor in the same order.
   */
  public static RealAddEligibleItemForCouponWorkflowRunner newInstance(
      RealAddEligibleItemForCouponViewBuilder viewFactory,
      AddEligibleItemForCouponWorkflow workflow1, PosContainer container,
      AddEligibleItemForCouponLegacyOutputs legacyOutputs) {
    return new RealAddEligibleItemForCouponWorkflowRunner(viewFactory, workflow1, container, legacyOutputs);
  }
}
