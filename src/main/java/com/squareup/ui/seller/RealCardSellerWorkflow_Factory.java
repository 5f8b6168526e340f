/*
 * Dagger factory that builds RealCardSellerWorkflow from fourteen providers, one per constructor
 * parameter. create stores the providers, get resolves one value from each, and newInstance passes
 * those values straight to the constructor. Provider order across create, the constructor, get and
 * newInstance follows the workflow constructor's parameter order, so adding a dependency means
 * updating all four in the same position.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.api.ApiTransactionState;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcard.GiftCards;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardSellerWorkflow_Factory implements Factory<RealCardSellerWorkflow> {
  /**
   * Each field holds the provider for one constructor parameter. No value is fetched until get
   * runs, so building the factory resolves nothing.
   */
  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<PaymentHudToaster> hudToasterProvider;

  private final Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<OnboardingDiverter> onboardingDiverterProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  /**
   * Keeps every provider exactly as given with no null checks, so a null provider fails only when
   * get calls it.
   */
  public RealCardSellerWorkflow_Factory(Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider, Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<GiftCards> giftCardsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Features> featuresProvider, Provider<GiftCardSettings> giftCardSettingsProvider) {
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.transactionProvider = transactionProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.storeAndForwardAnalyticsProvider = storeAndForwardAnalyticsProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.swipeInputTypeTrackerProvider = swipeInputTypeTrackerProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.featuresProvider = featuresProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
  }

  /**
   * Each call asks every provider again and constructs a new workflow. Whether the dependencies
   * are shared between workflows depends on the providers' own scoping, not on this factory.
   */
  @Override
  public RealCardSellerWorkflow get() {
    // Arguments go in constructor order. All fourteen parameter types differ, so a swapped pair
    // would fail to compile rather than silently miswire.
    return newInstance(tenderFactoryProvider.get(), transactionProvider.get(),
        hudToasterProvider.get(), storeAndForwardAnalyticsProvider.get(),
        settingsProvider.get(), giftCardsProvider.get(), offlineModeMonitorProvider.get(),
        tenderInEditProvider.get(), swipeInputTypeTrackerProvider.get(),
        tipDeterminerFactoryProvider.get(), onboardingDiverterProvider.get(),
        apiTransactionStateProvider.get(), featuresProvider.get(), giftCardSettingsProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory; no provider is called yet.
   */
  public static RealCardSellerWorkflow_Factory create(
      Provider<TenderFactory> tenderFactoryProvider, Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<GiftCards> giftCardsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Features> featuresProvider, Provider<GiftCardSettings> giftCardSettingsProvider) {
    return new RealCardSellerWorkflow_Factory(tenderFactoryProvider, transactionProvider,
        hudToasterProvider, storeAndForwardAnalyticsProvider, settingsProvider,
        giftCardsProvider, offlineModeMonitorProvider, tenderInEditProvider,
        swipeInputTypeTrackerProvider, tipDeterminerFactoryProvider, onboardingDiverterProvider,
        apiTransactionStateProvider, featuresProvider, giftCardSettingsProvider);
  }

  /**
   * Builds the workflow from values that are already resolved, with no providers involved, so
   * callers holding the objects directly can construct it the same way get does.
   */
  public static RealCardSellerWorkflow newInstance(TenderFactory tenderFactory,
      Transaction transaction, PaymentHudToaster hudToaster,
      StoreAndForwardAnalytics storeAndForwardAnalytics, AccountStatusSettings settings,
      GiftCards giftCards, OfflineModeMonitor offlineModeMonitor, TenderInEdit tenderInEdit,
      SwipeInputTypeTracker swipeInputTypeTracker, TipDeterminerFactory tipDeterminerFactory,
      OnboardingDiverter onboardingDiverter, ApiTransactionState apiTransactionState,
      Features features, GiftCardSettings giftCardSettings) {
    return new RealCardSellerWorkflow(tenderFactory, transaction, hudToaster,
        storeAndForwardAnalytics, settings, giftCards, offlineModeMonitor, tenderInEdit,
        swipeInputTypeTracker, tipDeterminerFactory, onboardingDiverter, apiTransactionState,
        features, giftCardSettings);
  }
}
