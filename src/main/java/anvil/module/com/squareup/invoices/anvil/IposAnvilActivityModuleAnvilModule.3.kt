package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.checkoutflow.BlockedByBuyerFacingDisplayViewBuilder
import com.squareup.checkoutflow.CheckoutSettingConfigurationsFactory
import com.squareup.checkoutflow.CheckoutWorkflow
import com.squareup.checkoutflow.CheckoutflowConfigFactory
import com.squareup.checkoutflow.CheckoutflowEventSink
import com.squareup.checkoutflow.DefaultCheckoutflowConfigFactory
import com.squareup.checkoutflow.DefaultTenderOptionListsFactory
import com.squareup.checkoutflow.OrdersOrBillsDelegateCheckoutWorkflow
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.checkoutflow.RealBlockedByBuyerFacingDisplayViewBuilder
import com.squareup.checkoutflow.RealCheckoutSettingConfigurationsFactory
import com.squareup.checkoutflow.RealCheckoutflowEventSink
import com.squareup.checkoutflow.RealPaymentProcessingEventSink
import com.squareup.checkoutflow.SposCheckoutSettingsConfigurations
import com.squareup.checkoutflow.SposTransactionDeviceSettingsCheckoutSettingsConfigurations
import com.squareup.checkoutflow.TenderOptionListsFactory
import com.squareup.checkoutflow.core.selectpaymentmethod.ContactlessRowSettings
import com.squareup.checkoutflow.core.selectpaymentmethod.SposContactlessRowSettings
import com.squareup.checkoutflow.core.signature.SignatureViewBuilder
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.core.signature.impl.RealSignatureViewBuilder
import com.squareup.checkoutflow.core.signature.impl.RealSignatureWorkflow
import com.squareup.checkoutflow.core.tip.RealTipViewBuilder
import com.squareup.checkoutflow.core.tip.RealTipWorkflow
import com.squareup.checkoutflow.core.tip.TipViewBuilder
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutAdditionalTenderOptions
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutTenderOptionFactory
import com.squareup.checkoutflow.customercheckout.RealBuyerCheckoutAdditionalTenderOptions
import com.squareup.checkoutflow.customercheckout.RealBuyerCheckoutTenderOptionFactory
import com.squareup.checkoutflow.legacycash.LegacyCashWorkflow
import com.squareup.checkoutflow.legacycash.RealCashLegacyWorkflow
import com.squareup.checkoutflow.orderbillpaymentfork.BillsToOrdersConverter
import com.squareup.checkoutflow.orderbillpaymentfork.OrderFactory
import com.squareup.checkoutflow.orderbillpaymentfork.OrderOrBillPaymentProcessDecider
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDeciderAnalytics
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessingCompleter
import com.squareup.checkoutflow.orderbillpaymentfork.RealBillsToOrdersConverter
import com.squareup.checkoutflow.orderbillpaymentfork.RealOrderFactory
import com.squareup.checkoutflow.orderbillpaymentfork.RealPaymentProcessDeciderAnalytics
import com.squareup.checkoutflow.orderbillpaymentfork.RealPaymentProcessingCompleter
import com.squareup.checkoutflow.payother.PayOtherViewBuilder
import com.squareup.checkoutflow.payother.PayOtherWorkflow
import com.squareup.checkoutflow.payother.RealPayOtherViewBuilder
import com.squareup.checkoutflow.payother.RealPayOtherWorkflow
import com.squareup.checkoutflow.readersdkintegration.PosMerchantLocationProvider
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkFactory
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegration
import com.squareup.checkoutflow.readersdkintegration.RealReaderSdkFactory
import com.squareup.checkoutflow.readersdkintegration.RealReaderSdkIntegration
import com.squareup.checkoutflow.selecttender.RealAdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.RealSelectTenderWorkflow
import com.squareup.checkoutflow.selecttender.SelectTenderWorkflow
import com.squareup.checkoutflow.selecttender.tenderoption.AdditionalTenderOptions
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutflow.separatetender.RealSeparateTenderV2Workflow
import com.squareup.checkoutflow.separatetender.RealSeparateTenderViewBuilder
import com.squareup.checkoutflow.separatetender.SeparateTenderV2Workflow
import com.squareup.checkoutflow.separatetender.SeparateTenderViewBuilder
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsScreenWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsViewBuilder
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettingsScreenWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettingsViewBuilder
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettingsWorkflow
import com.squareup.checkoutflow.settings.signaturereceipt.PosSignatureReceiptSettingsWorkflow
import com.squareup.checkoutflow.settings.signaturereceipt.RealPosSignatureReceiptSettingsWorkflow
import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureReceiptSettingsViewBuilder
import com.squareup.checkoutflow.settings.signaturereceipt.RealSignatureReceiptSettingsWorkflow
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsViewBuilder
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsWorkflow
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.checkoutflow.workflowrunner.RealCheckoutWorkflowRunner
import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher
import com.squareup.clientactiontranslation.NoClientActionTranslationDispatcher
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsEntryVisibility
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsSectionWorkflow
import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsEntry
import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsSectionWorkflow
import com.squareup.common.teammanagementupsell.NoOpTeamManagementUpsellWorkflow
import com.squareup.common.teammanagementupsell.TeamManagementUpsellWorkflow
import com.squareup.common.toolbar.dialog.RealToolbarDialogWorkflow
import com.squareup.common.toolbar.dialog.RealToolbarDialogWorkflowViewBuilder
import com.squareup.common.toolbar.dialog.ToolbarDialogViewBuilder
import com.squareup.common.toolbar.dialog.ToolbarDialogWorkflow
import com.squareup.common.toolbar.view.RealToolbarWorkflow
import com.squareup.common.toolbar.view.ToolbarWorkflow
import com.squareup.compvoidcontroller.CompController
import com.squareup.compvoidcontroller.RealCompController
import com.squareup.compvoidcontroller.RealVoidController
import com.squareup.compvoidcontroller.VoidController
import com.squareup.connectedscalesdata.ConnectedScalesRepository
import com.squareup.connectedscalesdata.RealConnectedScalesRepository
import com.squareup.consent.ConsentSettingsLauncher
import com.squareup.consent.ConsentSettingsStatus
import com.squareup.consent.RealConsentSettingsStatus
import com.squareup.consent.loggedin.LoggedInConsentGatekeeper
import com.squareup.consent.loggedin.LoggedInConsentLauncher
import com.squareup.consent.tutorial.ConsentBannerTutorial
import com.squareup.contracts.preview.ContractsPreviewViewBuilder
import com.squareup.contracts.preview.ContractsPreviewWorkflow
import com.squareup.contracts.preview.RealContractsPreviewViewBuilder
import com.squareup.contracts.preview.RealContractsPreviewWorkflow
import com.squareup.contracts.selection.ContractsSelectionViewBuilder
import com.squareup.contracts.selection.RealContractsSelectionViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.sdk.reader2.shared.MerchantLocationProvider
import com.squareup.tutorialv2.Tutorial
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Dagger module that binds checkout flow, settings, consent, contracts and
 * toolbar implementations to their interfaces for the activity scope.
 */
@Module
@ContributesTo(ActivityScope::class)
abstract class IposAnvilActivityModuleAnvilModule {
  @Binds
  abstract 
      fun bindComSquareupCheckoutflowCoreSelectpaymentmethodSposContactlessRowSettings(sposContactlessRowSettings:SposContactlessRowSettings):ContactlessRowSettings

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSignatureImplRealSignatureViewBuilder(realSignatureViewBuilder: RealSignatureViewBuilder): SignatureViewBuilder

  @Binds
  abstract fun bindComSquareupCheckoutflowCoreSignatureImplRealSignatureWorkflow(realSignatureWorkflow: RealSignatureWorkflow): SignatureWorkflow

  @Binds abstract fun bindComSquareupCheckoutflowCoreTipRealTipViewBuilder(realTipViewBuilder: RealTipViewBuilder): TipViewBuilder

  @Binds abstract fun bindComSquareupCheckoutflowCoreTipRealTipWorkflow(realTipWorkflow: RealTipWorkflow): TipWorkflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowCustomercheckoutRealBuyerCheckoutAdditionalTenderOptions(realBuyerCheckoutAdditionalTenderOptions:RealBuyerCheckoutAdditionalTenderOptions):BuyerCheckoutAdditionalTenderOptions

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowCustomercheckoutRealBuyerCheckoutTenderOptionFactory(realBuyerCheckoutTenderOptionFactory:RealBuyerCheckoutTenderOptionFactory):BuyerCheckoutTenderOptionFactory

  @ForScope(ActivityScope::class)
  @Binds
  @IntoSet
  abstract 
      fun bindComSquareupCheckoutflowCustomercheckoutRealBuyerCheckoutTenderOptionFactoryMulti(realBuyerCheckoutTenderOptionFactory:RealBuyerCheckoutTenderOptionFactory):TenderOptionFactory

  @Binds
  abstract fun bindComSquareupCheckoutflowDefaultCheckoutflowConfigFactory(defaultCheckoutflowConfigFactory: DefaultCheckoutflowConfigFactory): CheckoutflowConfigFactory

  @Binds abstract fun bindComSquareupCheckoutflowDefaultTenderOptionListsFactory(defaultTenderOptionListsFactory: DefaultTenderOptionListsFactory): TenderOptionListsFactory

  @Binds
  abstract fun bindComSquareupCheckoutflowLegacycashRealCashLegacyWorkflow(realCashLegacyWorkflow: RealCashLegacyWorkflow): LegacyCashWorkflow

  /**
   * The decider bound here is OrderOrBillPaymentProcessDecider rather than a Real-prefixed class.
   * Every PaymentProcessDecider injected in this component receives it.
   */
  @Binds
  abstract 
      fun bindComSquareupCheckoutflowOrderbillpaymentforkOrderOrBillPaymentProcessDecider(orderOrBillPaymentProcessDecider:OrderOrBillPaymentProcessDecider):PaymentProcessDecider

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowOrderbillpaymentforkRealBillsToOrdersConverter(realBillsToOrdersConverter:RealBillsToOrdersConverter):BillsToOrdersConverter

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowOrderbillpaymentforkRealOrderFactory(realOrderFactory:RealOrderFactory):OrderFactory

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowOrderbillpaymentforkRealPaymentProcessDeciderAnalytics(realPaymentProcessDeciderAnalytics:RealPaymentProcessDeciderAnalytics):PaymentProcessDeciderAnalytics

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowOrderbillpaymentforkRealPaymentProcessingCompleter(realPaymentProcessingCompleter:RealPaymentProcessingCompleter):PaymentProcessingCompleter

  /**
   * CheckoutWorkflow resolves to OrdersOrBillsDelegateCheckoutWorkflow in this component. Changing
   * the implementation here changes it for every injection site at once.
   */
  @Binds
  abstract 
      fun bindComSquareupCheckoutflowOrdersOrBillsDelegateCheckoutWorkflow(ordersOrBillsDelegateCheckoutWorkflow:OrdersOrBillsDelegateCheckoutWorkflow):CheckoutWorkflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowPayotherRealPayOtherViewBuilder(realPayOtherViewBuilder:RealPayOtherViewBuilder):PayOtherViewBuilder

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowPayotherRealPayOtherWorkflow(realPayOtherWorkflow:RealPayOtherWorkflow):PayOtherWorkflow

  /**
   * The interface type lives in the reader SDK package while the implementation lives in
   * readersdkintegration. This line is what connects the two in this component.
   */
  @Binds
  abstract 
      fun bindComSquareupCheckoutflowReadersdkintegrationPosMerchantLocationProvider(posMerchantLocationProvider:PosMerchantLocationProvider):MerchantLocationProvider

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowReadersdkintegrationRealReaderSdkFactory(realReaderSdkFactory:RealReaderSdkFactory):ReaderSdkFactory

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowReadersdkintegrationRealReaderSdkIntegration(realReaderSdkIntegration:RealReaderSdkIntegration):ReaderSdkIntegration

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowRealBlockedByBuyerFacingDisplayViewBuilder(realBlockedByBuyerFacingDisplayViewBuilder:RealBlockedByBuyerFacingDisplayViewBuilder):BlockedByBuyerFacingDisplayViewBuilder

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowRealCheckoutSettingConfigurationsFactory(realCheckoutSettingConfigurationsFactory:RealCheckoutSettingConfigurationsFactory):CheckoutSettingConfigurationsFactory

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowRealCheckoutflowEventSink(realCheckoutflowEventSink:RealCheckoutflowEventSink):CheckoutflowEventSink

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowRealPaymentProcessingEventSink(realPaymentProcessingEventSink:RealPaymentProcessingEventSink):PaymentProcessingEventSink

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSelecttenderRealAdditionalTenderOptions(realAdditionalTenderOptions:RealAdditionalTenderOptions):AdditionalTenderOptions

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSelecttenderRealSelectTenderWorkflow(realSelectTenderWorkflow:RealSelectTenderWorkflow):SelectTenderWorkflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSeparatetenderRealSeparateTenderV2Workflow(realSeparateTenderV2Workflow:RealSeparateTenderV2Workflow):SeparateTenderV2Workflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSeparatetenderRealSeparateTenderViewBuilder(realSeparateTenderViewBuilder:RealSeparateTenderViewBuilder):SeparateTenderViewBuilder

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettingsScreenWorkflow(realPaymentSoundSettingsScreenWorkflow:RealPaymentSoundSettingsScreenWorkflow):PaymentSoundSettingsScreenWorkflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettingsViewBuilder(realPaymentSoundSettingsViewBuilder:RealPaymentSoundSettingsViewBuilder):PaymentSoundSettingsViewBuilder

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSettingsPaymentsoundsRealPaymentSoundSettingsWorkflow(realPaymentSoundSettingsWorkflow:RealPaymentSoundSettingsWorkflow):PaymentSoundSettingsWorkflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSettingsSignaturereceiptRealPosSignatureReceiptSettingsWorkflow(realPosSignatureReceiptSettingsWorkflow:RealPosSignatureReceiptSettingsWorkflow):PosSignatureReceiptSettingsWorkflow

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSettingsSignaturereceiptRealSignatureReceiptSettingsViewBuilder(realSignatureReceiptSettingsViewBuilder:RealSignatureReceiptSettingsViewBuilder):SignatureReceiptSettingsViewBuilder

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSettingsSignaturereceiptRealSignatureReceiptSettingsWorkflow(realSignatureReceiptSettingsWorkflow:RealSignatureReceiptSettingsWorkflow):SignatureReceiptSettingsWorkflow

  /**
   * The SposCheckoutSettingsConfigurations key is met by the transaction-device-settings class.
   * Any other configuration source has to replace this line, not sit beside it.
   */
  @Binds
  abstract 
      fun bindComSquareupCheckoutflowSposTransactionDeviceSettingsCheckoutSettingsConfigurations(sposTransactionDeviceSettingsCheckoutSettingsConfigurations:SposTransactionDeviceSettingsCheckoutSettingsConfigurations):SposCheckoutSettingsConfigurations

  @Binds
  abstract 
      fun bindComSquareupCheckoutflowWorkflowrunnerRealCheckoutWorkflowRunner(realCheckoutWorkflowRunner:RealCheckoutWorkflowRunner):CheckoutWorkflowRunner

  /**
   * Consumers of ClientActionTranslationDispatcher in this component get
   * NoClientActionTranslationDispatcher. Another implementation needs this binding replaced rather
   * than added beside it, or the key is bound twice.
   */
  @Binds
  abstract 
      fun bindComSquareupClientactiontranslationNoClientActionTranslationDispatcher(noClientActionTranslationDispatcher:NoClientActionTranslationDispatcher):ClientActionTranslationDispatcher

  /**
   * The buyer terminal settings entry and section, and the team management upsell below, are bound
   * to NoOp classes. Swapping in a working one means changing its line here, since a second
   * binding for the same interface fails the build.
   */
  @Binds
  abstract 
      fun bindComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsEntry(noOpBuyerTerminalSettingsEntry:NoOpBuyerTerminalSettingsEntry):BuyerTerminalSettingsEntryVisibility

  @Binds
  abstract 
      fun bindComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsSectionWorkflow(noOpBuyerTerminalSettingsSectionWorkflow:NoOpBuyerTerminalSettingsSectionWorkflow):BuyerTerminalSettingsSectionWorkflow

  @Binds
  abstract 
      fun bindComSquareupCommonTeammanagementupsellNoOpTeamManagementUpsellWorkflow(noOpTeamManagementUpsellWorkflow:NoOpTeamManagementUpsellWorkflow):TeamManagementUpsellWorkflow

  @Binds
  abstract 
      fun bindComSquareupCommonToolbarDialogRealToolbarDialogWorkflow(realToolbarDialogWorkflow:RealToolbarDialogWorkflow):ToolbarDialogWorkflow

  @Binds
  abstract 
      fun bindComSquareupCommonToolbarDialogRealToolbarDialogWorkflowViewBuilder(realToolbarDialogWorkflowViewBuilder:RealToolbarDialogWorkflowViewBuilder):ToolbarDialogViewBuilder

  @Binds
  abstract 
      fun bindComSquareupCommonToolbarViewRealToolbarWorkflow(realToolbarWorkflow:RealToolbarWorkflow):ToolbarWorkflow

  /**
   * Comp and void are separate keys with separate implementations, so either can be replaced
   * without touching the other.
   */
  @Binds
  abstract 
      fun bindComSquareupCompvoidcontrollerRealCompController(realCompController:RealCompController):CompController

  @Binds
  abstract 
      fun bindComSquareupCompvoidcontrollerRealVoidController(realVoidController:RealVoidController):VoidController

  @Binds
  abstract 
      fun bindComSquareupConnectedscalesdataRealConnectedScalesRepository(realConnectedScalesRepository:RealConnectedScalesRepository):ConnectedScalesRepository

  @Binds
  @IntoSet
  abstract 
      fun bindComSquareupConsentLoggedinLoggedInConsentGatekeeperMulti(loggedInConsentGatekeeper:LoggedInConsentGatekeeper):Gatekeeper

  @Binds
  abstract 
      fun bindComSquareupConsentLoggedinLoggedInConsentLauncher(loggedInConsentLauncher:LoggedInConsentLauncher):ConsentSettingsLauncher

  @Binds
  abstract 
      fun bindComSquareupConsentRealConsentSettingsStatus(realConsentSettingsStatus:RealConsentSettingsStatus):ConsentSettingsStatus

  /**
   * Tutorial is bound directly here, not into a set, so ConsentBannerTutorial is the only
   * unqualified Tutorial this component can provide. Another module in the same scope binding
   * Tutorial the same way would be a duplicate binding.
   */
  @Binds
  abstract 
      fun bindComSquareupConsentTutorialConsentBannerTutorial(consentBannerTutorial:ConsentBannerTutorial):Tutorial

  @Binds
  abstract 
      fun bindComSquareupContractsPreviewRealContractsPreviewViewBuilder(realContractsPreviewViewBuilder:RealContractsPreviewViewBuilder):ContractsPreviewViewBuilder

  @Binds
  abstract 
      fun bindComSquareupContractsPreviewRealContractsPreviewWorkflow(realContractsPreviewWorkflow:RealContractsPreviewWorkflow):ContractsPreviewWorkflow

  @Binds
  abstract 
      fun bindComSquareupContractsSelectionRealContractsSelectionViewBuilder(realContractsSelectionViewBuilder:RealContractsSelectionViewBuilder):ContractsSelectionViewBuilder
}
