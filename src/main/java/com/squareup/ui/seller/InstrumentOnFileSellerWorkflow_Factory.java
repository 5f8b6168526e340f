/*
 * Creates InstrumentOnFileSellerWorkflow from thirteen Providers, one for each constructor
 * parameter. The first eight feed the SellerWorkflow superclass and the last five feed the
 * workflow's own fields. get resolves every provider and hands the values to newInstance, which
 * calls the constructor in the same order; create only bundles the providers into a factory.
 * Provider field names do not always match parameter names: hudToasterProvider supplies toaster,
 * and settingsProvider supplies accountStatusSettings.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.card.ExpirationHelper;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstrumentOnFileSellerWorkflow_Factory implements Factory<InstrumentOnFileSellerWorkflow> {
  /**
   * The providers in this block, up to tipDeterminerFactoryProvider, supply the values the
   * constructor passes straight to SellerWorkflow.
   */
  private final Provider<TenderFactory> tenderFactoryProvider;

  /**
   * Supplies the Transaction from which the workflow reads amounts, the customer and the bill
   * payment.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<PaymentHudToaster> hudToasterProvider;

  private final Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  /**
   * Supplies the TenderInEdit that holds the instrument builder on the split-tender path.
   */
  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  /**
   * This provider and the four after it supply the values the workflow keeps in its own fields.
   */
  private final Provider<ExpirationHelper> expirationHelperProvider;

  private final Provider<CustomerManagementSettings> customerSettingsProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the screen runner that may take over either charge path.
   */
  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  /**
   * Only stores the providers and reads none of them, so a provider that would fail shows up only
   * on the first get.
   */
  public InstrumentOnFileSellerWorkflow_Factory(
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<ExpirationHelper> expirationHelperProvider,
      Provider<CustomerManagementSettings> customerSettingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider) {
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.transactionProvider = transactionProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.storeAndForwardAnalyticsProvider = storeAndForwardAnalyticsProvider;
    this.settingsProvider = settingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.expirationHelperProvider = expirationHelperProvider;
    this.customerSettingsProvider = customerSettingsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
  }

  /**
   * Calls get on all thirteen providers for every workflow built, so each call yields a new
   * workflow, and whether dependencies are shared depends on how each provider is scoped.
   */
  @Override
  public InstrumentOnFileSellerWorkflow get() {
    // The argument order must stay in step with newInstance and the constructor, because
    // parameters are matched by position.
    return newInstance(
        tenderFactoryProvider.get(),
        transactionProvider.get(),
        hudToasterProvider.get(),
        storeAndForwardAnalyticsProvider.get(),
        settingsProvider.get(),
        offlineModeMonitorProvider.get(),
        tenderInEditProvider.get(),
        tipDeterminerFactoryProvider.get(),
        expirationHelperProvider.get(),
        customerSettingsProvider.get(),
        paperSignatureSettingsProvider.get(),
        analyticsProvider.get(),
        x2ScreenRunnerProvider.get());
  }

  /**
   * A static entry that wraps the providers with no extra logic, taking the same thirteen in the
   * same order as the constructor.
   */
  public static InstrumentOnFileSellerWorkflow_Factory create(
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<ExpirationHelper> expirationHelperProvider,
      Provider<CustomerManagementSettings> customerSettingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider) {
    return new InstrumentOnFileSellerWorkflow_Factory(
        tenderFactoryProvider,
        transactionProvider,
        hudToasterProvider,
        storeAndForwardAnalyticsProvider,
        settingsProvider,
        offlineModeMonitorProvider,
        tenderInEditProvider,
        tipDeterminerFactoryProvider,
        expirationHelperProvider,
        customerSettingsProvider,
        paperSignatureSettingsProvider,
        analyticsProvider,
        x2ScreenRunnerProvider);
  }

  /**
   * Lets callers build a workflow from ready values without providers; it sits in the
   * constructor's package so it can call the package-private constructor.
   */
  public static InstrumentOnFileSellerWorkflow newInstance(
      TenderFactory tenderFactory,
      Transaction transaction,
      PaymentHudToaster toaster,
      StoreAndForwardAnalytics storeAndForwardAnalytics,
      AccountStatusSettings accountStatusSettings,
      OfflineModeMonitor offlineModeMonitor,
      TenderInEdit tenderInEdit,
      TipDeterminerFactory tipDeterminerFactory,
      ExpirationHelper expirationHelper,
      CustomerManagementSettings customerSettings,
      PaperSignatureSettings paperSignatureSettings,
      Analytics analytics,
      MaybeX2SellerScreenRunner x2ScreenRunner) {
    // The values go straight through in order; checks such as the card-on-file feature flag happen
    // later in onConfirmChargeCardOnFile, not at construction.
    return new InstrumentOnFileSellerWorkflow(
        tenderFactory,
        transaction,
        toaster,
        storeAndForwardAnalytics,
        accountStatusSettings,
        offlineModeMonitor,
        tenderInEdit,
        tipDeterminerFactory,
        expirationHelper,
        customerSettings,
        paperSignatureSettings,
        analytics,
        x2ScreenRunner);
  }
}
