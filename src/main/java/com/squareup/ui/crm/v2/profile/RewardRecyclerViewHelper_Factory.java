/*
 * Builds RewardRecyclerViewHelper instances for dependency injection from three providers. get
 * pulls loyalty settings, a points-terms formatter and a recycler factory, in that order, and
 * passes them to newInstance, which calls the helper's constructor. create is a static equivalent
 * of the public constructor.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardRecyclerViewHelper_Factory implements Factory<RewardRecyclerViewHelper> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public RewardRecyclerViewHelper_Factory(Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  /**
   * No caching: every call asks each provider again and makes a new helper.
   */
  @Override
  public RewardRecyclerViewHelper get() {
    return newInstance(loyaltySettingsProvider.get(), pointsTermsFormatterProvider.get(),
        recyclerFactoryProvider.get());
  }

  public static RewardRecyclerViewHelper_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new RewardRecyclerViewHelper_Factory(loyaltySettingsProvider,
        pointsTermsFormatterProvider, recyclerFactoryProvider);
  }

  /**
   * Argument order must match the helper's constructor: loyalty settings, points-terms formatter,
   * recycler factory.
   */
  public static RewardRecyclerViewHelper newInstance(LoyaltySettings loyaltySettings,
      PointsTermsFormatter pointsTermsFormatter, RecyclerFactory recyclerFactory) {
    return new RewardRecyclerViewHelper(loyaltySettings, pointsTermsFormatter, recyclerFactory);
  }
}
