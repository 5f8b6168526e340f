/*
 * Builds RealBillReceiptWorkflow objects for Dagger by holding one Provider for each of the
 * workflow's ten constructor arguments. Nothing is resolved when the factory is built; each get()
 * call asks every provider for a value and passes the results to newInstance, which calls the
 * workflow constructor. The static create method is an alternative to the constructor, and
 * newInstance lets a caller supply values it has already resolved. The argument order is the same
 * in the constructor, get, create and newInstance, and it matches the workflow constructor's
 * parameter list.
 */
package com.squareup.ui.buyer.receipt;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.receipt.ReceiptWorkflow;
import com.squareup.customers.marketing.CustomersMarketingSettings;
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter;
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender;
import com.squareup.ordernotifications.OrderNotificationsEnabledSetting;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.BillPaymentTypeInfo;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call ends in a new RealBillReceiptWorkflow, because this factory keeps no cached
 * instance. Whether the dependencies inside it are shared depends only on what each provider
 * returns.
 */
public final class RealBillReceiptWorkflow_Factory implements Factory<RealBillReceiptWorkflow> {
  /**
   * Providers are stored instead of resolved values, so no dependency is requested until get()
   * runs. Each get() call requests every dependency again.
   */
  private final Provider<ReceiptWorkflow> receiptWorkflowProvider;

  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  private final Provider<CustomersMarketingSettings> customersMarketingSettingsProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider;

  private final Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider;

  private final Provider<EmailMarketingOptInCopyFormatter> emailMarketingOptInCopyFormatterProvider;

  private final Provider<ReceiptEmailOptInMarketingSender> receiptEmailOptInMarketingSenderProvider;

  private final Provider<OrderNotificationsEnabledSetting>
      orderNotificationsEnabledSettingProvider;

  /**
   * Only stores the ten providers. It neither calls them nor checks them for null, so a missing
   * provider shows up only when get() runs.
   */
  public RealBillReceiptWorkflow_Factory(
      Provider<ReceiptWorkflow> receiptWorkflowProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<CustomersMarketingSettings> customersMarketingSettingsProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<Features> featuresProvider,
      Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<EmailMarketingOptInCopyFormatter> emailMarketingOptInCopyFormatterProvider,
      Provider<ReceiptEmailOptInMarketingSender> receiptEmailOptInMarketingSenderProvider,
      Provider<OrderNotificationsEnabledSetting> orderNotificationsEnabledSettingProvider) {
    this.receiptWorkflowProvider = receiptWorkflowProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
    this.customersMarketingSettingsProvider = customersMarketingSettingsProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.featuresProvider = featuresProvider;
    this.showAddCardConfigurationProvider = showAddCardConfigurationProvider;
    this.billPaymentTypeInfoProvider = billPaymentTypeInfoProvider;
    this.emailMarketingOptInCopyFormatterProvider = emailMarketingOptInCopyFormatterProvider;
    this.receiptEmailOptInMarketingSenderProvider = receiptEmailOptInMarketingSenderProvider;
    this.orderNotificationsEnabledSettingProvider = orderNotificationsEnabledSettingProvider;
  }

  /**
   * Calls each provider's get() once, in constructor-parameter order. If any provider throws,
   * construction stops and the exception reaches the caller of this method.
   */
  @Override
  public RealBillReceiptWorkflow get() {
    return newInstance(
        receiptWorkflowProvider.get(),
        buyerFlowReceiptManagerProvider.get(),
        customersMarketingSettingsProvider.get(),
        buyerLocaleOverrideProvider.get(),
        featuresProvider.get(),
        showAddCardConfigurationProvider.get(),
        billPaymentTypeInfoProvider.get(),
        emailMarketingOptInCopyFormatterProvider.get(),
        receiptEmailOptInMarketingSenderProvider.get(),
        orderNotificationsEnabledSettingProvider.get());
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor. This gives injection
   * code a static entry point that does the same thing as calling new.
   */
  public static RealBillReceiptWorkflow_Factory create(
      Provider<ReceiptWorkflow> receiptWorkflowProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<CustomersMarketingSettings> customersMarketingSettingsProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<Features> featuresProvider,
      Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<EmailMarketingOptInCopyFormatter> emailMarketingOptInCopyFormatterProvider,
      Provider<ReceiptEmailOptInMarketingSender> receiptEmailOptInMarketingSenderProvider,
      Provider<OrderNotificationsEnabledSetting> orderNotificationsEnabledSettingProvider) {
    return new RealBillReceiptWorkflow_Factory(receiptWorkflowProvider, buyerFlowReceiptManagerProvider, customersMarketingSettingsProvider, buyerLocaleOverrideProvider, featuresProvider, showAddCardConfigurationProvider, billPaymentTypeInfoProvider, emailMarketingOptInCopyFormatterProvider, receiptEmailOptInMarketingSenderProvider, orderNotificationsEnabledSettingProvider);
  }

  /**
   * Bypasses the providers entirely and passes the given values straight to the
   * RealBillReceiptWorkflow constructor. All ten parameter types differ, so passing the arguments
   * in the wrong order would fail to compile rather than cross-wire dependencies.
   */
  public static RealBillReceiptWorkflow newInstance(ReceiptWorkflow receiptWorkflow,
      BuyerFlowReceiptManager buyerFlowReceiptManager,
      CustomersMarketingSettings customersMarketingSettings,
      BuyerLocaleOverride buyerLocaleOverride, Features features,
      CustomersShowAddCardConfiguration showAddCardConfiguration,
      BillPaymentTypeInfo billPaymentTypeInfo,
      EmailMarketingOptInCopyFormatter emailMarketingOptInCopyFormatter,
      ReceiptEmailOptInMarketingSender receiptEmailOptInMarketingSender,
      OrderNotificationsEnabledSetting orderNotificationsEnabledSetting) {
    return new RealBillReceiptWorkflow(receiptWorkflow, buyerFlowReceiptManager, customersMarketingSettings, buyerLocaleOverride, features, showAddCardConfiguration, billPaymentTypeInfo, emailMarketingOptInCopyFormatter, receiptEmailOptInMarketingSender, orderNotificationsEnabledSetting);
  }
}
