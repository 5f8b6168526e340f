/*
 * Builds the RealLibraryListStateManager for Dagger by holding one Provider per parameter of
 * CheckoutLibraryListModule.provideRealLibraryListStateManager. Each get() pulls a value from all
 * ten providers and hands them to the static helper. That helper calls the module method and
 * rejects a null result. Nothing is cached here, so every get() calls the module method again.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.librarylist.CheckoutLibraryListStateSaver;
import com.squareup.librarylist.RealLibraryListStateManager;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no state besides the ten providers; the module method it delegates to decides how those
 * values become a manager.
 */
public final class CheckoutLibraryListModule_ProvideRealLibraryListStateManagerFactory
    implements Factory<RealLibraryListStateManager> {
  /**
   * Each field stays a Provider rather than a resolved value, so the dependency is looked up again
   * on every get() instead of once at construction.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<RedeemRewardsFlow> redeemRewardsFlowProvider;

  private final Provider<GiftCardActivationFlow> giftCardActivationFlowProvider;

  private final Provider<CheckoutLibraryListConfiguration> checkoutLibraryListConfigurationProvider;

  private final Provider<CheckoutLibraryListStateSaver> stateSaverProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency and checks none for null.
   */
  public CheckoutLibraryListModule_ProvideRealLibraryListStateManagerFactory(
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RedeemRewardsFlow> redeemRewardsFlowProvider,
      Provider<GiftCardActivationFlow> giftCardActivationFlowProvider,
      Provider<CheckoutLibraryListConfiguration> checkoutLibraryListConfigurationProvider,
      Provider<CheckoutLibraryListStateSaver> stateSaverProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.redeemRewardsFlowProvider = redeemRewardsFlowProvider;
    this.giftCardActivationFlowProvider = giftCardActivationFlowProvider;
    this.checkoutLibraryListConfigurationProvider = checkoutLibraryListConfigurationProvider;
    this.stateSaverProvider = stateSaverProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
  }

  @Override
  public RealLibraryListStateManager get() {
    // Calls each provider's get() left to right in the module method's parameter order; if one
    // throws, the later providers are not called and no manager is built.
    return provideRealLibraryListStateManager(featuresProvider.get(), analyticsProvider.get(),
        deviceProvider.get(), settingsProvider.get(), redeemRewardsFlowProvider.get(),
        giftCardActivationFlowProvider.get(), checkoutLibraryListConfigurationProvider.get(), stateSaverProvider.get(),
        threadEnforcerProvider.get(), giftCardSettingsProvider.get());
  }

  /**
   * Returns a new factory over the given providers and adds no checks, so a null provider only
   * shows up when get() calls it.
   */
  public static CheckoutLibraryListModule_ProvideRealLibraryListStateManagerFactory create(
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RedeemRewardsFlow> redeemRewardsFlowProvider,
      Provider<GiftCardActivationFlow> giftCardActivationFlowProvider,
      Provider<CheckoutLibraryListConfiguration> checkoutLibraryListConfigurationProvider,
      Provider<CheckoutLibraryListStateSaver> stateSaverProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    return new CheckoutLibraryListModule_ProvideRealLibraryListStateManagerFactory(featuresProvider, analyticsProvider,
        deviceProvider, settingsProvider, redeemRewardsFlowProvider, giftCardActivationFlowProvider, checkoutLibraryListConfigurationProvider, stateSaverProvider, threadEnforcerProvider, giftCardSettingsProvider);
  }

  /**
   * Can be used without a factory instance by code that already holds the ten resolved values.
   */
  public static RealLibraryListStateManager provideRealLibraryListStateManager(Features features,
      Analytics analytics, Device device, AccountStatusSettings settings,
      RedeemRewardsFlow redeemRewardsFlow, GiftCardActivationFlow giftCardActivationFlow,
      CheckoutLibraryListConfiguration checkoutLibraryListConfiguration,
      CheckoutLibraryListStateSaver stateSaver, ThreadEnforcer threadEnforcer, GiftCardSettings giftCardSettings) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null manager never leaves this method; a non-null result is returned as is.
    return Preconditions.checkNotNullFromProvides(CheckoutLibraryListModule.provideRealLibraryListStateManager(features, analytics, device, settings, redeemRewardsFlow, giftCardActivationFlow, checkoutLibraryListConfiguration, stateSaver, threadEnforcer, giftCardSettings));
  }
}
