/*
 * Builds BuyerWorkflow objects for Dagger from twenty-three stored providers covering printing,
 * payment, tender, receipt, settings, loyalty and locale dependencies. The constructor, or create,
 * only stores them. Each get() resolves twenty-two of them into instances and forwards them to
 * newInstance, which calls the BuyerWorkflow constructor in the same order. The Locale provider is
 * the only one passed through unresolved, so BuyerWorkflow receives a Provider<Locale> and can
 * query it when it needs a locale rather than holding one value fixed at construction.
 */
package com.squareup.ui.buyer;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption;
import com.squareup.payment.PaymentCapturer;
import com.squareup.payment.PostReceiptOperations;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.print.PrinterStations;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Suppresses unused warnings, because callers may use only some of the get, create and newInstance
 * entry points.
 */
@SuppressWarnings("unused")
public final class BuyerWorkflow_Factory implements Factory<BuyerWorkflow> {
  /**
   * Every provider field is read only in get(). Whether two BuyerWorkflow instances share a
   * dependency depends on how that provider is scoped, not on this class.
   */
  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<PaymentCapturer> paymentCapturerProvider;

  private final Provider<Res> resProvider;

  private final Provider<PostReceiptOperations> postReceiptOperationsProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  /**
   * Despite the generic name, this field provides AccountStatusSettings, and get() passes it as
   * the settings argument.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  /**
   * Provides a Formatter of Money values; the Money and CurrencyCode types come from the common
   * protos.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * The field name drops the usual suffix: it provides a ReceiptAutoCloseProvider object, which is
   * passed on as an instance and not as a javax Provider.
   */
  private final Provider<ReceiptAutoCloseProvider> receiptAutoCloseProvider;

  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  /**
   * Provides a MerchantCountryCodeProvider object. After get() unwraps it, BuyerWorkflow receives
   * that object, not a javax Provider, although both parameter names end in Provider.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  private final Provider<DisplayNameProvider> displayNameProvider;

  /**
   * The CurrencyCode is resolved once per get(), so each BuyerWorkflow keeps the code it was built
   * with even if the binding would later yield another.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider;

  /**
   * The only dependency that stays a javax Provider after get(). Changing newInstance to take a
   * plain Locale would fix the locale at construction time.
   */
  private final Provider<Locale> localeProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory cannot fail
   * because a dependency is unavailable.
   */
  public BuyerWorkflow_Factory(Provider<PrinterStations> printerStationsProvider,
      Provider<Transaction> transactionProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<Features> featuresProvider, Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentCapturer> paymentCapturerProvider, Provider<Res> resProvider,
      Provider<PostReceiptOperations> postReceiptOperationsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<HudToaster> hudToasterProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ReceiptAutoCloseProvider> receiptAutoCloseProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<DisplayNameProvider> displayNameProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<Locale> localeProvider) {
    // Assignments follow parameter order one for one; no provider is validated or invoked here.
    this.printerStationsProvider = printerStationsProvider;
    this.transactionProvider = transactionProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.paymentCapturerProvider = paymentCapturerProvider;
    this.resProvider = resProvider;
    this.postReceiptOperationsProvider = postReceiptOperationsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.receiptAutoCloseProvider = receiptAutoCloseProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.displayNameProvider = displayNameProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.loyaltyCardLinkedRedemptionProvider = loyaltyCardLinkedRedemptionProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Builds a new BuyerWorkflow on each call, with no caching in this class.
   */
  @Override
  public BuyerWorkflow get() {
    // Argument order must match newInstance. The twenty-three parameter types are all different,
    // so a misplaced argument fails to compile instead of miswiring. Provider get() calls run left
    // to right, so a failure in one provider stops construction before any later provider is
    // called.
    return newInstance(printerStationsProvider.get(), transactionProvider.get(), tipDeterminerFactoryProvider.get(), featuresProvider.get(), activeCardReaderProvider.get(), tenderInEditProvider.get(), paymentCapturerProvider.get(), resProvider.get(), postReceiptOperationsProvider.get(), skipReceiptScreenSettingsProvider.get(), settingsProvider.get(), hudToasterProvider.get(), tenderFactoryProvider.get(), moneyFormatterProvider.get(), receiptAutoCloseProvider.get(), buyerFlowReceiptManagerProvider.get(), countryCodeProvider.get(), displayNameProvider.get(), currencyCodeProvider.get(), loyaltySettingsProvider.get(), customerManagementSettingsProvider.get(), loyaltyCardLinkedRedemptionProvider.get(), localeProvider);
  }

  /**
   * Static equivalent of the constructor, taking the same twenty-three providers in the same
   * order.
   */
  public static BuyerWorkflow_Factory create(Provider<PrinterStations> printerStationsProvider,
      Provider<Transaction> transactionProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<Features> featuresProvider, Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentCapturer> paymentCapturerProvider, Provider<Res> resProvider,
      Provider<PostReceiptOperations> postReceiptOperationsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<HudToaster> hudToasterProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ReceiptAutoCloseProvider> receiptAutoCloseProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<DisplayNameProvider> displayNameProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<Locale> localeProvider) {
    return new BuyerWorkflow_Factory(printerStationsProvider, transactionProvider, tipDeterminerFactoryProvider, featuresProvider, activeCardReaderProvider, tenderInEditProvider, paymentCapturerProvider, resProvider, postReceiptOperationsProvider, skipReceiptScreenSettingsProvider, settingsProvider, hudToasterProvider, tenderFactoryProvider, moneyFormatterProvider, receiptAutoCloseProvider, buyerFlowReceiptManagerProvider, countryCodeProvider, displayNameProvider, currencyCodeProvider, loyaltySettingsProvider, customerManagementSettingsProvider, loyaltyCardLinkedRedemptionProvider, localeProvider);
  }

  /**
   * Direct path for callers that already hold the dependencies. Every argument is an instance
   * except locale, which must still be supplied as a Provider<Locale>.
   */
  public static BuyerWorkflow newInstance(PrinterStations printerStations, Transaction transaction,
      TipDeterminerFactory tipDeterminerFactory, Features features,
      ActiveCardReader activeCardReader, TenderInEdit tenderInEdit,
      PaymentCapturer paymentCapturer, Res res, PostReceiptOperations postReceiptOperations,
      SkipReceiptScreenSettings skipReceiptScreenSettings, AccountStatusSettings settings,
      HudToaster hudToaster, TenderFactory tenderFactory, Formatter<Money> moneyFormatter,
      ReceiptAutoCloseProvider receiptAutoCloseProvider,
      BuyerFlowReceiptManager buyerFlowReceiptManager,
      MerchantCountryCodeProvider countryCodeProvider, DisplayNameProvider displayNameProvider,
      CurrencyCode currencyCode, LoyaltySettings loyaltySettings,
      CustomerManagementSettings customerManagementSettings,
      LoyaltyCardLinkedRedemption loyaltyCardLinkedRedemption, Provider<Locale> locale) {
    // Forwards the arguments unchanged and in order. Any null handling or defaults live in the
    // BuyerWorkflow constructor.
    return new BuyerWorkflow(printerStations, transaction, tipDeterminerFactory, features, activeCardReader, tenderInEdit, paymentCapturer, res, postReceiptOperations, skipReceiptScreenSettings, settings, hudToaster, tenderFactory, moneyFormatter, receiptAutoCloseProvider, buyerFlowReceiptManager, countryCodeProvider, displayNameProvider, currencyCode, loyaltySettings, customerManagementSettings, loyaltyCardLinkedRedemption, locale);
  }
}
