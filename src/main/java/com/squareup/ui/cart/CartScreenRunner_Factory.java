/*
 * Builds CartScreenRunner instances for Dagger from four providers: Flow, RedeemRewardsFlow,
 * Analytics and TutorialCore. get() resolves each provider once per call, in that order, and
 * passes the values to newInstance. newInstance calls the runner's package-private constructor,
 * which it can reach only because this class is in the same package.
 */
package com.squareup.ui.cart;

import com.squareup.analytics.Analytics;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CartScreenRunner_Factory implements Factory<CartScreenRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<RedeemRewardsFlow> redeemRewardsFlowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public CartScreenRunner_Factory(Provider<Flow> flowProvider,
      Provider<RedeemRewardsFlow> redeemRewardsFlowProvider, Provider<Analytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.flowProvider = flowProvider;
    this.redeemRewardsFlowProvider = redeemRewardsFlowProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public CartScreenRunner get() {
    return newInstance(flowProvider.get(), redeemRewardsFlowProvider.get(), analyticsProvider.get(), tutorialCoreProvider.get());
  }

  public static CartScreenRunner_Factory create(Provider<Flow> flowProvider,
      Provider<RedeemRewardsFlow> redeemRewardsFlowProvider, Provider<Analytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new CartScreenRunner_Factory(flowProvider, redeemRewardsFlowProvider, analyticsProvider, tutorialCoreProvider);
  }

  /**
   * Use when the four dependencies are already at hand. Argument order must match
   * CartScreenRunner's constructor, so any change to that signature must be repeated here, in
   * get() and in create.
   */
  public static CartScreenRunner newInstance(Flow flow, RedeemRewardsFlow redeemRewardsFlow,
      Analytics analytics, TutorialCore tutorialCore) {
    return new CartScreenRunner(flow, redeemRewardsFlow, analytics, tutorialCore);
  }
}
