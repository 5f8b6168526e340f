/*
 * Supplies HomeWorkflow objects to Dagger from nine providers. These are analytics, a Money
 * formatter, the invoice unit cache, setup guide visibility, a CurrencyCode, account status
 * settings, the rating prompt visibility manager, the home tab analytics helper and the balance
 * applet gateway. The providers are stored at construction and resolved only in get(), which
 * passes their current values to newInstance and on to the HomeWorkflow constructor. Nothing is
 * cached, so each get() produces a separate workflow.
 */
package com.squareup.invoices.home;

import com.squareup.analytics.Analytics;
import com.squareup.invoices.home.analytics.ViewHomeTabAnalyticsHelper;
import com.squareup.invoices.home.ratingcard.RatingPromptVisibilityManager;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.setupguide.SetupGuideVisibility;
import com.squareup.text.Formatter;
import com.squareup.ui.balance.BalanceAppletGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkflow_Factory implements Factory<HomeWorkflow> {
  private final Provider<Analytics> analyticsProvider;
  /**
   * The provider keeps the Money type argument of Formatter, so the workflow receives a formatter
   * typed for Money values specifically.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;
  private final Provider<SetupGuideVisibility> setupGuideVisibilityProvider;
  /**
   * The CurrencyCode is read through this provider at each get(). A workflow built later therefore
   * gets the code the provider returns at that time, not one fixed when this factory was made.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<RatingPromptVisibilityManager> ratingPromptManagerProvider;
  private final Provider<ViewHomeTabAnalyticsHelper> viewHomeTabAnalyticsHelperProvider;
  private final Provider<BalanceAppletGateway> balanceAppletGatewayProvider;

  /**
   * This parameter order matches create, newInstance and the HomeWorkflow constructor. Adding or
   * removing a dependency means updating every signature and call in this file consistently.
   */
  public HomeWorkflow_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<SetupGuideVisibility> setupGuideVisibilityProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RatingPromptVisibilityManager> ratingPromptManagerProvider,
      Provider<ViewHomeTabAnalyticsHelper> viewHomeTabAnalyticsHelperProvider,
      Provider<BalanceAppletGateway> balanceAppletGatewayProvider) {
    this.analyticsProvider = analyticsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.setupGuideVisibilityProvider = setupGuideVisibilityProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.ratingPromptManagerProvider = ratingPromptManagerProvider;
    this.viewHomeTabAnalyticsHelperProvider = viewHomeTabAnalyticsHelperProvider;
    this.balanceAppletGatewayProvider = balanceAppletGatewayProvider;
  }

  @Override
  public HomeWorkflow get() {
    // The provider calls run left to right in the order listed. An exception from any of them
    // stops construction before a HomeWorkflow is created.
    return newInstance(analyticsProvider.get(), moneyFormatterProvider.get(), invoiceUnitCacheProvider.get(), setupGuideVisibilityProvider.get(), currencyCodeProvider.get(), accountStatusSettingsProvider.get(), ratingPromptManagerProvider.get(), viewHomeTabAnalyticsHelperProvider.get(), balanceAppletGatewayProvider.get());
  }

  public static HomeWorkflow_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<SetupGuideVisibility> setupGuideVisibilityProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<RatingPromptVisibilityManager> ratingPromptManagerProvider,
      Provider<ViewHomeTabAnalyticsHelper> viewHomeTabAnalyticsHelperProvider,
      Provider<BalanceAppletGateway> balanceAppletGatewayProvider) {
    return new HomeWorkflow_Factory(analyticsProvider, moneyFormatterProvider, invoiceUnitCacheProvider, setupGuideVisibilityProvider, currencyCodeProvider, accountStatusSettingsProvider, ratingPromptManagerProvider, viewHomeTabAnalyticsHelperProvider, balanceAppletGatewayProvider);
  }

  /**
   * Builds a workflow from values already in hand, so callers can skip providers entirely.
   */
  public static HomeWorkflow newInstance(
      Analytics analytics,
      Formatter<Money> moneyFormatter,
      InvoiceUnitCache invoiceUnitCache,
      SetupGuideVisibility setupGuideVisibility,
      CurrencyCode currencyCode,
      AccountStatusSettings accountStatusSettings,
      RatingPromptVisibilityManager ratingPromptManager,
      ViewHomeTabAnalyticsHelper viewHomeTabAnalyticsHelper,
      BalanceAppletGateway balanceAppletGateway) {
    // The values are passed by position, so their order must stay aligned with the HomeWorkflow
    // constructor.
    return new HomeWorkflow(analytics, moneyFormatter, invoiceUnitCache, setupGuideVisibility, currencyCode, accountStatusSettings, ratingPromptManager, viewHomeTabAnalyticsHelper, balanceAppletGateway);
  }
}
