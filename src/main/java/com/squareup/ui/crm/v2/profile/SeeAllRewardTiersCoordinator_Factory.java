/*
 * Dagger factory that builds SeeAllRewardTiersCoordinator from six providers: the screen's runner,
 * resources, the reward adapter helper, loyalty settings, feature flags and the reward recycler
 * view helper. A factory instance is made with create, and each later get call asks every provider
 * for a value and passes the six values to newInstance. newInstance calls the coordinator's
 * constructor directly, so the argument order has to match that constructor. The factory keeps
 * only the providers, not any coordinator, so it stores no state between calls.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAllRewardTiersCoordinator_Factory implements Factory<SeeAllRewardTiersCoordinator> {
  private final Provider<SeeAllRewardTiersScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RewardAdapterHelper> rewardAdapterHelperProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider;

  public SeeAllRewardTiersCoordinator_Factory(
      Provider<SeeAllRewardTiersScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<RewardAdapterHelper> rewardAdapterHelperProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Features> featuresProvider,
      Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.rewardAdapterHelperProvider = rewardAdapterHelperProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.featuresProvider = featuresProvider;
    this.rewardRecyclerViewHelperProvider = rewardRecyclerViewHelperProvider;
  }

  /**
   * A new coordinator is built on each call; whether the dependencies are shared is decided by
   * each provider, not here.
   */
  @Override
  public SeeAllRewardTiersCoordinator get() {
    return newInstance(runnerProvider.get(), resProvider.get(), rewardAdapterHelperProvider.get(), loyaltySettingsProvider.get(), featuresProvider.get(), rewardRecyclerViewHelperProvider.get());
  }

  /**
   * Only wraps the providers; none of them is asked for a value until get is called.
   */
  public static SeeAllRewardTiersCoordinator_Factory create(
      Provider<SeeAllRewardTiersScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<RewardAdapterHelper> rewardAdapterHelperProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Features> featuresProvider,
      Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider) {
    return new SeeAllRewardTiersCoordinator_Factory(runnerProvider, resProvider, rewardAdapterHelperProvider, loyaltySettingsProvider, featuresProvider, rewardRecyclerViewHelperProvider);
  }

  public static SeeAllRewardTiersCoordinator newInstance(SeeAllRewardTiersScreen.Runner runner,
      Res res, RewardAdapterHelper rewardAdapterHelper, LoyaltySettings loyaltySettings,
      Features features, RewardRecyclerViewHelper rewardRecyclerViewHelper) {
    return new SeeAllRewardTiersCoordinator(runner, res, rewardAdapterHelper, loyaltySettings, features, rewardRecyclerViewHelper);
  }
}
