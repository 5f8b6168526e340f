/*
 * Builds RealBillBuyerCheckoutWorkflow objects for Dagger from nineteen dependency providers. The
 * constructor, reached through create, only stores the providers, so nothing is resolved when the
 * factory is built. Each get call asks eighteen of the providers for a value and hands those
 * values to newInstance, along with the PaymentInputHandler provider itself, and newInstance calls
 * the workflow constructor. Callers that already hold resolved values can call newInstance
 * directly and skip the providers.
 */
package com.squareup.buyercheckout;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.SposCheckoutSettingsConfigurations;
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.settings.server.Features;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.buyer.tip.TipReaderHandlerWorker;
import com.squareup.ui.buyercart.BuyerCartFormatter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider for each parameter of the workflow constructor and implements Dagger's
 * Factory interface, so a container can obtain workflows through get without knowing the
 * constructor's shape.
 */
public final class RealBillBuyerCheckoutWorkflow_Factory implements Factory<RealBillBuyerCheckoutWorkflow> {
  /**
   * Unlike every other field, this provider is never called here. get passes it on unresolved, so
   * when or whether a PaymentInputHandler is obtained is left to RealBillBuyerCheckoutWorkflow.
   */
  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider;

  private final Provider<BuyerCartFormatter> buyerCartFormatterProvider;

  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  private final Provider<PaymentHudToaster> paymentHudToasterProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TipReaderHandlerWorker> tipReaderWorkerProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<BuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;

  private final Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Res> resProvider;

  /**
   * Only assigns fields, with no null checks and no provider calls, so building the factory
   * creates none of the dependencies. A null provider fails only when get calls it; a null
   * paymentInputHandlerProvider is passed on as is.
   */
  public RealBillBuyerCheckoutWorkflow_Factory(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<BuyerCartFormatter> buyerCartFormatterProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Features> featuresProvider,
      Provider<TipReaderHandlerWorker> tipReaderWorkerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<BuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider) {
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.customerCheckoutSettingsProvider = customerCheckoutSettingsProvider;
    this.buyerCartFormatterProvider = buyerCartFormatterProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.featuresProvider = featuresProvider;
    this.tipReaderWorkerProvider = tipReaderWorkerProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.checkoutSettingConfigurationsProvider = checkoutSettingConfigurationsProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.resProvider = resProvider;
  }

  /**
   * Builds a new workflow on every call, because this class caches nothing. Whether two workflows
   * share a Transaction, Features or any other dependency depends only on what the providers
   * return.
   */
  @Override
  public RealBillBuyerCheckoutWorkflow get() {
    // Arguments must follow newInstance's parameter order exactly. Java evaluates them left to
    // right, so transactionProvider is asked first and resProvider last. If a provider throws, the
    // providers after it are never called and no workflow is built.
    return newInstance(paymentInputHandlerProvider, transactionProvider.get(), tenderInEditProvider.get(), tenderCompleterProvider.get(), customerCheckoutSettingsProvider.get(), buyerCartFormatterProvider.get(), permissionWorkflowProvider.get(), paymentHudToasterProvider.get(), giftCardSettingsProvider.get(), hudToasterProvider.get(), featuresProvider.get(), tipReaderWorkerProvider.get(), tenderFactoryProvider.get(), swipeValidatorProvider.get(), buyerLocaleOverrideProvider.get(), buyerCheckoutWorkflowProvider.get(), checkoutSettingConfigurationsProvider.get(), merchantCountryCodeProvider.get(), resProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and adds no checks. It lets wiring
   * code hold the factory as a Factory without naming the constructor.
   */
  public static RealBillBuyerCheckoutWorkflow_Factory create(
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<BuyerCartFormatter> buyerCartFormatterProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Features> featuresProvider,
      Provider<TipReaderHandlerWorker> tipReaderWorkerProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<BuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider) {
    // Passes the nineteen providers through in constructor order; if two of them are exchanged and
    // share a type, the mismatch compiles unnoticed.
    return new RealBillBuyerCheckoutWorkflow_Factory(paymentInputHandlerProvider, transactionProvider, tenderInEditProvider, tenderCompleterProvider, customerCheckoutSettingsProvider, buyerCartFormatterProvider, permissionWorkflowProvider, paymentHudToasterProvider, giftCardSettingsProvider, hudToasterProvider, featuresProvider, tipReaderWorkerProvider, tenderFactoryProvider, swipeValidatorProvider, buyerLocaleOverrideProvider, buyerCheckoutWorkflowProvider, checkoutSettingConfigurationsProvider, merchantCountryCodeProvider, resProvider);
  }

  /**
   * Direct construction path for callers that already have the values. Only the
   * PaymentInputHandler stays a Provider here, matching the first parameter of the workflow
   * constructor.
   */
  public static RealBillBuyerCheckoutWorkflow newInstance(
      Provider<PaymentInputHandler> paymentInputHandlerProvider, Transaction transaction,
      TenderInEdit tenderInEdit, TenderCompleter tenderCompleter,
      CustomerCheckoutSettings customerCheckoutSettings, BuyerCartFormatter buyerCartFormatter,
      PermissionWorkflow permissionWorkflow, PaymentHudToaster paymentHudToaster,
      GiftCardSettings giftCardSettings, HudToaster hudToaster, Features features,
      TipReaderHandlerWorker tipReaderWorker, TenderFactory tenderFactory,
      SwipeValidator swipeValidator, BuyerLocaleOverride buyerLocaleOverride,
      BuyerCheckoutWorkflow buyerCheckoutWorkflow,
      SposCheckoutSettingsConfigurations checkoutSettingConfigurations,
      MerchantCountryCodeProvider merchantCountryCodeProvider, Res res) {
    // Forwards every parameter unchanged and in the same order. Adding, removing or reordering a
    // workflow constructor parameter means updating this call, the get call, create, the
    // constructor and the fields together.
    return new RealBillBuyerCheckoutWorkflow(paymentInputHandlerProvider, transaction, tenderInEdit, tenderCompleter, customerCheckoutSettings, buyerCartFormatter, permissionWorkflow, paymentHudToaster, giftCardSettings, hudToaster, features, tipReaderWorker, tenderFactory, swipeValidator, buyerLocaleOverride, buyerCheckoutWorkflow, checkoutSettingConfigurations, merchantCountryCodeProvider, res);
  }
}
