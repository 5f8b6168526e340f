/*
 * Assembles a RealRedeemRewardViewBuilder from four view-building collaborators: the two
 * coordinator factories made by the Factory_Factory classes in this package, plus the by-code and
 * add-eligible-item view builders. The constructor and create only store providers, and nothing is
 * resolved until get(). get() asks each provider once, in parameter order, and hands the results
 * to newInstance. newInstance is the single place that calls the RealRedeemRewardViewBuilder
 * constructor, so get() and any direct caller build it the same way.
 */
package com.squareup.redeemrewards;

import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponViewBuilder;
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRedeemRewardViewBuilder_Factory
    implements Factory<RealRedeemRewardViewBuilder> {
  private final Provider<ChooseContactForRewardCoordinator.Factory>
      chooseContactForRewardFactoryProvider;

  private final Provider<ViewRewardsCoordinator.Factory> viewRewardsCoordinatorFactoryProvider;

  private final Provider<RedeemRewardByCodeViewBuilder> redeemRewardByCodeViewFactoryProvider;

  private final Provider<AddEligibleItemForCouponViewBuilder>
      addEligibleItemForCouponViewFactoryProvider;

  public RealRedeemRewardViewBuilder_Factory(
      Provider<ChooseContactForRewardCoordinator.Factory> chooseContactForRewardFactoryProvider,
      Provider<ViewRewardsCoordinator.Factory> viewRewardsCoordinatorFactoryProvider,
      Provider<RedeemRewardByCodeViewBuilder> redeemRewardByCodeViewFactoryProvider,
      Provider<AddEligibleItemForCouponViewBuilder> addEligibleItemForCouponViewFactoryProvider) {
    this.chooseContactForRewardFactoryProvider = chooseContactForRewardFactoryProvider;
    this.viewRewardsCoordinatorFactoryProvider = viewRewardsCoordinatorFactoryProvider;
    this.redeemRewardByCodeViewFactoryProvider = redeemRewardByCodeViewFactoryProvider;
    this.addEligibleItemForCouponViewFactoryProvider = addEligibleItemForCouponViewFactoryProvider;
  }

  @Override
  public RealRedeemRewardViewBuilder get() {
    // Every call creates a new builder. Nothing is cached here, so whether the four collaborators
    // are shared between calls depends on what each provider returns.
    return newInstance(
        chooseContactForRewardFactoryProvider.get(),
        viewRewardsCoordinatorFactoryProvider.get(),
        redeemRewardByCodeViewFactoryProvider.get(),
        addEligibleItemForCouponViewFactoryProvider.get());
  }

  /**
   * Returns a factory holding the same four providers, in the same order, as the constructor
   * would.
   */
  public static RealRedeemRewardViewBuilder_Factory create(
      Provider<ChooseContactForRewardCoordinator.Factory> chooseContactForRewardFactoryProvider,
      Provider<ViewRewardsCoordinator.Factory> viewRewardsCoordinatorFactoryProvider,
      Provider<RedeemRewardByCodeViewBuilder> redeemRewardByCodeViewFactoryProvider,
      Provider<AddEligibleItemForCouponViewBuilder> addEligibleItemForCouponViewFactoryProvider) {
    return new RealRedeemRewardViewBuilder_Factory(
        chooseContactForRewardFactoryProvider,
        viewRewardsCoordinatorFactoryProvider,
        redeemRewardByCodeViewFactoryProvider,
        addEligibleItemForCouponViewFactoryProvider);
  }

  /**
   * The argument order must match the RealRedeemRewardViewBuilder constructor, because the values
   * are passed straight through by position.
   */
  public static RealRedeemRewardViewBuilder newInstance(
      ChooseContactForRewardCoordinator.Factory chooseContactForRewardFactory,
      ViewRewardsCoordinator.Factory viewRewardsCoordinatorFactory,
      RedeemRewardByCodeViewBuilder redeemRewardByCodeViewFactory,
      AddEligibleItemForCouponViewBuilder addEligibleItemForCouponViewFactory) {
    return new RealRedeemRewardViewBuilder(
        chooseContactForRewardFactory,
        viewRewardsCoordinatorFactory,
        redeemRewardByCodeViewFactory,
        addEligibleItemForCouponViewFactory);
  }
}
