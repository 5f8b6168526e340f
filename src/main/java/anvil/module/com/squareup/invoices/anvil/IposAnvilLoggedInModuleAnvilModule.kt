/*
 * Wires the logged-in part of the Dagger graph: Anvil merges this abstract module into the
 * component for LoggedInScope, so its bindings exist only while that component does. Nearly every
 * method is a @Binds declaration that answers requests for an interface with an implementation
 * class Dagger can already build, so callers depend only on the interface. Other methods feed two
 * multibound sets, Set<JailKeeperService> and a Set<Scoped> qualified with
 * @ForScope(LoggedInScope::class), so independent classes can join the logged-in lifecycle.
 * Several implementations are bound under both their interface and that set, and the companion
 * object hands out three Kotlin objects through @Provides.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.checkout.HoldsCoupons
import com.squareup.payment.TransactionDiscountAdapter
import com.squareup.activity.refund.CombinedRefundAnalytics
import com.squareup.activity.refund.RealCombinedRefundAnalytics
import com.squareup.addons.AddOnsAvailabilityProvider
import com.squareup.addons.AddOnsTracker
import com.squareup.addons.AddOnsUpdater
import com.squareup.addons.NoOpAddOnsAvailabilityProvider
import com.squareup.addons.NoOpAddOnsTracker
import com.squareup.addons.NoOpAddOnsUpdater
import com.squareup.analytics.RealPosEs2CdpLogger
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.multipassauth.RealMultipassSessionValidator
import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.api.multipassauth.onetimekey.RealMultipassOtkHelper
import com.squareup.authenticator.locationswitching.LocationSwitchingAvailability
import com.squareup.authenticator.locationswitching.LocationSwitchingLoginStarter
import com.squareup.authenticator.locationswitching.RealLocationSwitchingAvailability
import com.squareup.authenticator.locationswitching.RealLocationSwitchingLoginStarter
import com.squareup.balance.asdefault.RealStoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.RealStoredBalanceAssignmentProvider
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.StoredBalanceAssignmentProvider
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceViewBuilder
import com.squareup.balance.asdefault.cancel.RealCancelStoredBalanceViewBuilder
import com.squareup.balance.core.merchant.RealSquareCheckingMerchantDetails
import com.squareup.balance.core.merchant.SquareCheckingMerchantDetails
import com.squareup.balance.squarecard.analytics.RealSquareCheckingAnalytics
import com.squareup.balance.squarecard.analytics.SquareCheckingAnalytics
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling
import com.squareup.bill.history.tips.CannotSaveTipsWithoutSettling
import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.businessinformation.BusinessInformationWorkflow
import com.squareup.businessinformation.BusinessInformationWorkflowViewBuilder
import com.squareup.businessinformation.RealBusinessInformationViewBuilder
import com.squareup.businessinformation.RealBusinessInformationWorkflow
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.buyer.language.RealBuyerLocaleOverride
import com.squareup.camerahelper.CameraHelper
import com.squareup.camerahelper.ImageCompressor
import com.squareup.camerahelper.RealCameraHelper
import com.squareup.camerahelper.RealImageCompressor
import com.squareup.capital.flexloan.CapitalFlexLoanAnalytics
import com.squareup.capital.flexloan.CapitalFlexLoanDataRepository
import com.squareup.capital.flexloan.CapitalFlexLoanRequestDataStore
import com.squareup.capital.flexloan.RealCapitalFlexLoanAnalytics
import com.squareup.capital.flexloan.RealCapitalFlexLoanDataRepository
import com.squareup.capital.flexloan.RealCapitalFlexLoanRequestDataStore
import com.squareup.cardreaders.CardreadersInitializer
import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.cashdrawer.NoOpCashDrawerTracker
import com.squareup.cashdrawershiftmanager.LocalCashDrawerShiftManager
import com.squareup.cashdrawershiftmanager.RealLocalCashDrawerShiftManager
import com.squareup.cashdrawershiftmanager.RealRemoteCashDrawerShiftManager
import com.squareup.cashdrawershiftmanager.RemoteCashDrawerShiftManager
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.cashdrawershiftmanagerfactory.RealCashDrawerShiftManagerFactory
import com.squareup.cashdrawershiftservices.RealCashManagementJailkeeperService
import com.squareup.cashmanagement.CashDrawerShiftStore
import com.squareup.cashmanagement.SqliteCashDrawerShiftStore
import com.squareup.cashmanagementmanager.RealTaskQueuer
import com.squareup.cashmanagementmanager.TaskQueuer
import com.squareup.catalogfees.CatalogFeesJailKeeperService
import com.squareup.catalogfees.CatalogFeesPreloader
import com.squareup.catalogfees.RealCatalogFeesPreloader
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.RealCardreaderPayments
import com.squareup.checkout.v2.data.settings.NoSettingsDataStore
import com.squareup.checkout.v2.data.settings.SettingsDataStore
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskQueue
import com.squareup.checkoutflow.core.cancelcheckout.RealCancelCheckoutTaskQueue
import com.squareup.checkoutflow.core.orderpayment.LedgerDelegatedOrdersCheckoutStatus
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutProgressMonitor
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutStatus
import com.squareup.checkoutflow.core.orderpayment.SharedPreferencesBackedOrdersCheckoutProgressMonitor
import com.squareup.checkoutflow.core.receipt.tasks.OrdersReceiptTaskQueue
import com.squareup.checkoutflow.core.receipt.tasks.ReceiptTaskQueue
import com.squareup.checkoutflow.core.signature.tasks.OrdersSignatureTaskQueue
import com.squareup.checkoutflow.core.signature.tasks.SignatureTaskQueue
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettings
import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureSettingsProvider
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider
import com.squareup.common.teammanagementupsell.NoOpUpsellManager
import com.squareup.common.teammanagementupsell.UpsellManager
import com.squareup.communications.MessageUnitsRepository
import com.squareup.communications.RealMessageUnitsRepository
import com.squareup.communications.engagement.MessageUnitEngagementTracker
import com.squareup.communications.engagement.RealMessageUnitEngagementTracker
import com.squareup.communications.service.RealRemoteMessageUnitsStore
import com.squareup.communications.service.RemoteMessageUnitsStore
import com.squareup.consent.featureflag.LoggedInFeatureFlagStatusUpdater
import com.squareup.contracts.service.ContractsServiceHelper
import com.squareup.contracts.service.RealContractsServiceHelper
import com.squareup.crm.analytics.CustomerGroupAnalytics
import com.squareup.crm.analytics.CustomerListAnalytics
import com.squareup.crm.analytics.CustomerListFilterAnalytics
import com.squareup.crm.analytics.CustomerListMenuAnalytics
import com.squareup.crm.analytics.CustomerManagementAnalytics
import com.squareup.crm.analytics.CustomerProfileAnalytics
import com.squareup.crm.analytics.DirectoryViewAnalytics
import com.squareup.crm.analytics.MultiSelectCustomerAnalytics
import com.squareup.crm.analytics.RealCustomerGroupAnalytics
import com.squareup.crm.analytics.RealCustomerListAnalytics
import com.squareup.crm.analytics.RealCustomerListFilterAnalytics
import com.squareup.crm.analytics.RealCustomerListMenuAnalytics
import com.squareup.crm.analytics.RealCustomerManagementAnalytics
import com.squareup.crm.analytics.RealCustomerProfileAnalytics
import com.squareup.crm.analytics.RealDirectoryViewAnalytics
import com.squareup.crm.analytics.RealMultiSelectCustomerAnalytics
import com.squareup.crm.buyerid.CustomerBarcodeSearchLogger
import com.squareup.crm.buyerid.RealCustomerBarcodeSearchLogger
import com.squareup.crm.services.CustomerWorkflowServiceHelper
import com.squareup.crm.services.DialogueServiceHelper
import com.squareup.crm.services.RealCustomerWorkflowServiceHelper
import com.squareup.crm.services.RealDialogueServiceHelper
import com.squareup.crm.services.RealRolodexServiceHelper
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.customers.marketing.CustomersMarketingSettings
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender
import com.squareup.customers.marketing.impl.RealCustomersMarketingSettings
import com.squareup.customers.marketing.impl.RealEmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.impl.RealReceiptEmailOptInMarketingSender
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.discounts.DiscountsWorkflow
import com.squareup.discounts.DiscountsWorkflowViewBuilder
import com.squareup.discounts.RealDiscountsViewBuilder
import com.squareup.discounts.RealDiscountsWorkflow
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthenticator
import com.squareup.externalpayments.paywithsquarecash.paymentauth.RealCashAppPaymentAuthenticator
import com.squareup.externalpayments.paywithsquarecash.state.FetchPushPaymentStatusRequester
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppBuyerLinkHelper
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.externalpayments.paywithsquarecash.state.PosNoOpPayWithCashStateProvider
import com.squareup.externalpayments.paywithsquarecash.state.PushPaymentStatusPushNotificationManager
import com.squareup.externalpayments.paywithsquarecash.state.PushPaymentStatusSettingsManager
import com.squareup.externalpayments.paywithsquarecash.state.RealFetchPushPaymentStatusRequester
import com.squareup.externalpayments.paywithsquarecash.state.RealPayWithCashAppBuyerLinkHelper
import com.squareup.externalpayments.paywithsquarecash.state.RealTransactionResetProvider
import com.squareup.externalpayments.paywithsquarecash.state.TransactionResetProvider
import com.squareup.features.connected.peripheral.monitoring.RealBarcodeScannerPeripheralMonitorScopeRunner
import com.squareup.features.connected.peripheral.monitoring.RealCardreaderPeripheralMonitorScopeRunner
import com.squareup.features.connected.peripheral.monitoring.RealPrinterPeripheralMonitorScopeRunner
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitorScopeRunner
import com.squareup.giftcard.GiftCardServiceHelper
import com.squareup.giftcard.RealGiftCardServiceHelper
import com.squareup.giftcard.refund.GiftCardRefundResults
import com.squareup.giftcard.refund.RealGiftCardRefundResults
import com.squareup.invoices.RealInvoiceUnitCache
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.RealInvoicesCdpLogger
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.subscription.RealInvoicesSubscriptionManager
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow
import com.squareup.invoices.subscription.gatekeeper.RealInvoicesPlusGatekeeperFactory
import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow
import com.squareup.invoices.subscription.modal.RealInvoicesPlusModalWorkflow
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.items.editoption.EditOptionViewBuilder
import com.squareup.items.editoption.EditOptionWorkflow
import com.squareup.items.editoption.GlobalEditOptionViewBuilder
import com.squareup.items.editoption.GlobalEditOptionWorkflow
import com.squareup.items.editoption.RealEditOptionViewBuilder
import com.squareup.items.editoption.RealEditOptionWorkflow
import com.squareup.items.editoption.RealGlobalEditOptionViewBuilder
import com.squareup.items.editoption.RealGlobalEditOptionWorkflow
import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager
import com.squareup.librarylist.itemsuggestions.RealItemSuggestionsManager
import com.squareup.locale.OfflineModeTextResolver
import com.squareup.locale.RealOfflineModeTextResolver
import com.squareup.loyalty.cardlinked.redemption.domain.BillsLoyaltyCardLinkedRedemption
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.RealCardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.RealInnerCardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.workflow.InnerCardLinkedRedemptionWorkflow
import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.MessagesDataStore
import com.squareup.messages.MessagesNotifier
import com.squareup.messages.RealConversationSummaryCache
import com.squareup.messages.RealMessagesDataStore
import com.squareup.messages.RealMessagesNotifier
import com.squareup.notifications.PendingPaymentNotifier
import com.squareup.onlinestore.analytics.NoOpOnlineStoreAnalytics
import com.squareup.onlinestore.analytics.OnlineStoreAnalytics
import com.squareup.onlinestore.restrictions.NoOpOnlineStoreRestrictions
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions
import com.squareup.orderentry.pages.LegacyOrderEntryPages
import com.squareup.orderentry.pages.RealLegacyOrderEntryPages
import com.squareup.orderhub.settings.QuickActionsPreference
import com.squareup.orderhub.settings.RealQuickActionsPreference
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.passes.AnonymousPassProvider
import com.squareup.passes.AppleVasSettings
import com.squareup.passes.PassesServiceHelper
import com.squareup.passes.impl.noop.NoopAnonymousPassProvider
import com.squareup.passes.impl.noop.NoopAppleVasSettings
import com.squareup.passes.impl.noop.NoopPassesServiceHelper
import com.squareup.payment.CardConverter
import com.squareup.payment.Order
import com.squareup.payment.PendingPaymentStatusBarNotifier
import com.squareup.payment.QueueBertCardConverter
import com.squareup.payment.RealOrder
import com.squareup.payment.RealTransaction
import com.squareup.payment.Transaction
import com.squareup.payment.offline.QueueBertPublicKeyManager
import com.squareup.payment.offline.RealQueueBertPublicKeyManager
import com.squareup.payment.settings.QueueBertPublicRsaKeyProvider
import com.squareup.payment.settings.QueueBertStoreAndForwardKeyProvider
import com.squareup.permissions.analytics.TeamManagementCdp
import com.squareup.permissions.analytics.TeamManagementCdpLogger
import com.squareup.permissions.analytics.TeamManagementCompositeLogger
import com.squareup.permissions.analytics.TeamManagementEventStreamV2
import com.squareup.permissions.analytics.TeamManagementEventStreamV2Logger
import com.squareup.permissions.analytics.TeamManagementLogger
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.prices.analytics.RealPricingAnalytics
import com.squareup.prices.analytics.RealTaxAnalytics
import com.squareup.prices.analytics.RealTaxEditAnalytics
import com.squareup.prices.analytics.TaxEditAnalytics
import com.squareup.print.EpsonPrinterScouts
import com.squareup.print.PrintJobQueue
import com.squareup.print.PrintQueueExecutor
import com.squareup.print.PrintSpooler
import com.squareup.print.RealReceiptPrintingQueue
import com.squareup.print.ReceiptPrintingQueue
import com.squareup.print.db.PrintJobQueueProxy
import com.squareup.printer.epson.NoOpEpsonPrinterScouts
import com.squareup.printers.HardwarePrinterTrackerV2
import com.squareup.printers.NoOpHardwarePrinterTrackerV2
import com.squareup.printers.NoOpPrintJobQueue
import com.squareup.printers.NoOpPrintJobQueueProxy
import com.squareup.printers.NoOpPrintQueueExecutor
import com.squareup.printers.NoOpPrintSpooler
import com.squareup.printers.NoOpPrinterScoutSchedulerLegacy
import com.squareup.printers.PrinterScoutSchedulerLegacy
import com.squareup.protos.sparseupdates.SparseUpdater
import com.squareup.pushmessages.PushNotificationNotifier
import com.squareup.pushmessages.PushServiceRegistrar
import com.squareup.pushmessages.RealPushNotificationNotifier
import com.squareup.pushmessages.RealPushServiceRegistrar
import com.squareup.pushnotifications.AndroidPushNotificationSettingsChecker
import com.squareup.pushnotifications.PushNotificationSettingsChecker
import com.squareup.quickamounts.NoOpQuickAmountsAnalytics
import com.squareup.quickamounts.NoQuickAmountsSettings
import com.squareup.quickamounts.QuickAmountsAnalytics
import com.squareup.quickamounts.QuickAmountsSettings
import com.squareup.receiptnumbergenerator.LocalReceiptNumberGenerator
import com.squareup.receiptnumbergenerator.RealLocalReceiptNumberGenerator
import com.squareup.redeemrewards.RealRedeemRewardsFlow
import com.squareup.redeemrewardsapi.RedeemRewardsFlow
import com.squareup.resource.selection.NoOpResourceAvailabilityFetcher
import com.squareup.resource.selection.NoOpSelectedResourceFetcher
import com.squareup.resource.selection.ResourceAvailabilityFetcher
import com.squareup.resource.selection.SelectedResourceFetcher
import com.squareup.rootcontainer.RealRootContainerConfiguration
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.rootcontainer.RootContainerConfigurationLogger
import com.squareup.rulebasedtaxes.RealRuleBasedTaxesViewBuilder
import com.squareup.rulebasedtaxes.RealRuleBasedTaxesWorkflow
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflow
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflowViewBuilder
import com.squareup.salesreport.print.RealSalesReportPrintingDispatcher
import com.squareup.salesreport.print.SalesReportPrintingDispatcher
import com.squareup.sdk.orders.api.OrdersSdk
import com.squareup.sdk.orders.api.OrdersSdkImpl
import com.squareup.sdk.orders.api.OrdersSdkSparseUpdater
import com.squareup.sdk.orders.api.config.AccountAndClientConfig
import com.squareup.sdk.orders.api.config.AccountAndClientConfigImpl
import com.squareup.sdk.orders.api.models.AddressFactory
import com.squareup.sdk.orders.api.models.AddressFactoryImpl
import com.squareup.sdk.orders.api.models.AppliedDiscountFactory
import com.squareup.sdk.orders.api.models.AppliedDiscountFactoryImpl
import com.squareup.sdk.orders.api.models.AppliedTaxFactory
import com.squareup.sdk.orders.api.models.AppliedTaxFactoryImpl
import com.squareup.sdk.orders.api.models.CompFactory
import com.squareup.sdk.orders.api.models.CompFactoryImpl
import com.squareup.sdk.orders.api.models.CompReasonFactory
import com.squareup.sdk.orders.api.models.CompReasonFactoryImpl
import com.squareup.sdk.orders.api.models.CurbsidePickupDetailsFactory
import com.squareup.sdk.orders.api.models.CurbsidePickupDetailsFactoryImpl
import com.squareup.sdk.orders.api.models.DiscountFactory
import com.squareup.sdk.orders.api.models.DiscountFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentDeliveryDetailsFactory
import com.squareup.sdk.orders.api.models.FulfillmentDeliveryDetailsFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentDigitalDetailsFactory
import com.squareup.sdk.orders.api.models.FulfillmentDigitalDetailsFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentEntryFactory
import com.squareup.sdk.orders.api.models.FulfillmentEntryFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentManagedDeliveryDetailsFactory
import com.squareup.sdk.orders.api.models.FulfillmentManagedDeliveryDetailsFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentPickupDetailsFactory
import com.squareup.sdk.orders.api.models.FulfillmentPickupDetailsFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentRecipientFactory
import com.squareup.sdk.orders.api.models.FulfillmentRecipientFactoryImpl
import com.squareup.sdk.orders.api.models.FulfillmentShipmentDetailsFactory
import com.squareup.sdk.orders.api.models.FulfillmentShipmentDetailsFactoryImpl
import com.squareup.sdk.orders.api.models.ItemsFactory
import com.squareup.sdk.orders.api.models.ItemsFactoryImpl
import com.squareup.sdk.orders.api.models.LineItemFactory
import com.squareup.sdk.orders.api.models.LineItemFactoryImpl
import com.squareup.sdk.orders.api.models.MeasurementUnitFactory
import com.squareup.sdk.orders.api.models.MeasurementUnitFactoryImpl
import com.squareup.sdk.orders.api.models.ModifierFactory
import com.squareup.sdk.orders.api.models.ModifierFactoryImpl
import com.squareup.sdk.orders.api.models.MoneyFactory
import com.squareup.sdk.orders.api.models.MoneyFactoryImpl
import com.squareup.sdk.orders.api.models.OrderFactory
import com.squareup.sdk.orders.api.models.OrderFactoryImpl
import com.squareup.sdk.orders.api.models.PricingOptionsFactory
import com.squareup.sdk.orders.api.models.PricingOptionsFactoryImpl
import com.squareup.sdk.orders.api.models.QuantityUnitFactory
import com.squareup.sdk.orders.api.models.QuantityUnitFactoryImpl
import com.squareup.sdk.orders.api.models.ServiceChargeFactory
import com.squareup.sdk.orders.api.models.ServiceChargeFactoryImpl
import com.squareup.sdk.orders.api.models.SourceFactory
import com.squareup.sdk.orders.api.models.SourceFactoryImpl
import com.squareup.sdk.orders.api.models.TaxFactory
import com.squareup.sdk.orders.api.models.TaxFactoryImpl
import com.squareup.sdk.orders.api.models.VoidFactory
import com.squareup.sdk.orders.api.models.VoidFactoryImpl
import com.squareup.sdk.orders.api.models.VoidReasonFactory
import com.squareup.sdk.orders.api.models.VoidReasonFactoryImpl
import com.squareup.sdk.orders.api.utils.Calculator
import com.squareup.sdk.orders.api.utils.CalculatorImpl
import com.squareup.sdk.orders.api.utils.UUIDGeneration
import com.squareup.sdk.orders.api.utils.UUIDGenerationImpl
import com.squareup.sdk.orders.converter.CartToOrderConverter
import com.squareup.sdk.orders.converter.CartToOrderConverterViaBillProto
import com.squareup.sdk.orders.converter.OrderConverterValidationLogger
import com.squareup.sdk.orders.converter.OrderToCartConverter
import com.squareup.sdk.orders.converter.OrderToCartConverterViaOrderProto
import com.squareup.sdk.orders.converter.transactions.ConvertedTransaction
import com.squareup.sdk.orders.converter.transactions.RealConvertedTransaction
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.sdk.reader2.cardreader.RealReadCardWorkflow
import com.squareup.server.settings.RealSettingsBackendDeterminer
import com.squareup.server.settings.SettingsBackendDeterminer
import com.squareup.settings.PublicRsaKeyProvider
import com.squareup.settings.StoreAndForwardKeyProvider
import com.squareup.shared.tax.engine.analytics.TaxAnalytics
import com.squareup.skipreceiptscreen.RealSkipReceiptScreenSettings
import com.squareup.subscription.NoSubscriptionIntegrationController
import com.squareup.subscription.SubscriptionIntegrationController
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.ticketprintsettings.RealOrderTicketAutoNumberingSetting
import com.squareup.transactionhistory.historical.HistoricalTransactionsLoader
import com.squareup.transactionhistory.historical.HistoricalTransactionsStore
import com.squareup.transactionhistory.historical.RealHistoricalTransactionsLoader
import com.squareup.transactionhistory.historical.RealHistoricalTransactionsStore
import com.squareup.transactionhistory.pending.PendingTransactionsLoader
import com.squareup.transactionhistory.pending.RealPendingTransactionsLoader
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader
import com.squareup.transactionhistory.processed.ProcessedTransactionsStore
import com.squareup.transactionhistory.processed.RealProcessedTransactionsLoader
import com.squareup.transactionhistory.processed.RealProcessedTransactionsStore
import com.squareup.ui.activity.ActivityAppletVisibilityConfiguration
import com.squareup.ui.activity.ActivityAppletVisible
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.upgrade.preference.NewExperienceLocalPreference
import com.squareup.upgrade.preference.NoopNewExperienceLocalPreference
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

@ContributesTo(LoggedInScope::class)
@Module abstract class IposAnvilLoggedInModuleAnvilModule {
  /** TransactionDiscountAdapter contributes itself as the cart that holds coupons. */
  @Binds
  abstract fun bindComSquareupPaymentTransactionDiscountAdapter(
    transactionDiscountAdapter: TransactionDiscountAdapter,
  ): HoldsCoupons


  @Binds
  @IntoSet
  abstract fun bindComSquareupCashdrawershiftservicesRealCashManagementJailkeeperServiceMulti(
    realCashManagementJailkeeperService: RealCashManagementJailkeeperService,
  ): JailKeeperService

  /**
   * A second element for the same set. Dagger's set multibinding promises no order between
   * contributions, so code that walks the set must not rely on the catalog fees service coming
   * before or after the cash management one.
   */
  @Binds
  @IntoSet
  abstract fun bindComSquareupCatalogfeesCatalogFeesJailKeeperServiceMulti(
    catalogFeesJailKeeperService: CatalogFeesJailKeeperService,
  ): JailKeeperService

  /**
   * An unqualified key may have only one binding per component. A second module binding
   * SettingsDataStore into the logged-in graph would stop compilation with a duplicate-binding
   * error, so to change the implementation, change this parameter type.
   */
  @Binds
  abstract fun bindComSquareupCheckoutV2DataSettingsNoSettingsDataStore(
    noSettingsDataStore: NoSettingsDataStore,
  ): SettingsDataStore

  /**
   * Online store analytics and restrictions are both answered by NoOp-named classes. Anything that
   * injects OnlineStoreAnalytics or OnlineStoreRestrictions in the logged-in graph gets exactly
   * these classes.
   */
  @Binds
  abstract fun bindComSquareupOnlinestoreAnalyticsNoOpOnlineStoreAnalytics(
    noOpOnlineStoreAnalytics: NoOpOnlineStoreAnalytics,
  ): OnlineStoreAnalytics

  @Binds
  abstract fun bindComSquareupOnlinestoreRestrictionsNoOpOnlineStoreRestrictions(
    noOpOnlineStoreRestrictions: NoOpOnlineStoreRestrictions,
  ): OnlineStoreRestrictions

  /**
   * Printing is split across several keys. EpsonPrinterScouts, HardwarePrinterTrackerV2,
   * PrintJobQueue, PrinterScoutSchedulerLegacy, PrintSpooler, PrintJobQueueProxy and
   * PrintQueueExecutor are all bound to NoOp-named classes, while ReceiptPrintingQueue and
   * SalesReportPrintingDispatcher get Real classes. Changing one key leaves the others as they
   * are.
   */
  @Binds
  abstract fun bindComSquareupPrinterEpsonNoOpEpsonPrinterScouts(noOpEpsonPrinterScouts: NoOpEpsonPrinterScouts):
      EpsonPrinterScouts

  @Binds
  abstract fun bindComSquareupPrintersNoOpHardwarePrinterTrackerV2(
    noOpHardwarePrinterTrackerV2: NoOpHardwarePrinterTrackerV2,
  ): HardwarePrinterTrackerV2

  @Binds
  abstract fun bindComSquareupPrintersNoOpPrintJobQueue(noOpPrintJobQueue: NoOpPrintJobQueue):
      PrintJobQueue

  @Binds
  abstract fun bindComSquareupPrintersNoOpPrinterScoutSchedulerLegacy(
    noOpPrinterScoutSchedulerLegacy: NoOpPrinterScoutSchedulerLegacy,
  ): PrinterScoutSchedulerLegacy

  @Binds
  abstract fun bindComSquareupAnalyticsRealPosEs2CdpLogger(realPosEs2CdpLogger: RealPosEs2CdpLogger):
      PosEs2CdpLogger

  /**
   * The business information workflow and its view builder are separate keys, so either one can be
   * replaced without touching the other.
   */
  @Binds
  abstract fun bindComSquareupBusinessinformationRealBusinessInformationViewBuilder(
    realBusinessInformationViewBuilder: RealBusinessInformationViewBuilder,
  ): BusinessInformationWorkflowViewBuilder

  @Binds
  abstract fun bindComSquareupBusinessinformationRealBusinessInformationWorkflow(
    realBusinessInformationWorkflow: RealBusinessInformationWorkflow,
  ): BusinessInformationWorkflow

  @Binds abstract fun bindComSquareupCapitalFlexloanRealCapitalFlexLoanAnalytics(
    realCapitalFlexLoanAnalytics: RealCapitalFlexLoanAnalytics,
  ): CapitalFlexLoanAnalytics

  @Binds
  abstract fun bindComSquareupCapitalFlexloanRealCapitalFlexLoanDataRepository(
    realCapitalFlexLoanDataRepository: RealCapitalFlexLoanDataRepository,
  ): CapitalFlexLoanDataRepository

  @Binds
  abstract fun bindComSquareupCapitalFlexloanRealCapitalFlexLoanRequestDataStore(
    realCapitalFlexLoanRequestDataStore: RealCapitalFlexLoanRequestDataStore,
  ): CapitalFlexLoanRequestDataStore

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupCashdrawershiftmanagerRealLocalCashDrawerShiftManagerMulti(
    realLocalCashDrawerShiftManager: RealLocalCashDrawerShiftManager,
  ): Scoped

  /**
   * Kotlin forbids a function from exposing a type less visible than itself. This method, like the
   * other internal ones here, must therefore stay internal while either type it names is internal.
   * RealSignatureSettingsProvider also answers SignatureSettingsProvider further down, so it is
   * both a Scoped set element and a direct binding.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  internal abstract fun bindComSquareupCheckoutflowSettingsSignaturereceiptRealSignatureSettingsProviderMulti(
    realSignatureSettingsProvider: RealSignatureSettingsProvider,
  ): Scoped

  /**
   * Add-ons availability, tracking and updating are all bound to NoOp-named classes. Switching one
   * of them to a Real class leaves the other two unchanged.
   */
  @Binds
  abstract fun bindComSquareupAddonsNoOpAddOnsAvailabilityProvider(
    noOpAddOnsAvailabilityProvider: NoOpAddOnsAvailabilityProvider,
  ): AddOnsAvailabilityProvider

  @Binds
  abstract fun bindComSquareupAddonsNoOpAddOnsTracker(noOpAddOnsTracker: NoOpAddOnsTracker):
      AddOnsTracker

  @Binds
  abstract fun bindComSquareupAddonsNoOpAddOnsUpdater(noOpAddOnsUpdater: NoOpAddOnsUpdater):
      AddOnsUpdater

  /**
   * Catalog fees appear under two keys in this module. CatalogFeesJailKeeperService joins the
   * JailKeeperService set, and this method binds the preloader interface to a separate Real class.
   */
  @Binds
  abstract fun bindComSquareupCatalogfeesRealCatalogFeesPreloader(
    realCatalogFeesPreloader: RealCatalogFeesPreloader,
  ): CatalogFeesPreloader

  @Binds
  abstract fun bindComSquareupActivityRefundRealCombinedRefundAnalytics(
    combinedRefundAnalytics: RealCombinedRefundAnalytics,
  ): CombinedRefundAnalytics

  /**
   * Conversation summaries, the messages data store and the messages notifier are bound
   * separately. Of the three, only RealMessagesNotifier is also placed in the logged-in Scoped
   * set.
   */
  @Binds
  abstract fun bindComSquareupMessagesRealConversationSummaryCache(
    realConversationSummaryCache: RealConversationSummaryCache,
  ): ConversationSummaryCache

  /**
   * The key is the nested InvoicesPlusGatekeeperWorkflow.Factory, not the workflow itself, so
   * callers receive a factory and create workflows from it. A request for a bare
   * InvoicesPlusGatekeeperWorkflow is not satisfied by this binding.
   */
  @Binds
  internal abstract fun bindComSquareupInvoicesSubscriptionGatekeeperRealInvoicesPlusGatekeeperFactory(
    factory: RealInvoicesPlusGatekeeperFactory,
  ): InvoicesPlusGatekeeperWorkflow.Factory

  /**
   * Gift card service calls and refund results are two independent keys. Dagger builds each Real
   * class separately unless one of them injects the other.
   */
  @Binds
  abstract fun bindComSquareupGiftcardRealGiftCardServiceHelper(
    realGiftCardServiceHelper: RealGiftCardServiceHelper,
  ): GiftCardServiceHelper

  @Binds
  abstract fun bindComSquareupGiftcardRefundRealGiftCardRefundResults(
    results: RealGiftCardRefundResults,
  ): GiftCardRefundResults

  /**
   * RootContainerConfigurationLogger gets no interface binding in this module, so apart from
   * direct injection of the class itself, this set entry is its only way into the graph.
   * RealRootContainerConfiguration is bound separately as RootContainerConfiguration.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  internal abstract fun bindComSquareupRootcontainerRootContainerConfigurationLoggerMulti(
    rootContainerConfigurationLogger: RootContainerConfigurationLogger,
  ): Scoped

  /**
   * RealMessagesNotifier is also bound as MessagesNotifier below. The set entry and the interface
   * binding yield one shared object only if RealMessagesNotifier is scoped. Otherwise Dagger
   * builds one instance for the set and a new one for each interface request.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupMessagesRealMessagesNotifierMulti(
    realMessagesNotifier: RealMessagesNotifier,
  ): Scoped

  /**
   * The key lives in invoicesappletapi while the implementation lives in com.squareup.invoices, so
   * code that depends on InvoiceUnitCache needs only the API package.
   */
  @Binds
  abstract fun bindComSquareupInvoicesRealInvoiceUnitCache(
    invoiceUnitCache: RealInvoiceUnitCache,
  ): InvoiceUnitCache

  /**
   * Unlike the gatekeeper above, which is bound through a Factory, this binds the workflow type
   * itself, so callers get RealInvoicesPlusModalWorkflow directly.
   */
  @Binds
  abstract fun bindComSquareupInvoicesSubscriptionModalRealInvoicesPlusModalWorkflow(
    realInvoicesPlusModalWorkflow: RealInvoicesPlusModalWorkflow,
  ): InvoicesPlusModalWorkflow

  /**
   * Edit option comes as two pairs, local and global, each with its own workflow and view builder.
   * The four keys are distinct, so GlobalEditOptionWorkflow resolves to
   * RealGlobalEditOptionWorkflow and never to RealEditOptionWorkflow.
   */
  @Binds
  abstract fun bindComSquareupItemsEditoptionRealEditOptionViewBuilder(
    realEditOptionViewBuilder: RealEditOptionViewBuilder,
  ): EditOptionViewBuilder

  @Binds
  abstract fun bindComSquareupItemsEditoptionRealEditOptionWorkflow(
    realEditOptionWorkflow: RealEditOptionWorkflow,
  ): EditOptionWorkflow

  @Binds
  abstract fun bindComSquareupItemsEditoptionRealGlobalEditOptionViewBuilder(
    realGlobalEditOptionViewBuilder: RealGlobalEditOptionViewBuilder,
  ): GlobalEditOptionViewBuilder

  @Binds
  abstract fun bindComSquareupItemsEditoptionRealGlobalEditOptionWorkflow(
    realGlobalEditOptionWorkflow: RealGlobalEditOptionWorkflow,
  ): GlobalEditOptionWorkflow

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupCardreadersCardreadersInitializerMulti(
    cardreadersInitializer: CardreadersInitializer,
  ): Scoped

  /**
   * Order and Transaction are bound to RealOrder and RealTransaction. Neither binding declares a
   * scope, so whether all callers share one order or one transaction is decided by scope
   * annotations on those classes, not here.
   */
  @Binds
  internal abstract fun bindComSquareupPaymentRealOrder(realOrder: RealOrder): Order

  /**
   * PaperSignatureSettings resolves to DeviceProfileOrLocalPaperSignatureSettings. The method is
   * internal under the same visibility rule as the other internal bindings.
   */
  @Binds
  internal abstract fun bindComSquareupPapersignatureDeviceProfileOrLocalPaperSignatureSettings(
    deviceProfileOrLocalPaperSignatureSettings: DeviceProfileOrLocalPaperSignatureSettings,
  ): PaperSignatureSettings

  @Binds
  abstract fun bindComSquareupPaymentRealTransaction(realTransaction: RealTransaction): Transaction

  /**
   * PaymentSoundSettings is declared in com.squareup.brandaudio but implemented in the checkout
   * flow settings package, and this binding connects the two.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettings(
    realPaymentSoundSettings: RealPaymentSoundSettings,
  ): PaymentSoundSettings

  /**
   * Pairs with the Scoped set entry for the same class near the top. This key serves direct
   * requests for LocalCashDrawerShiftManager, and the set entry places the class among the
   * logged-in Scoped elements.
   */
  @Binds
  abstract fun bindComSquareupCashdrawershiftmanagerRealLocalCashDrawerShiftManager(real: RealLocalCashDrawerShiftManager):
      LocalCashDrawerShiftManager

  /**
   * RealRemoteCashDrawerShiftManager is also bound twice, here as RemoteCashDrawerShiftManager and
   * later into the Scoped set. The local and remote managers are keys separate from
   * CashDrawerShiftManagerFactory on the next method.
   */
  @Binds
  abstract fun bindComSquareupCashdrawershiftmanagerRealRemoteCashDrawerShiftManager(
    remoteCashDrawerShiftManager: RealRemoteCashDrawerShiftManager,
  ): RemoteCashDrawerShiftManager

  @Binds
  abstract fun bindComSquareupCashdrawershiftmanagerfactoryRealCashDrawerShiftManagerFactory(
    realCashDrawerShiftManagerFactory: RealCashDrawerShiftManagerFactory,
  ): CashDrawerShiftManagerFactory

  /**
   * SquareCheckingMerchantDetails, SquareCheckingAnalytics and StoredBalanceAsDefaultSettings are
   * each bound to their Real class. The short parameter names analyticsImpl and settings do not
   * affect how Dagger resolves them.
   */
  @Binds
  abstract fun bindComSquareupBalanceCoreMerchantRealSquareCheckingMerchantDetails(
    realSquareCheckingMerchantDetails: RealSquareCheckingMerchantDetails,
  ): SquareCheckingMerchantDetails

  @Binds
  abstract fun bindComSquareupBalanceSquarecardAnalyticsRealSquareCheckingAnalytics(
    analyticsImpl: RealSquareCheckingAnalytics,
  ): SquareCheckingAnalytics

  @Binds
  abstract fun bindComSquareupBalanceAsdefaultRealStoredBalanceAsDefaultSettings(
    settings: RealStoredBalanceAsDefaultSettings,
  ): StoredBalanceAsDefaultSettings

  /**
   * Rule-based taxes use the same workflow and view builder split as business information and
   * discounts, with each half under its own key.
   */
  @Binds
  abstract fun bindComSquareupRulebasedtaxesRealRuleBasedTaxesViewBuilder(
    realRuleBasedTaxesViewBuilder: RealRuleBasedTaxesViewBuilder,
  ): RuleBasedTaxesWorkflowViewBuilder

  @Binds
  abstract fun bindComSquareupRulebasedtaxesRealRuleBasedTaxesWorkflow(
    realRuleBasedTaxesWorkflow: RealRuleBasedTaxesWorkflow,
  ): RuleBasedTaxesWorkflow

  /**
   * The SkipReceiptScreenSettings key comes from ui.settings.signatureAndReceipt, while its
   * implementation lives in the skipreceiptscreen package.
   */
  @Binds
  abstract fun bindComSquareupSkipreceiptscreenRealSkipReceiptScreenSettings(
    realSkipReceiptScreenSetting: RealSkipReceiptScreenSettings,
  ): SkipReceiptScreenSettings

  @Binds
  abstract fun bindComSquareupTicketprintsettingsRealOrderTicketAutoNumberingSetting(
    realOrderTicketAutoNumberingSettings: RealOrderTicketAutoNumberingSetting,
  ): OrderTicketAutoNumberingSetting

  /**
   * ActivityAppletVisible, a class without a Real prefix, answers
   * ActivityAppletVisibilityConfiguration, so requests for the configuration receive that class.
   */
  @Binds
  abstract fun bindComSquareupUiActivityActivityAppletVisible(
    realActivityAppletVisible: ActivityAppletVisible,
  ): ActivityAppletVisibilityConfiguration

  @Binds
  abstract fun bindComSquareupLibrarylistItemsuggestionsRealItemSuggestionsManager(
    realItemSuggestionsManager: RealItemSuggestionsManager,
  ): ItemSuggestionsManager

  /**
   * RealLocalReceiptNumberGenerator is bound both here and into the Scoped set further down. The
   * interface binding and the set entry share an object only if the class is scoped.
   */
  @Binds
  abstract fun bindComSquareupReceiptnumbergeneratorRealLocalReceiptNumberGenerator(
    real: RealLocalReceiptNumberGenerator,
  ): LocalReceiptNumberGenerator

  /**
   * Transaction history is split into loaders and stores. This module binds a loader and a store
   * for historical and for processed transactions, but only a loader for pending ones.
   */
  @Binds
  abstract fun bindComSquareupTransactionhistoryHistoricalRealHistoricalTransactionsLoader(
    realHistoricalTransactionsLoader: RealHistoricalTransactionsLoader,
  ): HistoricalTransactionsLoader

  /**
   * The parameter name says real, but its type is NoopNewExperienceLocalPreference, and the type
   * alone decides what NewExperienceLocalPreference resolves to.
   */
  @Binds
  abstract fun bindComSquareupUpgradePreferenceNoopNewExperienceLocalPreference(
    realNewExperienceLocalPreference: NoopNewExperienceLocalPreference,
  ): NewExperienceLocalPreference

  /**
   * RealMultipassSessionValidator is only a Scoped set element here. The multipass one-time-key
   * helper bound later is a separate class under its own key.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupApiMultipassauthRealMultipassSessionValidatorMulti(
    realMultipassSessionValidator: RealMultipassSessionValidator,
  ): Scoped

  /**
   * TaxAnalytics is declared in the shared tax engine package but answered by RealTaxAnalytics
   * from prices.analytics, next to the separate TaxEditAnalytics key.
   */
  @Binds
  abstract fun bindComSquareupPricesAnalyticsRealTaxEditAnalytics(
    real: RealTaxEditAnalytics,
  ): TaxEditAnalytics

  @Binds
  abstract fun bindComSquareupPricesAnalyticsRealTaxAnalytics(realTaxAnalytics: RealTaxAnalytics):
      TaxAnalytics

  /**
   * SignatureTaskQueue and ReceiptTaskQueue are both answered by Orders-prefixed classes, so
   * checkout code asking for either queue gets those classes.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSignatureTasksOrdersSignatureTaskQueue(
    signatureTaskQueue: OrdersSignatureTaskQueue,
  ): SignatureTaskQueue

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreReceiptTasksOrdersReceiptTaskQueue(
    realOrdersReceiptTaskQueue: OrdersReceiptTaskQueue,
  ): ReceiptTaskQueue

  /**
   * The orders SDK block starts here. The account and client config, the OrdersSdk entry point, a
   * calculator, UUID generation and one factory per order model type are each bound to a matching
   * Impl class.
   */
  @Binds
  internal abstract fun bindComSquareupSdkOrdersApiConfigAccountAndClientConfigImpl(
    accountAndClientConfigImpl: AccountAndClientConfigImpl,
  ): AccountAndClientConfig

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsAppliedTaxFactoryImpl(
    appliedTaxFactoryImpl: AppliedTaxFactoryImpl,
  ): AppliedTaxFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsMoneyFactoryImpl(
    moneyFactoryImpl: MoneyFactoryImpl,
  ): MoneyFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsModifierFactoryImpl(
    modifierFactoryImpl: ModifierFactoryImpl,
  ): ModifierFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsItemsFactoryImpl(
    itemsFactoryImpl: ItemsFactoryImpl,
  ): ItemsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsPricingOptionsFactoryImpl(
    pricingOptionsFactoryImpl: PricingOptionsFactoryImpl,
  ): PricingOptionsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsCompFactoryImpl(
    compFactoryImpl: CompFactoryImpl,
  ): CompFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsLineItemFactoryImpl(
    lineItemFactoryImpl: LineItemFactoryImpl,
  ): LineItemFactory

  /**
   * Calculator and UUIDGeneration come from the SDK's utils package rather than models, but they
   * are bound the same way as the factories.
   */
  @Binds
  abstract fun bindComSquareupSdkOrdersApiUtilsCalculatorImpl(
    calculatorImpl: CalculatorImpl,
  ): Calculator

  @Binds
  internal abstract fun bindComSquareupSdkOrdersApiModelsSourceFactoryImpl(
    sourceFactoryImpl: SourceFactoryImpl,
  ): SourceFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsCurbsidePickupDetailsFactoryImpl(
    curbsidePickupDetailsFactoryImpl: CurbsidePickupDetailsFactoryImpl,
  ): CurbsidePickupDetailsFactory

  @Binds
  internal abstract fun bindComSquareupSdkOrdersApiModelsServiceChargeFactoryImpl(
    serviceChargeFactoryImpl: ServiceChargeFactoryImpl,
  ): ServiceChargeFactory

  @Binds
  internal abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentRecipientFactoryImpl(
    fulfillmentRecipientFactoryImpl: FulfillmentRecipientFactoryImpl,
  ): FulfillmentRecipientFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsQuantityUnitFactoryImpl(
    quantityUnitFactoryImpl: QuantityUnitFactoryImpl,
  ): QuantityUnitFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsMeasurementUnitFactoryImpl(
    measurementUnitFactoryImpl: MeasurementUnitFactoryImpl,
  ): MeasurementUnitFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentPickupDetailsFactoryImpl(
    fulfillmentPickupDetailsFactoryImpl: FulfillmentPickupDetailsFactoryImpl,
  ): FulfillmentPickupDetailsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentShipmentDetailsFactoryImpl(
    fulfillmentShipmentDetailsFactoryImpl: FulfillmentShipmentDetailsFactoryImpl,
  ): FulfillmentShipmentDetailsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsDiscountFactoryImpl(
    discountFactoryImpl: DiscountFactoryImpl,
  ): DiscountFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsAddressFactoryImpl(
    addressFactoryImpl: AddressFactoryImpl,
  ): AddressFactory

  /**
   * OrdersSdk is bound by an internal method, as are SourceFactory, ServiceChargeFactory,
   * FulfillmentRecipientFactory, TaxFactory and the account config. Making any of them public
   * would fail to compile while its types stay internal.
   */
  @Binds
  internal abstract fun bindComSquareupSdkOrdersApiOrdersSdkImpl(ordersSdkImpl: OrdersSdkImpl):
      OrdersSdk

  @Binds
  internal abstract fun bindComSquareupSdkOrdersApiModelsTaxFactoryImpl(
    taxFactoryImpl: TaxFactoryImpl,
  ): TaxFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsAppliedDiscountFactoryImpl(
    appliedDiscountFactoryImpl: AppliedDiscountFactoryImpl,
  ): AppliedDiscountFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentManagedDeliveryDetailsFactoryImpl(
    fulfillmentManagedDeliveryDetailsFactoryImpl: FulfillmentManagedDeliveryDetailsFactoryImpl,
  ): FulfillmentManagedDeliveryDetailsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsVoidFactoryImpl(
    voidFactoryImpl: VoidFactoryImpl,
  ): VoidFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentDeliveryDetailsFactoryImpl(
    fulfillmentDeliveryDetailsFactoryImpl: FulfillmentDeliveryDetailsFactoryImpl,
  ): FulfillmentDeliveryDetailsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsCompReasonFactoryImpl(
    compReasonFactoryImpl: CompReasonFactoryImpl,
  ): CompReasonFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiUtilsUUIDGenerationImpl(
    uUIDGenerationImpl: UUIDGenerationImpl,
  ): UUIDGeneration

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsVoidReasonFactoryImpl(
    voidReasonFactoryImpl: VoidReasonFactoryImpl,
  ): VoidReasonFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentDigitalDetailsFactoryImpl(
    fulfillmentDigitalDetailsFactoryImpl: FulfillmentDigitalDetailsFactoryImpl,
  ): FulfillmentDigitalDetailsFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentEntryFactoryImpl(
    fulfillmentEntryFactoryImpl: FulfillmentEntryFactoryImpl,
  ): FulfillmentEntryFactory

  /**
   * OrderFactory is the last model factory bound here. The SparseUpdater key is supplied by the
   * companion below, because its implementation is an object and not an injectable class.
   */
  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsOrderFactoryImpl(
    orderFactoryImpl: OrderFactoryImpl,
  ): OrderFactory

  /**
   * Conversion runs both ways through separate keys. CartToOrderConverter is answered by the
   * via-bill-proto class, and OrderToCartConverter, further down, by the via-order-proto class, so
   * replacing one direction leaves the other alone.
   */
  @Binds
  abstract fun bindComSquareupSdkOrdersConverterCartToOrderConverterViaBillProto(
    cartToOrderConverterViaBillProto: CartToOrderConverterViaBillProto,
  ): CartToOrderConverter

  /**
   * OrderConverterValidationLogger joins the logged-in Scoped set and has no interface binding in
   * this module.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupSdkOrdersConverterOrderConverterValidationLoggerMulti(
    orderConverterValidationLogger: OrderConverterValidationLogger,
  ): Scoped

  /**
   * Customer analytics are bound one interface per area, each to its own Real class: directory
   * view, list, multi-select, management, profile, list filter, group and list menu.
   */
  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealDirectoryViewAnalytics(
    realDirectoryViewAnalytics: RealDirectoryViewAnalytics,
  ): DirectoryViewAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealCustomerListAnalytics(realCustomerListAnalytics: RealCustomerListAnalytics):
      CustomerListAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealMultiSelectCustomerAnalytics(
    realMultiSelectCustomerAnalytics: RealMultiSelectCustomerAnalytics,
  ): MultiSelectCustomerAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealCustomerManagementAnalytics(
    realCustomerManagementAnalytics: RealCustomerManagementAnalytics,
  ): CustomerManagementAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealCustomerProfileAnalytics(
    realCustomerProfileAnalytics: RealCustomerProfileAnalytics,
  ): CustomerProfileAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealCustomerListFilterAnalytics(
    realCustomerListFilterAnalytics: RealCustomerListFilterAnalytics,
  ): CustomerListFilterAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealCustomerGroupAnalytics(
    realCustomerGroupAnalytics: RealCustomerGroupAnalytics,
  ): CustomerGroupAnalytics

  @Binds
  abstract fun bindComSquareupCrmAnalyticsRealCustomerListMenuAnalytics(
    realCustomerListMenuAnalytics: RealCustomerListMenuAnalytics,
  ): CustomerListMenuAnalytics

  @Binds
  abstract fun bindComSquareupCheckoutflowAnalyticsRealCheckoutInformationEventLogger(
    checkoutInformationEventLogger: RealCheckoutInformationEventLogger,
  ): CheckoutInformationEventLogger

  /**
   * The customer workflow, rolodex and dialogue service helpers are three unqualified keys, each
   * bound to its Real class.
   */
  @Binds
  abstract fun bindComSquareupCrmServicesRealCustomerWorkflowServiceHelper(
    realCustomerWorkflowServiceHelper: RealCustomerWorkflowServiceHelper,
  ): CustomerWorkflowServiceHelper

  @Binds
  abstract fun bindComSquareupCrmServicesRealRolodexServiceHelper(
    realRolodexServiceHelper: RealRolodexServiceHelper,
  ): RolodexServiceHelper

  @Binds
  abstract fun bindComSquareupCrmServicesRealDialogueServiceHelper(
    realDialogueServiceHelper: RealDialogueServiceHelper,
  ): DialogueServiceHelper

  /**
   * LoggedInFeatureFlagStatusUpdater enters the Scoped set with no interface binding in this
   * module.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupConsentFeatureflagLoggedInFeatureFlagStatusUpdaterMulti(
    loggedInFeatureFlagStatusUpdater: LoggedInFeatureFlagStatusUpdater,
  ): Scoped

  @Binds
  abstract fun bindComSquareupPricesAnalyticsRealPricingAnalytics(
    real: RealPricingAnalytics,
  ): PricingEngineAnalytics

  @Binds
  abstract fun bindComSquareupPermissionsAnalyticsTeamManagementCompositeLogger(
    teamManagementCompositeLogger: TeamManagementCompositeLogger,
  ): TeamManagementLogger

  @Binds
  @TeamManagementCdp
  abstract fun bindComSquareupPermissionsAnalyticsTeamManagementCdpLogger(
    teamManagementCdpLogger: TeamManagementCdpLogger,
  ): TeamManagementLogger

  @Binds
  @TeamManagementEventStreamV2
  abstract fun bindComSquareupPermissionsAnalyticsTeamManagementEventStreamV2Logger(
    teamManagementEventStreamV2Logger: TeamManagementEventStreamV2Logger,
  ): TeamManagementLogger

  @Binds
  abstract fun bindComSquareupPrintersNoOpPrintSpooler(
    noOpPrintSpooler: NoOpPrintSpooler,
  ): PrintSpooler

  @Binds
  @ForScope(LoggedInScope::class)
  @IntoSet
  abstract fun bindComSquareupPushmessagesRealPushNotificationNotifierMulti(
    realPushNotificationNotifier: RealPushNotificationNotifier,
  ): Scoped

  /**
   * Location switching availability and the login starter are separate keys. The starter binding
   * is internal and the availability binding is public.
   */
  @Binds
  abstract fun bindComSquareupAuthenticatorLocationswitchingRealLocationSwitchingAvailability(
    availability: RealLocationSwitchingAvailability,
  ): LocationSwitchingAvailability

  @Binds
  internal abstract fun bindComSquareupAuthenticatorLocationswitchingRealLocationSwitchingLoginStarter(
    loginStarter: RealLocationSwitchingLoginStarter,
  ): LocationSwitchingLoginStarter

  /**
   * The CanSaveTipsWithoutSettling key is answered by the class CannotSaveTipsWithoutSettling.
   * Callers see only the interface, so that class is what they get.
   */
  @Binds
  abstract fun bindComSquareupBillHistoryTipsCannotSaveTipsWithoutSettling(
    alwaysCannotSaveTipsWithoutSettling: CannotSaveTipsWithoutSettling,
  ): CanSaveTipsWithoutSettling

  @Binds
  abstract fun bindComSquareupInvoicesAnalyticsRealInvoicesCdpLogger(
    invoicesCdpLogger: RealInvoicesCdpLogger,
  ): InvoicesCdpLogger

  /**
   * InvoicesSubscriptionManager is bound internally to RealInvoicesSubscriptionManager, separately
   * from the gatekeeper factory and modal workflow bound earlier.
   */
  @Binds
  internal abstract fun bindComSquareupInvoicesSubscriptionRealInvoicesSubscriptionManager(
    subscriptionManager: RealInvoicesSubscriptionManager,
  ): InvoicesSubscriptionManager

  @Binds
  abstract fun bindComSquareupOrderentryPagesRealLegacyOrderEntryPages(
    realLegacyOrderEntryPages: RealLegacyOrderEntryPages,
  ): LegacyOrderEntryPages

  /**
   * This is the second binding of RealLocalReceiptNumberGenerator, this time as a Scoped set
   * element. The sharing rule noted at its LocalReceiptNumberGenerator binding applies.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupReceiptnumbergeneratorRealLocalReceiptNumberGeneratorMulti(
    localReceiptNumberGenerator: RealLocalReceiptNumberGenerator,
  ): Scoped

  /**
   * This is the direct-request counterpart of the Scoped set entry for
   * RealSignatureSettingsProvider near the top.
   */
  @Binds
  internal abstract fun bindComSquareupCheckoutflowSettingsSignaturereceiptRealSignatureSettingsProvider(
    realSignatureSettingsProvider: RealSignatureSettingsProvider,
  ): SignatureSettingsProvider

  /**
   * PrintJobQueueProxy comes from com.squareup.print.db and, like PrintJobQueue, is answered by a
   * NoOp-named class from com.squareup.printers.
   */
  @Binds
  abstract fun bindComSquareupPrintersNoOpPrintJobQueueProxy(
    noOpPrintJobQueueProxy: NoOpPrintJobQueueProxy,
  ): PrintJobQueueProxy

  /**
   * ReadCardWorkflow from the reader2 SDK resolves to RealReadCardWorkflow. Card reader payments
   * are a separate key further down.
   */
  @Binds
  abstract fun bindComSquareupSdkReader2CardreaderRealReadCardWorkflow(realReadCardWorkflow: RealReadCardWorkflow):
      ReadCardWorkflow

  /**
   * Orders checkout status and its progress monitor are two keys. The status resolves to
   * LedgerDelegatedOrdersCheckoutStatus and the monitor to
   * SharedPreferencesBackedOrdersCheckoutProgressMonitor.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreOrderpaymentLedgerDelegatedOrdersCheckoutStatus(
    ledgerDelegatedOrdersCheckoutStatus: LedgerDelegatedOrdersCheckoutStatus,
  ): OrdersCheckoutStatus

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreOrderpaymentSharedPreferencesBackedOrdersCheckoutProgressMonitor(
    sharedPreferencesBackedOrdersCheckoutProgressMonitor: SharedPreferencesBackedOrdersCheckoutProgressMonitor,
  ): OrdersCheckoutProgressMonitor

  /**
   * The four peripheral monitor scope runners, for card readers, the point-of-sale monitor,
   * barcode scanners and printers, each enter the Scoped set through one method and have no
   * interface bindings here. Deleting a method removes only that runner from the set.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringRealCardreaderPeripheralMonitorScopeRunnerMulti(
    realCardreaderPeripheralMonitorScopeRunner: RealCardreaderPeripheralMonitorScopeRunner,
  ): Scoped

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringPointofsalePosPeripheralMonitorScopeRunnerMulti(
    posPeripheralMonitorScopeRunner: PosPeripheralMonitorScopeRunner,
  ): Scoped

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringRealBarcodeScannerPeripheralMonitorScopeRunnerMulti(
    realBarcodeScannerPeripheralMonitorScopeRunner: RealBarcodeScannerPeripheralMonitorScopeRunner,
  ): Scoped

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringRealPrinterPeripheralMonitorScopeRunnerMulti(
    realPrinterPeripheralMonitorScopeRunner: RealPrinterPeripheralMonitorScopeRunner,
  ): Scoped

  /**
   * SalesReportPrintingDispatcher gets a Real class, even though most printer keys in this module
   * are NoOp-named.
   */
  @Binds
  abstract fun bindComSquareupSalesreportPrintRealSalesReportPrintingDispatcher(
    realSalesReportPrintingDispatcher: RealSalesReportPrintingDispatcher,
  ): SalesReportPrintingDispatcher

  /**
   * RootContainerConfiguration resolves to RealRootContainerConfiguration, while
   * RootContainerConfigurationLogger is registered separately in the Scoped set.
   */
  @Binds
  abstract fun bindComSquareupRootcontainerRealRootContainerConfiguration(
    realRootContainerConfiguration: RealRootContainerConfiguration,
  ): RootContainerConfiguration

  /**
   * The settings checker is bound to an Android-prefixed class rather than a Real one, and callers
   * depend only on PushNotificationSettingsChecker.
   */
  @Binds
  abstract fun bindComSquareupPushnotificationsAndroidPushNotificationSettingsChecker(
    androidPushNotificationSettingsChecker: AndroidPushNotificationSettingsChecker,
  ): PushNotificationSettingsChecker

  /**
   * Both push payment status managers enter the Scoped set only, with no interface bindings in
   * this module. The settings manager's method is internal and the notification manager's is
   * public.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashStatePushPaymentStatusPushNotificationManagerMulti(
    pushNotificationManager: PushPaymentStatusPushNotificationManager,
  ): Scoped

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  internal abstract fun bindComSquareupExternalpaymentsPaywithsquarecashStatePushPaymentStatusSettingsManagerMulti(
    statusSettingsManager: PushPaymentStatusSettingsManager,
  ): Scoped

  /**
   * PayWithCashAppBuyerLinkHelper, FetchPushPaymentStatusRequester and TransactionResetProvider
   * are bound to Real classes. PayWithCashStateProvider comes from the companion, through
   * PosNoOpPayWithCashStateProvider.
   */
  @Binds
  internal abstract fun bindComSquareupExternalpaymentsPaywithsquarecashStateRealPayWithCashAppBuyerLinkHelper(
    real: RealPayWithCashAppBuyerLinkHelper,
  ): PayWithCashAppBuyerLinkHelper

  @Binds
  abstract fun bindComSquareupExternalpaymentsPaywithsquarecashStateRealFetchPushPaymentStatusRequester(
    real: RealFetchPushPaymentStatusRequester,
  ): FetchPushPaymentStatusRequester

  @Binds
  internal abstract fun bindComSquareupExternalpaymentsPaywithsquarecashStateRealTransactionResetProvider(
    real: RealTransactionResetProvider,
  ): TransactionResetProvider

  @Binds
  abstract fun bindComSquareupBalanceAsdefaultRealStoredBalanceAssignmentProvider(
    realStoredBalanceAssignmentProvider: RealStoredBalanceAssignmentProvider,
  ): StoredBalanceAssignmentProvider

  @Binds
  abstract fun bindComSquareupTransactionhistoryProcessedRealProcessedTransactionsLoader(
    realProcessedTransactionsLoader: RealProcessedTransactionsLoader,
  ): ProcessedTransactionsLoader

  @Binds
  abstract fun bindComSquareupApiMultipassauthOnetimekeyRealMultipassOtkHelper(
    realMultipassOtkHelper: RealMultipassOtkHelper,
  ): MultipassOtkHelper

  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLocaleOverride(
    realBuyerLocaleOverride: RealBuyerLocaleOverride,
  ): BuyerLocaleOverride

  /**
   * CameraHelper is bound by a public method and ImageCompressor by an internal one, and both
   * point at Real classes in camerahelper.
   */
  @Binds
  abstract fun bindComSquareupCamerahelperRealCameraHelper(realCameraHelper: RealCameraHelper):
      CameraHelper

  @Binds
  internal abstract fun bindComSquareupCamerahelperRealImageCompressor(realImageCompressor: RealImageCompressor):
      ImageCompressor

  /**
   * CashDrawerTracker is NoOp-named, while the shift managers, the shift store and the task queuer
   * around it are Real or Sqlite classes.
   */
  @Binds
  abstract fun bindComSquareupCashdrawerNoOpCashDrawerTracker(
    noOpCashDrawerTracker: NoOpCashDrawerTracker,
  ): CashDrawerTracker

  /**
   * This is the second binding of RealRemoteCashDrawerShiftManager, as a Scoped set element. It
   * shares an instance with the RemoteCashDrawerShiftManager key only if the class is scoped.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupCashdrawershiftmanagerRealRemoteCashDrawerShiftManagerMulti(
    realRemoteCashDrawerShiftManager: RealRemoteCashDrawerShiftManager,
  ): Scoped

  /**
   * CashDrawerShiftStore resolves to SqliteCashDrawerShiftStore, the only Sqlite-prefixed
   * implementation in this module.
   */
  @Binds
  abstract fun bindComSquareupCashmanagementSqliteCashDrawerShiftStore(
    sqliteCashDrawerShiftStore: SqliteCashDrawerShiftStore,
  ): CashDrawerShiftStore

  @Binds
  abstract fun bindComSquareupCashmanagementmanagerRealTaskQueuer(realTaskQueuer: RealTaskQueuer):
      TaskQueuer

  @Binds
  abstract fun bindComSquareupCdxPaymentRealCardreaderPayments(
    realCardreaderPayments: RealCardreaderPayments,
  ): CardreaderPayments

  /**
   * CancelCheckoutTaskQueue is bound internally, next to the signature and receipt task queues
   * that were bound to Orders classes earlier.
   */
  @Binds
  internal abstract fun bindComSquareupCheckoutflowCoreCancelcheckoutRealCancelCheckoutTaskQueue(
    realCancelCheckoutTaskQueue: RealCancelCheckoutTaskQueue,
  ): CancelCheckoutTaskQueue

  @Binds
  abstract fun bindComSquareupCommonTeammanagementupsellNoOpUpsellManager(
    noOpUpsellManager: NoOpUpsellManager,
  ): UpsellManager

  @Binds
  abstract fun bindComSquareupCommunicationsEngagementRealMessageUnitEngagementTracker(
    realMessageUnitEngagementTracker: RealMessageUnitEngagementTracker,
  ): MessageUnitEngagementTracker

  @Binds
  abstract fun bindComSquareupCommunicationsRealMessageUnitsRepository(
    realMessageUnitsRepository: RealMessageUnitsRepository,
  ): MessageUnitsRepository

  @Binds
  abstract fun bindComSquareupCommunicationsServiceRealRemoteMessageUnitsStore(
    realRemoteMessageUnitsStore: RealRemoteMessageUnitsStore,
  ): RemoteMessageUnitsStore

  @Binds
  abstract fun bindComSquareupContractsServiceRealContractsServiceHelper(
    realContractsServiceHelper: RealContractsServiceHelper,
  ): ContractsServiceHelper

  @Binds
  abstract fun bindComSquareupCrmBuyeridRealCustomerBarcodeSearchLogger(
    realCustomerBarcodeSearchLogger: RealCustomerBarcodeSearchLogger,
  ): CustomerBarcodeSearchLogger

  /**
   * Marketing settings, opt-in copy formatting and the receipt email opt-in sender are bound to
   * classes from customers.marketing.impl, so callers stay on the interfaces in
   * customers.marketing.
   */
  @Binds
  abstract fun bindComSquareupCustomersMarketingImplRealCustomersMarketingSettings(
    realCustomersMarketingSettings: RealCustomersMarketingSettings,
  ): CustomersMarketingSettings

  @Binds
  abstract fun bindComSquareupCustomersMarketingImplRealEmailMarketingOptInCopyFormatter(
    realEmailMarketingOptInCopyFormatter: RealEmailMarketingOptInCopyFormatter,
  ): EmailMarketingOptInCopyFormatter

  @Binds
  abstract fun bindComSquareupCustomersMarketingImplRealReceiptEmailOptInMarketingSender(
    realReceiptEmailOptInMarketingSender: RealReceiptEmailOptInMarketingSender,
  ): ReceiptEmailOptInMarketingSender

  /**
   * Discounts use the same workflow and view builder split as business information and rule-based
   * taxes.
   */
  @Binds
  abstract fun bindComSquareupDiscountsRealDiscountsViewBuilder(
    realDiscountsViewBuilder: RealDiscountsViewBuilder,
  ): DiscountsWorkflowViewBuilder

  @Binds
  abstract fun bindComSquareupDiscountsRealDiscountsWorkflow(
    realDiscountsWorkflow: RealDiscountsWorkflow,
  ): DiscountsWorkflow

  @Binds
  internal abstract fun bindComSquareupExternalpaymentsPaywithsquarecashPaymentauthRealCashAppPaymentAuthenticator(
    realCashAppPaymentAuthenticator: RealCashAppPaymentAuthenticator,
  ): CashAppPaymentAuthenticator

  @Binds
  abstract fun bindComSquareupLocaleRealOfflineModeTextResolver(
    realOfflineModeTextResolver: RealOfflineModeTextResolver,
  ): OfflineModeTextResolver

  /**
   * Card-linked loyalty redemption binds a domain interface to BillsLoyaltyCardLinkedRedemption,
   * plus an outer and an inner workflow bound to Real classes. The outer workflow binding is
   * public, while the domain and inner bindings are internal.
   */
  @Binds
  internal abstract fun bindComSquareupLoyaltyCardlinkedRedemptionDomainBillsLoyaltyCardLinkedRedemption(
    billsLoyaltyCardLinkedRedemption: BillsLoyaltyCardLinkedRedemption,
  ): LoyaltyCardLinkedRedemption

  @Binds
  abstract fun bindComSquareupLoyaltyCardlinkedRedemptionImplWorkflowRealCardLinkedRedemptionWorkflow(
    realCardLinkedRedemptionWorkflow: RealCardLinkedRedemptionWorkflow,
  ): CardLinkedRedemptionWorkflow

  @Binds
  internal abstract fun bindComSquareupLoyaltyCardlinkedRedemptionImplWorkflowRealInnerCardLinkedRedemptionWorkflow(
    realInnerCardLinkedRedemptionWorkflow: RealInnerCardLinkedRedemptionWorkflow,
  ): InnerCardLinkedRedemptionWorkflow

  @Binds
  abstract fun bindComSquareupMessagesRealMessagesDataStore(
    realMessagesDataStore: RealMessagesDataStore,
  ): MessagesDataStore

  /**
   * This is the direct-request counterpart of the Scoped set entry for RealMessagesNotifier.
   */
  @Binds
  abstract fun bindComSquareupMessagesRealMessagesNotifier(
    realMessagesNotifier: RealMessagesNotifier,
  ): MessagesNotifier

  @Binds
  abstract fun bindComSquareupOrderhubSettingsRealQuickActionsPreference(
    realQuickActionsPreference: RealQuickActionsPreference,
  ): QuickActionsPreference

  /**
   * AnonymousPassProvider, AppleVasSettings and PassesServiceHelper are all wired to Noop-named
   * classes from passes.impl.noop.
   */
  @Binds
  abstract fun bindComSquareupPassesImplNoopNoopAnonymousPassProvider(
    noopAnonymousPassProvider: NoopAnonymousPassProvider,
  ): AnonymousPassProvider

  @Binds
  abstract fun bindComSquareupPassesImplNoopNoopAppleVasSettings(
    noopAppleVasSettings: NoopAppleVasSettings,
  ): AppleVasSettings

  @Binds
  abstract fun bindComSquareupPassesImplNoopNoopPassesServiceHelper(
    noopPassesServiceHelper: NoopPassesServiceHelper,
  ): PassesServiceHelper

  /**
   * The QueueBert classes back four keys: the public key manager, the card converter and both key
   * providers. PublicRsaKeyProvider and StoreAndForwardKeyProvider are declared in
   * com.squareup.settings but answered by classes from payment.settings.
   */
  @Binds
  abstract fun bindComSquareupPaymentOfflineRealQueueBertPublicKeyManager(
    realQueueBertPublicKeyManager: RealQueueBertPublicKeyManager,
  ): QueueBertPublicKeyManager

  /**
   * PendingPaymentNotifier resolves to PendingPaymentStatusBarNotifier from the payment package
   * rather than a Real-prefixed class.
   */
  @Binds
  abstract fun bindComSquareupPaymentPendingPaymentStatusBarNotifier(
    pendingPaymentStatusBarNotifier: PendingPaymentStatusBarNotifier,
  ): PendingPaymentNotifier

  @Binds
  abstract fun bindComSquareupPaymentQueueBertCardConverter(
    queueBertCardConverter: QueueBertCardConverter,
  ): CardConverter

  @Binds
  abstract fun bindComSquareupPaymentSettingsQueueBertPublicRsaKeyProvider(
    queueBertPublicRsaKeyProvider: QueueBertPublicRsaKeyProvider,
  ): PublicRsaKeyProvider

  @Binds
  abstract fun bindComSquareupPaymentSettingsQueueBertStoreAndForwardKeyProvider(
    queueBertStoreAndForwardKeyProvider: QueueBertStoreAndForwardKeyProvider,
  ): StoreAndForwardKeyProvider

  /**
   * ReceiptPrintingQueue is answered by a Real class, while the executor bound on the next method
   * is NoOp-named.
   */
  @Binds
  abstract fun bindComSquareupPrintRealReceiptPrintingQueue(
    realReceiptPrintingQueue: RealReceiptPrintingQueue,
  ): ReceiptPrintingQueue

  @Binds
  abstract fun bindComSquareupPrintersNoOpPrintQueueExecutor(
    noOpPrintQueueExecutor: NoOpPrintQueueExecutor,
  ): PrintQueueExecutor

  /**
   * This is the direct-request counterpart of the Scoped set entry for
   * RealPushNotificationNotifier. The push service registrar on the next method is a separate key.
   */
  @Binds
  abstract fun bindComSquareupPushmessagesRealPushNotificationNotifier(
    realPushNotificationNotifier: RealPushNotificationNotifier,
  ): PushNotificationNotifier

  @Binds
  abstract fun bindComSquareupPushmessagesRealPushServiceRegistrar(
    realPushServiceRegistrar: RealPushServiceRegistrar,
  ): PushServiceRegistrar

  /**
   * Quick amounts analytics and settings are both answered by classes prefixed NoOp or No.
   */
  @Binds
  abstract fun bindComSquareupQuickamountsNoOpQuickAmountsAnalytics(
    noOpQuickAmountsAnalytics: NoOpQuickAmountsAnalytics,
  ): QuickAmountsAnalytics

  @Binds
  abstract fun bindComSquareupQuickamountsNoQuickAmountsSettings(
    noQuickAmountsSettings: NoQuickAmountsSettings,
  ): QuickAmountsSettings

  @Binds
  abstract fun bindComSquareupRedeemrewardsRealRedeemRewardsFlow(
    realRedeemRewardsFlow: RealRedeemRewardsFlow,
  ): RedeemRewardsFlow

  /**
   * Resource availability fetching and selected-resource fetching are both bound to NoOp-named
   * classes.
   */
  @Binds
  abstract fun bindComSquareupResourceSelectionNoOpResourceAvailabilityFetcher(
    noOpResourceAvailabilityFetcher: NoOpResourceAvailabilityFetcher,
  ): ResourceAvailabilityFetcher

  @Binds
  abstract fun bindComSquareupResourceSelectionNoOpSelectedResourceFetcher(
    noOpSelectedResourceFetcher: NoOpSelectedResourceFetcher,
  ): SelectedResourceFetcher

  /**
   * This is the reverse direction of CartToOrderConverter, bound to the class that goes via the
   * order proto.
   */
  @Binds
  abstract fun bindComSquareupSdkOrdersConverterOrderToCartConverterViaOrderProto(
    orderToCartConverterViaOrderProto: OrderToCartConverterViaOrderProto,
  ): OrderToCartConverter

  /**
   * ConvertedTransaction resolves to RealConvertedTransaction, which is a key separate from
   * Transaction and its RealTransaction binding.
   */
  @Binds
  abstract fun bindComSquareupSdkOrdersConverterTransactionsRealConvertedTransaction(
    realConvertedTransaction: RealConvertedTransaction,
  ): ConvertedTransaction

  /**
   * RealSettingsBackendDeterminer is bound here as SettingsBackendDeterminer and on the next
   * method into the Scoped set. Both methods are internal, and the two share an object only if the
   * class is scoped.
   */
  @Binds
  internal abstract fun bindComSquareupServerSettingsRealSettingsBackendDeterminer(
    realSettingsBackendDeterminer: RealSettingsBackendDeterminer,
  ): SettingsBackendDeterminer

  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  internal abstract fun bindComSquareupServerSettingsRealSettingsBackendDeterminerMulti(
    realSettingsBackendDeterminer: RealSettingsBackendDeterminer,
  ): Scoped

  @Binds
  abstract fun bindComSquareupSubscriptionNoSubscriptionIntegrationController(
    noSubscriptionIntegrationController: NoSubscriptionIntegrationController,
  ): SubscriptionIntegrationController

  @Binds
  abstract fun bindComSquareupTransactionhistoryHistoricalRealHistoricalTransactionsStore(
    realHistoricalTransactionsStore: RealHistoricalTransactionsStore,
  ): HistoricalTransactionsStore

  @Binds
  abstract fun bindComSquareupTransactionhistoryPendingRealPendingTransactionsLoader(
    realPendingTransactionsLoader: RealPendingTransactionsLoader,
  ): PendingTransactionsLoader

  @Binds
  abstract fun bindComSquareupTransactionhistoryProcessedRealProcessedTransactionsStore(
    realProcessedTransactionsStore: RealProcessedTransactionsStore,
  ): ProcessedTransactionsStore

  companion object {
    /**
     * The body names an object rather than calling a constructor. Every call therefore returns the
     * same OrdersSdkSparseUpdater instance, even though the method itself is unscoped.
     */
    @Provides
    fun provideComSquareupSdkOrdersApiOrdersSdkSparseUpdater(): SparseUpdater =
        OrdersSdkSparseUpdater

    @Provides
    fun provideComSquareupExternalpaymentsPaywithsquarecashStatePosNoOpPayWithCashStateProvider(): PayWithCashStateProvider =
        PosNoOpPayWithCashStateProvider

    /**
     * Same pattern for the cancel stored balance view builder: RealCancelStoredBalanceViewBuilder
     * is named as an object and handed out directly.
     */
    @Provides
    fun provideComSquareupBalanceAsdefaultCancelRealCancelStoredBalanceViewBuilder(): CancelStoredBalanceViewBuilder =
        RealCancelStoredBalanceViewBuilder
  }
}
