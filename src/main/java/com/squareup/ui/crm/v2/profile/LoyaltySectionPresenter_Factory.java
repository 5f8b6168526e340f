/*
 * Dagger factory for LoyaltySectionPresenter. It stores eleven providers, and get pulls one value
 * from each and passes them to newInstance. newInstance calls the presenter constructor with the
 * same eleven arguments in the same order. create builds the factory from providers, while
 * newInstance can build a presenter from values already in hand. Adding, removing or reordering a
 * presenter constructor parameter needs the matching change in the fields, in both parameter lists
 * and in the argument order of both calls.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class LoyaltySectionPresenter_Factory implements Factory<LoyaltySectionPresenter> {
  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<Res> resProvider;

  /**
   * This runner is the view-customer coordinator's Runner, not the loyalty dialog's Runner.
   */
  private final Provider<ViewCustomerCoordinator.Runner> runnerProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<RewardAdapterHelper> rewardAdapterHelperProvider;

  /**
   * DateFormat and Locale are matched only by type, so whichever DateFormat and Locale the graph
   * binds are the ones passed to the presenter.
   */
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public LoyaltySectionPresenter_Factory(Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<Res> resProvider, Provider<ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<RewardAdapterHelper> rewardAdapterHelperProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Locale> localeProvider,
      Provider<Features> featuresProvider,
      Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.rewardAdapterHelperProvider = rewardAdapterHelperProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.localeProvider = localeProvider;
    this.featuresProvider = featuresProvider;
    this.rewardRecyclerViewHelperProvider = rewardRecyclerViewHelperProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public LoyaltySectionPresenter get() {
    // Each call queries every provider in constructor order and returns a new presenter; whether
    // the dependencies are shared depends on their own bindings.
    return newInstance(phoneHelperProvider.get(), resProvider.get(), runnerProvider.get(), loyaltySettingsProvider.get(), pointsTermsFormatterProvider.get(), rewardAdapterHelperProvider.get(), dateFormatProvider.get(), localeProvider.get(), featuresProvider.get(), rewardRecyclerViewHelperProvider.get(), merchantCountryCodeProvider.get());
  }

  public static LoyaltySectionPresenter_Factory create(
      Provider<PhoneNumberHelper> phoneHelperProvider, Provider<Res> resProvider,
      Provider<ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<RewardAdapterHelper> rewardAdapterHelperProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Locale> localeProvider,
      Provider<Features> featuresProvider,
      Provider<RewardRecyclerViewHelper> rewardRecyclerViewHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new LoyaltySectionPresenter_Factory(phoneHelperProvider, resProvider, runnerProvider, loyaltySettingsProvider, pointsTermsFormatterProvider, rewardAdapterHelperProvider, dateFormatProvider, localeProvider, featuresProvider, rewardRecyclerViewHelperProvider, merchantCountryCodeProvider);
  }

  public static LoyaltySectionPresenter newInstance(PhoneNumberHelper phoneHelper, Res res,
      ViewCustomerCoordinator.Runner runner, LoyaltySettings loyaltySettings,
      PointsTermsFormatter pointsTermsFormatter, RewardAdapterHelper rewardAdapterHelper,
      DateFormat dateFormat, Locale locale, Features features,
      RewardRecyclerViewHelper rewardRecyclerViewHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    // Arguments are positional and must follow the constructor's parameter order exactly.
    return new LoyaltySectionPresenter(phoneHelper, res, runner, loyaltySettings, pointsTermsFormatter, rewardAdapterHelper, dateFormat, locale, features, rewardRecyclerViewHelper, merchantCountryCodeProvider);
  }
}
