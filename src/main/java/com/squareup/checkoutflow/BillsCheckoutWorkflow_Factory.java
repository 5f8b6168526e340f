/*
 * Builds BillsCheckoutWorkflow instances for Dagger's generated object graph. The factory receives
 * twenty-eight Providers, one for each workflow constructor parameter, and stores them without
 * calling any. Each get() resolves twenty-three of them at once. It wraps the other five (change
 * HUD toaster, tender services, tender payment result handler, tender payment workflow and buyer
 * checkout workflow) in DoubleCheck.lazy, then hands everything to newInstance, which calls the
 * constructor. The argument lists in this factory's constructor, get, create and newInstance are
 * all positional and must keep the same order as the BillsCheckoutWorkflow constructor.
 */
package com.squareup.checkoutflow;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow;
import com.squareup.buyercheckout.BuyerCheckoutConfig;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier;
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow;
import com.squareup.checkoutflow.orderbillpaymentfork.BillsToOrdersConverter;
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider;
import com.squareup.checkoutflow.separatetender.SeparateTenderV2Workflow;
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents;
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter;
import com.squareup.payment.CardConverter;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper;
import com.squareup.tenderpayment.TenderPaymentResultHandler;
import com.squareup.tenderpayment.TenderPaymentV2Workflow;
import com.squareup.tenderpayment.TenderServices;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedWorkflow;
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.TransactionMetrics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsCheckoutWorkflow_Factory implements Factory<BillsCheckoutWorkflow> {
  /**
   * Each field holds the Provider for exactly one workflow constructor parameter, and the fields
   * follow the same order as those parameters. All fields are final and are set only in the
   * constructor, so one factory instance always uses the same providers. The BadBus provider, like
   * most here, is called on every get().
   */
  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * This provider is not called in get(). DoubleCheck.lazy wraps it, so the ChangeHudToaster is
   * fetched only when the workflow first calls get() on its Lazy. That first result is then reused
   * for the rest of that workflow's life.
   */
  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  /**
   * Tender services are deferred the same way. If a workflow never reads its Lazy, this provider
   * is never called on that workflow's behalf.
   */
  private final Provider<TenderServices> tenderServicesProvider;

  /**
   * This one is also deferred. Each get() on the factory makes a new Lazy wrapper, so two
   * workflows built by two get() calls each trigger their own provider call on first use.
   */
  private final Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * The workflow receives a Lazy<TenderPaymentV2Workflow> rather than the workflow itself. The
   * value is resolved on the first Lazy.get() and cached from then on.
   */
  private final Provider<TenderPaymentV2Workflow> tenderPaymentWorkflowProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BlockedByBuyerFacingDisplayWorkflow>
      blockedByBuyerFacingDisplayWorkflowProvider;

  private final Provider<LoyaltySellerCartBannerFormatter>
      loyaltySellerCartBannerFormatterProvider;

  private final Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider;

  private final Provider<SeparateTenderHandler> separateTenderHandlerProvider;

  private final Provider<SeparateTenderV2Workflow> separateTenderWorkflowProvider;

  private final Provider<PaymentProcessDecider> paymentProcessDeciderProvider;

  private final Provider<OrderFallbackErrorNotifier> orderFallbackErrorNotifierProvider;

  /**
   * The field name differs from its type, OrderPaymentRunnerWorkflow. Dagger matches bindings by
   * type and qualifier, not by field or parameter name, so the name has no effect on which
   * instance arrives here.
   */
  private final Provider<OrderPaymentRunnerWorkflow> orderPaymentWorkflowProvider;

  private final Provider<BillsToOrdersConverter> billsToOrdersConverterProvider;

  private final Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider;

  /**
   * The same holds here: this field is typed SoloSellerCashReceivedWorkflow, and injection selects
   * by that type, whatever the field is named.
   */
  private final Provider<SoloSellerCashReceivedWorkflow> sellerQuickCashWorkflowProvider;

  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider;

  private final Provider<SposCheckoutSettingsConfigurations>
      checkoutSettingConfigurationsProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<CardConverter> cardConverterProvider;

  /**
   * This is the fifth and last deferred dependency. It goes in as the twenty-seventh argument,
   * just before the eagerly resolved BuyerCheckoutConfig.
   */
  private final Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;

  private final Provider<BuyerCheckoutConfig> buyerCheckoutConfigProvider;

  /**
   * The constructor only stores the providers and resolves none of them. Callers normally obtain
   * the factory through create, which forwards the same twenty-eight providers in the same order.
   */
  public BillsCheckoutWorkflow_Factory(
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<TenderServices> tenderServicesProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<PosContainer> containerProvider,
      Provider<TenderPaymentV2Workflow> tenderPaymentWorkflowProvider,
      Provider<Features> featuresProvider,
      Provider<BlockedByBuyerFacingDisplayWorkflow> blockedByBuyerFacingDisplayWorkflowProvider,
      Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider,
      Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider,
      Provider<SeparateTenderHandler> separateTenderHandlerProvider,
      Provider<SeparateTenderV2Workflow> separateTenderWorkflowProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<OrderFallbackErrorNotifier> orderFallbackErrorNotifierProvider,
      Provider<OrderPaymentRunnerWorkflow> orderPaymentWorkflowProvider,
      Provider<BillsToOrdersConverter> billsToOrdersConverterProvider,
      Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider,
      Provider<SoloSellerCashReceivedWorkflow> sellerQuickCashWorkflowProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<BuyerCheckoutConfig> buyerCheckoutConfigProvider) {
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.tenderServicesProvider = tenderServicesProvider;
    this.tenderPaymentResultHandlerProvider = tenderPaymentResultHandlerProvider;
    this.containerProvider = containerProvider;
    this.tenderPaymentWorkflowProvider = tenderPaymentWorkflowProvider;
    this.featuresProvider = featuresProvider;
    this.blockedByBuyerFacingDisplayWorkflowProvider = blockedByBuyerFacingDisplayWorkflowProvider;
    this.loyaltySellerCartBannerFormatterProvider = loyaltySellerCartBannerFormatterProvider;
    this.loyaltyFrontOfTransactionEventsProvider = loyaltyFrontOfTransactionEventsProvider;
    this.separateTenderHandlerProvider = separateTenderHandlerProvider;
    this.separateTenderWorkflowProvider = separateTenderWorkflowProvider;
    this.paymentProcessDeciderProvider = paymentProcessDeciderProvider;
    this.orderFallbackErrorNotifierProvider = orderFallbackErrorNotifierProvider;
    this.orderPaymentWorkflowProvider = orderPaymentWorkflowProvider;
    this.billsToOrdersConverterProvider = billsToOrdersConverterProvider;
    this.realCheckoutflowEventSinkProvider = realCheckoutflowEventSinkProvider;
    this.sellerQuickCashWorkflowProvider = sellerQuickCashWorkflowProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.manualCardEntryScreenDataHelperProvider = manualCardEntryScreenDataHelperProvider;
    this.checkoutSettingConfigurationsProvider = checkoutSettingConfigurationsProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.buyerCheckoutConfigProvider = buyerCheckoutConfigProvider;
  }

  /**
   * Each call builds a new BillsCheckoutWorkflow through newInstance. Java evaluates arguments
   * left to right, so the eager providers run in argument order. If one throws, the later ones
   * never run and no workflow is built. The five wrapped providers cannot fail at this point
   * because they have not been called yet.
   */
  @Override
  public BillsCheckoutWorkflow get() {
    // DoubleCheck.lazy returns a Lazy that calls its provider at most once and caches the result
    // with double-checked locking. Concurrent first reads of one Lazy therefore still share a
    // single instance.
    return newInstance(
        busProvider.get(),
        transactionProvider.get(),
        DoubleCheck.lazy(changeHudToasterProvider),
        DoubleCheck.lazy(tenderServicesProvider),
        DoubleCheck.lazy(tenderPaymentResultHandlerProvider),
        containerProvider.get(),
        DoubleCheck.lazy(tenderPaymentWorkflowProvider),
        featuresProvider.get(),
        blockedByBuyerFacingDisplayWorkflowProvider.get(),
        loyaltySellerCartBannerFormatterProvider.get(),
        loyaltyFrontOfTransactionEventsProvider.get(),
        separateTenderHandlerProvider.get(),
        separateTenderWorkflowProvider.get(),
        paymentProcessDeciderProvider.get(),
        orderFallbackErrorNotifierProvider.get(),
        orderPaymentWorkflowProvider.get(),
        billsToOrdersConverterProvider.get(),
        realCheckoutflowEventSinkProvider.get(),
        sellerQuickCashWorkflowProvider.get(),
        accountSettingsProvider.get(),
        analyticsProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        manualCardEntryScreenDataHelperProvider.get(),
        checkoutSettingConfigurationsProvider.get(),
        transactionMetricsProvider.get(),
        cardConverterProvider.get(),
        DoubleCheck.lazy(buyerCheckoutWorkflowProvider),
        buyerCheckoutConfigProvider.get());
  }

  /**
   * This static entry point takes the same parameters in the same order as the constructor. It
   * forwards them unchanged and adds no checks or defaults.
   */
  public static BillsCheckoutWorkflow_Factory create(
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<TenderServices> tenderServicesProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<PosContainer> containerProvider,
      Provider<TenderPaymentV2Workflow> tenderPaymentWorkflowProvider,
      Provider<Features> featuresProvider,
      Provider<BlockedByBuyerFacingDisplayWorkflow> blockedByBuyerFacingDisplayWorkflowProvider,
      Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider,
      Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider,
      Provider<SeparateTenderHandler> separateTenderHandlerProvider,
      Provider<SeparateTenderV2Workflow> separateTenderWorkflowProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<OrderFallbackErrorNotifier> orderFallbackErrorNotifierProvider,
      Provider<OrderPaymentRunnerWorkflow> orderPaymentWorkflowProvider,
      Provider<BillsToOrdersConverter> billsToOrdersConverterProvider,
      Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider,
      Provider<SoloSellerCashReceivedWorkflow> sellerQuickCashWorkflowProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<BuyerCheckoutConfig> buyerCheckoutConfigProvider) {
    return new BillsCheckoutWorkflow_Factory(
        busProvider,
        transactionProvider,
        changeHudToasterProvider,
        tenderServicesProvider,
        tenderPaymentResultHandlerProvider,
        containerProvider,
        tenderPaymentWorkflowProvider,
        featuresProvider,
        blockedByBuyerFacingDisplayWorkflowProvider,
        loyaltySellerCartBannerFormatterProvider,
        loyaltyFrontOfTransactionEventsProvider,
        separateTenderHandlerProvider,
        separateTenderWorkflowProvider,
        paymentProcessDeciderProvider,
        orderFallbackErrorNotifierProvider,
        orderPaymentWorkflowProvider,
        billsToOrdersConverterProvider,
        realCheckoutflowEventSinkProvider,
        sellerQuickCashWorkflowProvider,
        accountSettingsProvider,
        analyticsProvider,
        checkoutInformationEventLoggerProvider,
        manualCardEntryScreenDataHelperProvider,
        checkoutSettingConfigurationsProvider,
        transactionMetricsProvider,
        cardConverterProvider,
        buyerCheckoutWorkflowProvider,
        buyerCheckoutConfigProvider);
  }

  /**
   * Builds the workflow from values that are already resolved, with no providers involved; get()
   * routes through here. Because every step passes values by position, a change to the
   * BillsCheckoutWorkflow constructor has to be mirrored here, in get(), in create, in this
   * factory's constructor and in the field list.
   */
  public static BillsCheckoutWorkflow newInstance(
      BadBus bus,
      Transaction transaction,
      Lazy<ChangeHudToaster> changeHudToaster,
      Lazy<TenderServices> tenderServices,
      Lazy<TenderPaymentResultHandler> tenderPaymentResultHandler,
      PosContainer container,
      Lazy<TenderPaymentV2Workflow> tenderPaymentWorkflow,
      Features features,
      BlockedByBuyerFacingDisplayWorkflow blockedByBuyerFacingDisplayWorkflow,
      LoyaltySellerCartBannerFormatter loyaltySellerCartBannerFormatter,
      LoyaltyFrontOfTransactionEvents loyaltyFrontOfTransactionEvents,
      SeparateTenderHandler separateTenderHandler,
      SeparateTenderV2Workflow separateTenderWorkflow,
      PaymentProcessDecider paymentProcessDecider,
      OrderFallbackErrorNotifier orderFallbackErrorNotifier,
      OrderPaymentRunnerWorkflow orderPaymentWorkflow,
      BillsToOrdersConverter billsToOrdersConverter,
      RealCheckoutflowEventSink realCheckoutflowEventSink,
      SoloSellerCashReceivedWorkflow sellerQuickCashWorkflow,
      AccountStatusSettings accountSettings,
      Analytics analytics,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      ManualCardEntryScreenDataHelper manualCardEntryScreenDataHelper,
      SposCheckoutSettingsConfigurations checkoutSettingConfigurations,
      TransactionMetrics transactionMetrics,
      CardConverter cardConverter,
      Lazy<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflow,
      BuyerCheckoutConfig buyerCheckoutConfig) {
    // Arguments pass straight through in declaration order. The three Lazy values for the toaster,
    // tender services and result handler, and the two for the tender payment and buyer checkout
    // workflows, are handed over unresolved. The workflow therefore decides when, or whether, they
    // are resolved.
    return new BillsCheckoutWorkflow(
        bus,
        transaction,
        changeHudToaster,
        tenderServices,
        tenderPaymentResultHandler,
        container,
        tenderPaymentWorkflow,
        features,
        blockedByBuyerFacingDisplayWorkflow,
        loyaltySellerCartBannerFormatter,
        loyaltyFrontOfTransactionEvents,
        separateTenderHandler,
        separateTenderWorkflow,
        paymentProcessDecider,
        orderFallbackErrorNotifier,
        orderPaymentWorkflow,
        billsToOrdersConverter,
        realCheckoutflowEventSink,
        sellerQuickCashWorkflow,
        accountSettings,
        analytics,
        checkoutInformationEventLogger,
        manualCardEntryScreenDataHelper,
        checkoutSettingConfigurations,
        transactionMetrics,
        cardConverter,
        buyerCheckoutWorkflow,
        buyerCheckoutConfig);
  }
}
