package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.banklinking.LinkBankAccountWorkflow
import com.squareup.banklinking.RealLinkBankAccountWorkflow
import com.squareup.banklinking.ResendEmailViewBuilder
import com.squareup.banklinking.ResendEmailWorkflow
import com.squareup.banklinking.resendemail.RealResendEmailViewBuilder
import com.squareup.banklinking.resendemail.RealResendEmailWorkflow
import com.squareup.barcodescanner.BarcodeScanner
import com.squareup.barcodescanner.RealBarcodeScanner
import com.squareup.businesshoursrepository.BusinessHoursRepository
import com.squareup.businesshoursrepository.RealBusinessHoursRepository
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.BuyerLocaleLanguageSelector
import com.squareup.buyer.language.GlobalStateBuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.RealBuyerLocaleLanguageSelector
import com.squareup.buyer.language.RealGlobalStateBuyerLanguageSelectionWorkflow
import com.squareup.buyerterminalcheckoutoption.BuyerTerminalTenderOptions
import com.squareup.buyerterminalcheckoutoption.NoOpBuyerTerminalTenderOptions
import com.squareup.capital.flexloan.CapitalFlexLoanOfferFormatter
import com.squareup.capital.flexloan.CapitalFlexLoanViewBuilder
import com.squareup.capital.flexloan.CapitalFlexLoanWorkflow
import com.squareup.capital.flexloan.RealCapitalFlexLoanOfferFormatter
import com.squareup.capital.flexloan.RealCapitalFlexLoanWorkflow
import com.squareup.capital.flexloan.RealCapitalWorkflowViewBuilder
import com.squareup.capital.flexloan.featuresupport.CapitalFlexLoanFeatureSupport
import com.squareup.capital.flexloan.featuresupport.CapitalFlexLoanFeatureSupported
import com.squareup.cardreaders.EcrAvailable
import com.squareup.cardreaders.NfcReaderModeEnabler
import com.squareup.cardreaders.RealEcrAvailable
import com.squareup.cashdrawermanager.CashDrawerManager
import com.squareup.cashdrawermanager.RealCashDrawerManager
import com.squareup.cashmanagementmanager.CashManagementManager
import com.squareup.cashmanagementmanager.RealCashManagementManager
import com.squareup.catalogvisibility.CatalogVisibility
import com.squareup.catalogvisibility.DefaultCatalogVisibility
import com.squareup.checkdeposit.CheckDepositAnalytics
import com.squareup.checkdeposit.CheckDepositViewBuilder
import com.squareup.checkdeposit.CheckDepositWorkflow
import com.squareup.checkdeposit.NoopCheckDepositAnalytics
import com.squareup.checkdeposit.NoopCheckDepositViewBuilder
import com.squareup.checkdeposit.NoopCheckDepositWorkflow
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects
import com.squareup.checkout.sideeffects.TransactionCheckoutFlowSideEffects
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeWorkflow
import com.squareup.checkout.v2.cart.servicecharge.RealEditServiceChargeViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.RealEditServiceChargeWorkflow
import com.squareup.checkout.v2.cart.servicecharge.RealServiceChargeActions
import com.squareup.checkout.v2.cart.servicecharge.RealServiceChargeAnalytics
import com.squareup.checkout.v2.cart.servicecharge.RealServiceChargeFeatureConfig
import com.squareup.checkout.v2.cart.servicecharge.RealVariableServiceChargeEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.ServiceChargeActions
import com.squareup.checkout.v2.cart.servicecharge.ServiceChargeAnalytics
import com.squareup.checkout.v2.cart.servicecharge.ServiceChargeFeatureConfig
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.entry.RealAmountOrPercentEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.entry.view.AmountEntryViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.PercentEntryViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.RealAmountEntryViewBuilder
import com.squareup.checkout.v2.cart.servicecharge.entry.view.RealPercentEntryViewBuilder
import com.squareup.checkout.v2.data.libraryitems.LibraryItemsDataStore
import com.squareup.checkout.v2.data.libraryitems.RealLibraryItemsDataStore
import com.squareup.checkout.v2.data.libraryitems.placeholders.LibraryPlaceholders
import com.squareup.checkout.v2.data.libraryitems.placeholders.RealLibraryPlaceholders
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutViewBuilder
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow
import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutViewBuilder
import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutWorkflow
import com.squareup.checkoutflow.core.cash.PayCashViewBuilder
import com.squareup.checkoutflow.core.cash.PayCashWorkflow
import com.squareup.checkoutflow.core.cash.RealPayCashViewBuilder
import com.squareup.checkoutflow.core.cash.RealPayCashWorkflow
import com.squareup.checkoutflow.core.complete.CheckoutCompleteViewBuilder
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteViewBuilder
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteWorkflow
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflow
import com.squareup.checkoutflow.core.error.OrderErrorScreenWorkflowViewBuilder
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.RealOrderErrorScreenWorkflow
import com.squareup.checkoutflow.core.error.RealOrderErrorScreenWorkflowViewBuilder
import com.squareup.checkoutflow.core.error.RealOrderPermissionWorkflow
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryViewBuilder
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow
import com.squareup.checkoutflow.core.manualcardentry.RealManualCardEntryViewBuilder
import com.squareup.checkoutflow.core.manualcardentry.RealManualCardEntryWorkflow
import com.squareup.checkoutflow.core.orderpayment.CancelPaymentDialogFactoryProvider
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentDataWorkflow
import com.squareup.checkoutflow.core.orderpayment.RealCancelPaymentDialogFactoryProvider
import com.squareup.checkoutflow.core.orderpayment.SposOrderPaymentDataWorkflow
import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewBuilder
import com.squareup.checkoutflow.core.orderpaymentui.RealOrderPaymentViewBuilder
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow
import com.squareup.checkoutflow.core.ordersspike.RealOrderPaymentRunnerWorkflow
import com.squareup.checkoutflow.core.paymentengineui.NetworkProcessingScreenWorkflow
import com.squareup.checkoutflow.core.paymentengineui.PaymentEngineViewBuilder
import com.squareup.checkoutflow.core.paymentengineui.RealNetworkProcessingScreenWorkflow
import com.squareup.checkoutflow.core.paymentengineui.RealPaymentEngineViewBuilder
import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.RealPreviewSelectMethodWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.RealSelectPaymentMethodViewBuilder
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodV2Workflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Binds implementations to their interfaces for the activity scope.
 */
@ContributesTo(ActivityScope::class)
@Module
abstract class IposAnvilActivityModuleAnvilModule {
  @Binds
  abstract fun bindComSquareupBanklinkingRealLinkBankAccountWorkflow(binding: RealLinkBankAccountWorkflow): LinkBankAccountWorkflow

  @Binds
  abstract fun bindComSquareupBanklinkingResendemailRealResendEmailViewBuilder(
    binding: RealResendEmailViewBuilder,
  ): ResendEmailViewBuilder

  @Binds
  abstract fun bindComSquareupBanklinkingResendemailRealResendEmailWorkflow(
    binding: RealResendEmailWorkflow,
  ): ResendEmailWorkflow

  @Binds
  abstract fun bindComSquareupBarcodescannerRealBarcodeScanner(binding: RealBarcodeScanner): BarcodeScanner

  @Binds
  abstract fun bindComSquareupBusinesshoursrepositoryRealBusinessHoursRepository(
    binding: RealBusinessHoursRepository,
  ): BusinessHoursRepository

  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLanguageSelectionWorkflow(
    binding: RealBuyerLanguageSelectionWorkflow,
  ): BuyerLanguageSelectionWorkflow

  @Binds
  abstract fun bindComSquareupBuyerLanguageRealBuyerLocaleLanguageSelector(
    binding: RealBuyerLocaleLanguageSelector,
  ): BuyerLocaleLanguageSelector

  @Binds
  abstract fun bindComSquareupBuyerLanguageRealGlobalStateBuyerLanguageSelectionWorkflow(
    binding: RealGlobalStateBuyerLanguageSelectionWorkflow,
  ): GlobalStateBuyerLanguageSelectionWorkflow

  /**
   * Every BuyerTerminalTenderOptions consumer in this component receives the no-op implementation.
   * Changing behaviour here only requires changing the parameter type, as long as the new class is
   * injectable.
   */
  @Binds
  abstract fun bindComSquareupBuyerterminalcheckoutoptionNoOpBuyerTerminalTenderOptions(
    binding: NoOpBuyerTerminalTenderOptions,
  ): BuyerTerminalTenderOptions

  /**
   * The parameter is the implementation class and the return type is the interface consumers
   * inject. Their names differ only in the Supported/Support suffix, so swapping them would fail
   * to compile.
   */
  @Binds
  abstract fun bindComSquareupCapitalFlexloanFeaturesupportCapitalFlexLoanFeatureSupported(
    binding: CapitalFlexLoanFeatureSupported,
  ): CapitalFlexLoanFeatureSupport

  @Binds
  abstract fun bindComSquareupCapitalFlexloanRealCapitalFlexLoanOfferFormatter(
    binding: RealCapitalFlexLoanOfferFormatter,
  ): CapitalFlexLoanOfferFormatter

  @Binds
  abstract fun bindComSquareupCapitalFlexloanRealCapitalFlexLoanWorkflow(
    binding: RealCapitalFlexLoanWorkflow,
  ): CapitalFlexLoanWorkflow

  /**
   * The implementation class name does not follow the interface name. Injection points request
   * CapitalFlexLoanViewBuilder, so renaming the class only touches this parameter.
   */
  @Binds
  abstract fun bindComSquareupCapitalFlexloanRealCapitalWorkflowViewBuilder(
    binding: RealCapitalWorkflowViewBuilder,
  ): CapitalFlexLoanViewBuilder

  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupCardreadersNfcReaderModeEnablerMulti(binding: NfcReaderModeEnabler): Scoped

  /**
   * EcrAvailable is bound without a qualifier, unlike the NfcReaderModeEnabler set entry below.
   * Any unqualified EcrAvailable request in the component resolves here.
   */
  @Binds
  abstract fun bindComSquareupCardreadersRealEcrAvailable(binding: RealEcrAvailable): EcrAvailable

  @Binds
  abstract fun bindComSquareupCashdrawermanagerRealCashDrawerManager(
    binding: RealCashDrawerManager,
  ): CashDrawerManager

  @Binds
  abstract fun bindComSquareupCashmanagementmanagerRealCashManagementManager(
    binding: RealCashManagementManager,
  ): CashManagementManager

  /**
   * Uses the Default-prefixed implementation. Consumers only see CatalogVisibility, so this
   * parameter is the single place that selects it.
   */
  @Binds
  abstract fun bindComSquareupCatalogvisibilityDefaultCatalogVisibility(
    binding: DefaultCatalogVisibility,
  ): CatalogVisibility

  /**
   * The analytics, view builder and workflow for check deposit are all bound to Noop classes in
   * this component. Each binding is independent, so replacing one does not change the other two.
   */
  @Binds
  abstract fun bindComSquareupCheckdepositNoopCheckDepositAnalytics(
    binding: NoopCheckDepositAnalytics,
  ): CheckDepositAnalytics

  @Binds
  abstract fun bindComSquareupCheckdepositNoopCheckDepositViewBuilder(
    binding: NoopCheckDepositViewBuilder,
  ): CheckDepositViewBuilder

  @Binds
  abstract fun bindComSquareupCheckdepositNoopCheckDepositWorkflow(
    binding: NoopCheckDepositWorkflow,
  ): CheckDepositWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutSideeffectsTransactionCheckoutFlowSideEffects(
    binding: TransactionCheckoutFlowSideEffects,
  ): CheckoutFlowSideEffects

  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract fun bindComSquareupCheckoutSideeffectsTransactionCheckoutFlowSideEffectsMulti(
    binding: TransactionCheckoutFlowSideEffects,
  ): Scoped

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeEntryRealAmountOrPercentEntryWorkflow(
    binding: RealAmountOrPercentEntryWorkflow,
  ): AmountOrPercentEntryWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeEntryViewRealAmountEntryViewBuilder(
    binding: RealAmountEntryViewBuilder,
  ): AmountEntryViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeEntryViewRealPercentEntryViewBuilder(
    binding: RealPercentEntryViewBuilder,
  ): PercentEntryViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeRealEditServiceChargeViewBuilder(
    binding: RealEditServiceChargeViewBuilder,
  ): EditServiceChargeViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeRealEditServiceChargeWorkflow(
    binding: RealEditServiceChargeWorkflow,
  ): EditServiceChargeWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeRealServiceChargeActions(
    binding: RealServiceChargeActions,
  ): ServiceChargeActions

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeRealServiceChargeAnalytics(
    binding: RealServiceChargeAnalytics,
  ): ServiceChargeAnalytics

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeRealServiceChargeFeatureConfig(
    binding: RealServiceChargeFeatureConfig,
  ): ServiceChargeFeatureConfig

  @Binds
  abstract fun bindComSquareupCheckoutV2CartServicechargeRealVariableServiceChargeEntryWorkflow(
    binding: RealVariableServiceChargeEntryWorkflow,
  ): VariableServiceChargeEntryWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutV2DataLibraryitemsPlaceholdersRealLibraryPlaceholders(
    binding: RealLibraryPlaceholders,
  ): LibraryPlaceholders

  @Binds
  abstract fun bindComSquareupCheckoutV2DataLibraryitemsRealLibraryItemsDataStore(
    binding: RealLibraryItemsDataStore,
  ): LibraryItemsDataStore

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreBuyercheckoutRealBuyerCheckoutViewBuilder(
    binding: RealBuyerCheckoutViewBuilder,
  ): BuyerCheckoutViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreBuyercheckoutRealBuyerCheckoutWorkflow(
    binding: RealBuyerCheckoutWorkflow,
  ): BuyerCheckoutWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreCashRealPayCashViewBuilder(
    binding: RealPayCashViewBuilder,
  ): PayCashViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreCashRealPayCashWorkflow(binding: RealPayCashWorkflow): PayCashWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreCompleteRealCheckoutCompleteViewBuilder(
    binding: RealCheckoutCompleteViewBuilder,
  ): CheckoutCompleteViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreCompleteRealCheckoutCompleteWorkflow(
    binding: RealCheckoutCompleteWorkflow,
  ): CheckoutCompleteWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreErrorRealOrderErrorScreenWorkflow(
    binding: RealOrderErrorScreenWorkflow,
  ): OrderErrorScreenWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreErrorRealOrderErrorScreenWorkflowViewBuilder(
    binding: RealOrderErrorScreenWorkflowViewBuilder,
  ): OrderErrorScreenWorkflowViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreErrorRealOrderPermissionWorkflow(
    binding: RealOrderPermissionWorkflow,
  ): OrderPermissionWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreManualcardentryRealManualCardEntryViewBuilder(
    binding: RealManualCardEntryViewBuilder,
  ): ManualCardEntryViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreManualcardentryRealManualCardEntryWorkflow(
    binding: RealManualCardEntryWorkflow,
  ): ManualCardEntryWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreOrderpaymentRealCancelPaymentDialogFactoryProvider(
    binding: RealCancelPaymentDialogFactoryProvider,
  ): CancelPaymentDialogFactoryProvider

  /**
   * The bound implementation is SposOrderPaymentDataWorkflow rather than a Real-prefixed class.
   * Every OrderPaymentDataWorkflow injected in this component resolves to it.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreOrderpaymentSposOrderPaymentDataWorkflow(
    binding: SposOrderPaymentDataWorkflow,
  ): OrderPaymentDataWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreOrderpaymentuiRealOrderPaymentViewBuilder(
    binding: RealOrderPaymentViewBuilder,
  ): OrderPaymentViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreOrdersspikeRealOrderPaymentRunnerWorkflow(
    binding: RealOrderPaymentRunnerWorkflow,
  ): OrderPaymentRunnerWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCorePaymentengineuiRealNetworkProcessingScreenWorkflow(
    binding: RealNetworkProcessingScreenWorkflow,
  ): NetworkProcessingScreenWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCorePaymentengineuiRealPaymentEngineViewBuilder(
    binding: RealPaymentEngineViewBuilder,
  ): PaymentEngineViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSelectpaymentmethodRealPreviewSelectMethodWorkflow(
    binding: RealPreviewSelectMethodWorkflow,
  ): PreviewSelectMethodScreenWorkflow

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSelectpaymentmethodRealSelectPaymentMethodViewBuilder(
    binding: RealSelectPaymentMethodViewBuilder,
  ): SelectPaymentMethodViewBuilder

  /**
   * SelectMethodStateWorkflow is exposed as SelectMethodV2Workflow, while
   * RealPreviewSelectMethodWorkflow above is exposed as PreviewSelectMethodScreenWorkflow. These
   * are separate interfaces with separate implementations, and neither binding stands in for the
   * other.
   */
  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSelectpaymentmethodSelectMethodStateWorkflow(
    binding: SelectMethodStateWorkflow,
  ): SelectMethodV2Workflow
}
