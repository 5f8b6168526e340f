package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.onboardingv2.NoOpOnboardingV2WorkflowRunner
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner
import com.squareup.orderentry.FavoritesTileItemSelectionEvents
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.orderentry.NoLegacyOrderEntryScreenState
import com.squareup.orderentry.NoOrderEntryAppletGateway
import com.squareup.orderentry.RealFavoritesTileItemSelectionEvents
import com.squareup.orderentry.RealSwitchEmployeesEducationPopupFactory
import com.squareup.orderentry.RealSwitchEmployeesEducationPresenter
import com.squareup.orderentry.SwitchEmployeesEducationPopupFactory
import com.squareup.orderentry.SwitchEmployeesEducationPresenter
import com.squareup.orderentry.pages.LegacyOrderEntryPagesRootScoped
import com.squareup.orderentry.pages.RealLegacyOrderEntryPagesRootScoped
import com.squareup.permissions.DisableLockscreenTimeoutWorker
import com.squareup.permissions.RealDisableLockscreenTimeoutWorker
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.permissionworkflow.RealPermissionWorkflow
import com.squareup.pinpad.dialog.PinPadViewBuilder
import com.squareup.pinpad.dialog.PinPadWorkflow
import com.squareup.pinpad.dialog.PinPadWorkflowRunner
import com.squareup.pinpad.dialog.RealPinPadViewBuilder
import com.squareup.pinpad.dialog.RealPinPadWorkflow
import com.squareup.pinpad.dialog.RealPinPadWorkflowRunner
import com.squareup.prices.PricingEngineController
import com.squareup.prices.PricingEngineService
import com.squareup.prices.RealPricingEngineController
import com.squareup.prices.RealPricingEngineService
import com.squareup.prices.RealRxPricingEngineServiceWrapper
import com.squareup.prices.RealTaxEngineService
import com.squareup.prices.RxPricingEngineServiceWrapper
import com.squareup.prices.TaxEngineService
import com.squareup.prices.analytics.PricingSearchLogger
import com.squareup.prices.analytics.RealPricingSearchLogger
import com.squareup.prices.service.RealSurchargeTaxesService
import com.squareup.prices.service.RealTicketService
import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.service.TicketService
import com.squareup.prices.transaction.RealTransactionWrapper
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.print.OrderPaymentReceiptPayloadFactory
import com.squareup.print.RealOrderPaymentReceiptPayloadFactory
import com.squareup.printing.NoopPrintFontProvider
import com.squareup.printing.NoopSquarePrintingManager
import com.squareup.printing.PrintFontProvider
import com.squareup.printing.SquarePrintingManager
import com.squareup.projects.ProjectsApplet
import com.squareup.projects.ProjectsAppletWorkflowRunner
import com.squareup.projects.ProjectsHistoryWorkflow
import com.squareup.projects.RealProjectsApplet
import com.squareup.projects.RealProjectsAppletWorkflowRunner
import com.squareup.projects.RealProjectsHistoryWorkflow
import com.squareup.quickamounts.ui.NoQuickAmountsTutorialCreator
import com.squareup.quickamounts.ui.NoQuickAmountsTutorialVisibility
import com.squareup.quickamounts.ui.QuickAmountsTutorialCreator
import com.squareup.quickamounts.ui.QuickAmountsTutorialVisibility
import com.squareup.readertenderpayment.ReaderStateWorkflow
import com.squareup.readertenderpayment.ReaderTenderPaymentWorkflow
import com.squareup.readertenderpayment.RealReaderStateWorkflow
import com.squareup.readertenderpayment.RealReaderTenderPaymentWorkflow
import com.squareup.redeemrewards.RealRedeemRewardViewBuilder
import com.squareup.redeemrewards.RealRedeemRewardWorkflow
import com.squareup.redeemrewards.RealRedeemRewardWorkflowRunner
import com.squareup.redeemrewards.RedeemRewardViewBuilder
import com.squareup.redeemrewards.RedeemRewardWorkflow
import com.squareup.redeemrewards.RedeemRewardWorkflowRunner
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponViewBuilder
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponWorkflow
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponWorkflowRunner
import com.squareup.redeemrewards.addeligible.RealAddEligibleItemForCouponViewBuilder
import com.squareup.redeemrewards.addeligible.RealAddEligibleItemForCouponWorkflow
import com.squareup.redeemrewards.addeligible.RealAddEligibleItemForCouponWorkflowRunner
import com.squareup.redeemrewards.bycode.RealRedeemRewardByCodeViewBuilder
import com.squareup.redeemrewards.bycode.RealRedeemRewardByCodeWorkflow
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeViewBuilder
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeWorkflow
import com.squareup.referralsv2banner.NoReferralsBannerVisibility
import com.squareup.referralsv2banner.NoopReferralsBannerWorkflow
import com.squareup.referralsv2banner.ReferralsBannerVisibility
import com.squareup.referralsv2banner.ReferralsBannerWorkflow
import com.squareup.refund.CardPresentRefund
import com.squareup.refund.CardPresentRefundEventChannel
import com.squareup.refund.CardPresentRefundEvents
import com.squareup.refund.CardPresentRefundFactory
import com.squareup.refund.CardPresentRefundViewBuilder
import com.squareup.refund.CardPresentRefundWorkflow
import com.squareup.refund.CardPresentRefundWorkflowResults
import com.squareup.refund.CardPresentRefundWorkflowRunner
import com.squareup.refund.NoX2IssueRefundStateBridge
import com.squareup.refund.RealCardPresentRefund
import com.squareup.refund.RealCardPresentRefundViewBuilder
import com.squareup.refund.RealCardPresentRefundWorkflow
import com.squareup.refund.RealCardPresentRefundWorkflowResults
import com.squareup.refund.RealCardPresentRefundWorkflowRunner
import com.squareup.refund.X2IssueRefundStateBridge
import com.squareup.reportsapplet.RealReportsAppletGateway
import com.squareup.reportsapplet.ReportsAppletGateway
import com.squareup.reportsapplet.navbarapplet.RealReportsNavigationBarApplet
import com.squareup.reportsapplet.navbarapplet.ReportsNavigationBarApplet
import com.squareup.resourcemanagement.ManageResourceViewBuilder
import com.squareup.resourcemanagement.ManageResourceWorkflow
import com.squareup.resourcemanagement.RealManageResourceViewBuilder
import com.squareup.resourcemanagement.RealManageResourceWorkflow
import com.squareup.reviewprompt.NoOpReviewPromptWorkflow
import com.squareup.reviewprompt.ReviewPromptWorkflow
import com.squareup.scales.NoConnectedScalesWorkflow
import com.squareup.scales.RealLimitedScalesWorkflow
import com.squareup.scales.RealLimitedScalesWorkflowViewBuilder
import com.squareup.scales.RealNoConnectedScalesWorkflow
import com.squareup.scales.RealShowingConnectedScalesWorkflow
import com.squareup.scales.ScalesWorkflow
import com.squareup.scales.ScalesWorkflowViewBuilder
import com.squareup.scales.ShowingConnectedScalesWorkflow
import com.squareup.sdk.orders.api.models.FulfillmentFactory
import com.squareup.sdk.orders.api.models.FulfillmentFactoryImpl
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.sdk.orders.api.models.LineItemQuantityFactoryImpl
import com.squareup.securetouch.accessibility.RealRestoreAccessibilitySettingsLifecycleWorker
import com.squareup.securetouch.accessibility.RestoreAccessibilitySettingsLifecycleWorker
import com.squareup.securetouch.accessibility.pinentry.RealSecureTouchAccessibilityPinEntryViewBuilder
import com.squareup.securetouch.accessibility.pinentry.RealSecureTouchAccessibilityPinEntryWorkflow
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryViewBuilder
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryWorkflow

import dagger.Binds
import dagger.Module

// Dependency-binding declarations that map concrete implementations to their
// interfaces for the activity scope.
@ContributesTo(ActivityScope::class)
@Module
abstract class IposAnvilActivityModuleAnvilModule {
  @Binds
  abstract fun bindComSquareupOnboardingv2NoOpOnboardingV2WorkflowRunner(noOpOnboardingV2WorkflowRunner: NoOpOnboardingV2WorkflowRunner): OnboardingV2WorkflowRunner

  /**
   * Each method name spells out the full package and class so that no two names collide. Dagger
   * rejects two binding methods with the same name in one module, even when their parameter types
   * differ.
   */
  @Binds
  abstract fun bindComSquareupOrderentryNoLegacyOrderEntryScreenState(noLegacyOrderEntryScreenState: NoLegacyOrderEntryScreenState): LegacyOrderEntryScreenState

  @Binds
  abstract fun bindComSquareupOrderentryNoOrderEntryAppletGateway(noOrderEntryAppletGateway: NoOrderEntryAppletGateway): LegacyOrderEntryAppletGateway

  @Binds
  abstract fun bindComSquareupOrderentryPagesRealLegacyOrderEntryPagesRootScoped(realLegacyOrderEntryPagesRootScoped: RealLegacyOrderEntryPagesRootScoped): LegacyOrderEntryPagesRootScoped

  /**
   * None of these methods carries a scope annotation, so each request gets whatever the
   * implementation's own binding yields. If RealFavoritesTileItemSelectionEvents is unscoped,
   * every injection site receives a separate instance.
   */
  @Binds
  abstract fun bindComSquareupOrderentryRealFavoritesTileItemSelectionEvents(realFavoritesTileItemSelectionEvents: RealFavoritesTileItemSelectionEvents): FavoritesTileItemSelectionEvents

  @Binds
  abstract fun bindComSquareupOrderentryRealSwitchEmployeesEducationPopupFactory(realSwitchEmployeesEducationPopupFactory: RealSwitchEmployeesEducationPopupFactory): SwitchEmployeesEducationPopupFactory

  @Binds
  abstract fun bindComSquareupOrderentryRealSwitchEmployeesEducationPresenter(realSwitchEmployeesEducationPresenter: RealSwitchEmployeesEducationPresenter): SwitchEmployeesEducationPresenter

  @Binds
  abstract fun bindComSquareupPermissionsRealDisableLockscreenTimeoutWorker(realDisableLockscreenTimeoutWorker: RealDisableLockscreenTimeoutWorker): DisableLockscreenTimeoutWorker

  @Binds
  abstract fun bindComSquareupPermissionworkflowRealPermissionWorkflow(realPermissionWorkflow: RealPermissionWorkflow): PermissionWorkflow

  @Binds
  abstract fun bindComSquareupPinpadDialogRealPinPadViewBuilder(realPinPadViewBuilder: RealPinPadViewBuilder): PinPadViewBuilder

  /**
   * Within this graph, anything that injects PinPadWorkflow, including the runner bound next,
   * receives RealPinPadWorkflow through this line.
   */
  @Binds
  abstract fun bindComSquareupPinpadDialogRealPinPadWorkflow(realPinPadWorkflow: RealPinPadWorkflow): PinPadWorkflow

  @Binds
  abstract fun bindComSquareupPinpadDialogRealPinPadWorkflowRunner(realPinPadWorkflowRunner: RealPinPadWorkflowRunner): PinPadWorkflowRunner

  @Binds
  abstract fun bindComSquareupPricesAnalyticsRealPricingSearchLogger(realPricingSearchLogger: RealPricingSearchLogger): PricingSearchLogger

  @Binds
  abstract fun bindComSquareupPricesRealPricingEngineController(realPricingEngineController: RealPricingEngineController): PricingEngineController

  @Binds
  abstract fun bindComSquareupPricesRealPricingEngineService(realPricingEngineService: RealPricingEngineService): PricingEngineService

  @Binds
  abstract fun bindComSquareupPricesRealRxPricingEngineServiceWrapper(realRxPricingEngineServiceWrapper: RealRxPricingEngineServiceWrapper): RxPricingEngineServiceWrapper

  @Binds
  abstract fun bindComSquareupPricesRealTaxEngineService(realTaxEngineService: RealTaxEngineService): TaxEngineService

  @Binds
  abstract fun bindComSquareupPricesServiceRealSurchargeTaxesService(realSurchargeTaxesService: RealSurchargeTaxesService): SurchargeTaxesService

  @Binds
  abstract fun bindComSquareupPricesServiceRealTicketService(realTicketService: RealTicketService): TicketService

  @Binds
  abstract fun bindComSquareupPricesTransactionRealTransactionWrapper(realTransactionWrapper: RealTransactionWrapper): TransactionWrapper

  @Binds
  abstract fun bindComSquareupPrintRealOrderPaymentReceiptPayloadFactory(realOrderPaymentReceiptPayloadFactory: RealOrderPaymentReceiptPayloadFactory): OrderPaymentReceiptPayloadFactory

  /**
   * Each return type may have only one binding in the merged ActivityScope component. Adding a
   * second implementation for PrintFontProvider in another contributed module is a
   * duplicate-binding error, so a different implementation has to replace the parameter type here.
   */
  @Binds
  abstract fun bindComSquareupPrintingNoopPrintFontProvider(noopPrintFontProvider: NoopPrintFontProvider): PrintFontProvider

  @Binds
  abstract fun bindComSquareupPrintingNoopSquarePrintingManager(noopSquarePrintingManager: NoopSquarePrintingManager): SquarePrintingManager

  @Binds
  abstract fun bindComSquareupProjectsRealProjectsApplet(realProjectsApplet: RealProjectsApplet): ProjectsApplet

  @Binds
  abstract fun bindComSquareupProjectsRealProjectsAppletWorkflowRunner(realProjectsAppletWorkflowRunner: RealProjectsAppletWorkflowRunner): ProjectsAppletWorkflowRunner

  @Binds
  abstract fun bindComSquareupProjectsRealProjectsHistoryWorkflow(realProjectsHistoryWorkflow: RealProjectsHistoryWorkflow): ProjectsHistoryWorkflow

  /**
   * As with the printing pair above, QuickAmountsTutorialCreator and
   * QuickAmountsTutorialVisibility each resolve only to the class named in the parameter. Another
   * binding for either key would collide with this one.
   */
  @Binds
  abstract fun bindComSquareupQuickamountsUiNoQuickAmountsTutorialCreator(noQuickAmountsTutorialCreator: NoQuickAmountsTutorialCreator): QuickAmountsTutorialCreator

  @Binds
  abstract fun bindComSquareupQuickamountsUiNoQuickAmountsTutorialVisibility(noQuickAmountsTutorialVisibility: NoQuickAmountsTutorialVisibility): QuickAmountsTutorialVisibility

  @Binds
  abstract fun bindComSquareupReadertenderpaymentRealReaderStateWorkflow(realReaderStateWorkflow: RealReaderStateWorkflow): ReaderStateWorkflow

  @Binds
  abstract fun bindComSquareupReadertenderpaymentRealReaderTenderPaymentWorkflow(realReaderTenderPaymentWorkflow: RealReaderTenderPaymentWorkflow): ReaderTenderPaymentWorkflow

  @Binds
  abstract fun bindComSquareupRedeemrewardsAddeligibleRealAddEligibleItemForCouponViewBuilder(realAddEligibleItemForCouponViewBuilder: RealAddEligibleItemForCouponViewBuilder): AddEligibleItemForCouponViewBuilder

  @Binds
  abstract fun bindComSquareupRedeemrewardsAddeligibleRealAddEligibleItemForCouponWorkflow(realAddEligibleItemForCouponWorkflow: RealAddEligibleItemForCouponWorkflow): AddEligibleItemForCouponWorkflow

  @Binds
  abstract fun bindComSquareupRedeemrewardsAddeligibleRealAddEligibleItemForCouponWorkflowRunner(realAddEligibleItemForCouponWorkflowRunner: RealAddEligibleItemForCouponWorkflowRunner): AddEligibleItemForCouponWorkflowRunner

  @Binds
  abstract fun bindComSquareupRedeemrewardsBycodeRealRedeemRewardByCodeViewBuilder(realRedeemRewardByCodeViewBuilder: RealRedeemRewardByCodeViewBuilder): RedeemRewardByCodeViewBuilder

  @Binds
  abstract fun bindComSquareupRedeemrewardsBycodeRealRedeemRewardByCodeWorkflow(realRedeemRewardByCodeWorkflow: RealRedeemRewardByCodeWorkflow): RedeemRewardByCodeWorkflow

  @Binds
  abstract fun bindComSquareupRedeemrewardsRealRedeemRewardViewBuilder(realRedeemRewardViewBuilder: RealRedeemRewardViewBuilder): RedeemRewardViewBuilder

  @Binds
  abstract fun bindComSquareupRedeemrewardsRealRedeemRewardWorkflow(realRedeemRewardWorkflow: RealRedeemRewardWorkflow): RedeemRewardWorkflow

  @Binds
  abstract fun bindComSquareupRedeemrewardsRealRedeemRewardWorkflowRunner(realRedeemRewardWorkflowRunner: RealRedeemRewardWorkflowRunner): RedeemRewardWorkflowRunner

  /**
   * ReferralsBannerVisibility and ReferralsBannerWorkflow are bound independently. Changing one
   * parameter type leaves the other key on its current implementation.
   */
  @Binds
  abstract fun bindComSquareupReferralsv2bannerNoReferralsBannerVisibility(noReferralsBannerVisibility: NoReferralsBannerVisibility): ReferralsBannerVisibility

  @Binds
  abstract fun bindComSquareupReferralsv2bannerNoopReferralsBannerWorkflow(noopReferralsBannerWorkflow: NoopReferralsBannerWorkflow): ReferralsBannerWorkflow

  /**
   * The implementation here lacks the Real prefix used by its neighbours.
   * CardPresentRefundEventChannel must still be injectable and a subtype of
   * CardPresentRefundEvents for this to compile.
   */
  @Binds
  abstract fun bindComSquareupRefundCardPresentRefundEventChannel(cardPresentRefundEventChannel: CardPresentRefundEventChannel): CardPresentRefundEvents

  @Binds
  abstract fun bindComSquareupRefundNoX2IssueRefundStateBridge(noX2IssueRefundStateBridge: NoX2IssueRefundStateBridge): X2IssueRefundStateBridge

  /**
   * RealCardPresentRefund is bound directly here, and its nested Factory is bound separately
   * below. These are two independent keys, so code injecting CardPresentRefund and code injecting
   * CardPresentRefundFactory get objects from different bindings.
   */
  @Binds
  abstract fun bindComSquareupRefundRealCardPresentRefund(realCardPresentRefund: RealCardPresentRefund): CardPresentRefund

  /**
   * The parameter is the nested RealCardPresentRefund.Factory, not RealCardPresentRefund. It must
   * be injectable on its own and assignable to CardPresentRefundFactory.
   */
  @Binds
  abstract fun bindComSquareupRefundRealCardPresentRefundFactory(factory: RealCardPresentRefund.Factory): CardPresentRefundFactory

  @Binds
  abstract fun bindComSquareupRefundRealCardPresentRefundViewBuilder(realCardPresentRefundViewBuilder: RealCardPresentRefundViewBuilder): CardPresentRefundViewBuilder

  @Binds
  abstract fun bindComSquareupRefundRealCardPresentRefundWorkflow(realCardPresentRefundWorkflow: RealCardPresentRefundWorkflow): CardPresentRefundWorkflow

  @Binds
  abstract fun bindComSquareupRefundRealCardPresentRefundWorkflowResults(realCardPresentRefundWorkflowResults: RealCardPresentRefundWorkflowResults): CardPresentRefundWorkflowResults

  @Binds
  abstract fun bindComSquareupRefundRealCardPresentRefundWorkflowRunner(realCardPresentRefundWorkflowRunner: RealCardPresentRefundWorkflowRunner): CardPresentRefundWorkflowRunner

  @Binds
  abstract fun bindComSquareupReportsappletNavbarappletRealReportsNavigationBarApplet(realReportsNavigationBarApplet: RealReportsNavigationBarApplet): ReportsNavigationBarApplet

  @Binds
  abstract fun bindComSquareupReportsappletRealReportsAppletGateway(realReportsAppletGateway: RealReportsAppletGateway): ReportsAppletGateway

  @Binds
  abstract fun bindComSquareupResourcemanagementRealManageResourceViewBuilder(realManageResourceViewBuilder: RealManageResourceViewBuilder): ManageResourceViewBuilder

  @Binds
  abstract fun bindComSquareupResourcemanagementRealManageResourceWorkflow(realManageResourceWorkflow: RealManageResourceWorkflow): ManageResourceWorkflow

  /**
   * ReviewPromptWorkflow resolves only to NoOpReviewPromptWorkflow in this graph. Supplying a
   * different implementation means changing this parameter, not adding a second binding.
   */
  @Binds
  abstract fun bindComSquareupReviewpromptNoOpReviewPromptWorkflow(noOpReviewPromptWorkflow: NoOpReviewPromptWorkflow): ReviewPromptWorkflow

  /**
   * ScalesWorkflow resolves to RealLimitedScalesWorkflow. NoConnectedScalesWorkflow and
   * ShowingConnectedScalesWorkflow further down are separate keys with their own implementations,
   * so a request for ScalesWorkflow never reaches them through this module.
   */
  @Binds
  abstract fun bindComSquareupScalesRealLimitedScalesWorkflow(realLimitedScalesWorkflow: RealLimitedScalesWorkflow): ScalesWorkflow

  /**
   * This view builder is keyed as ScalesWorkflowViewBuilder. It pairs by name with the limited
   * workflow bound above, but the two bindings are independent of each other.
   */
  @Binds
  abstract fun bindComSquareupScalesRealLimitedScalesWorkflowViewBuilder(realLimitedScalesWorkflowViewBuilder: RealLimitedScalesWorkflowViewBuilder): ScalesWorkflowViewBuilder

  /**
   * This and the next binding give each scales state its own key. Injecting
   * NoConnectedScalesWorkflow or ShowingConnectedScalesWorkflow directly bypasses the
   * ScalesWorkflow binding.
   */
  @Binds
  abstract fun bindComSquareupScalesRealNoConnectedScalesWorkflow(realNoConnectedScalesWorkflow: RealNoConnectedScalesWorkflow): NoConnectedScalesWorkflow

  @Binds
  abstract fun bindComSquareupScalesRealShowingConnectedScalesWorkflow(realShowingConnectedScalesWorkflow: RealShowingConnectedScalesWorkflow): ShowingConnectedScalesWorkflow

  /**
   * The implementation classes carry an Impl suffix instead of a Real prefix. Only assignability
   * to FulfillmentFactory and LineItemQuantityFactory, plus injectability, matter to Dagger.
   */
  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsFulfillmentFactoryImpl(fulfillmentFactoryImpl: FulfillmentFactoryImpl): FulfillmentFactory

  @Binds
  abstract fun bindComSquareupSdkOrdersApiModelsLineItemQuantityFactoryImpl(lineItemQuantityFactoryImpl: LineItemQuantityFactoryImpl): LineItemQuantityFactory

  /**
   * The secure-touch pin entry view builder and workflow are bound as two separate keys. Replacing
   * one implementation does not change which class serves the other.
   */
  @Binds
  abstract fun bindComSquareupSecuretouchAccessibilityPinentryRealSecureTouchAccessibilityPinEntryViewBuilder(realSecureTouchAccessibilityPinEntryViewBuilder: RealSecureTouchAccessibilityPinEntryViewBuilder): SecureTouchAccessibilityPinEntryViewBuilder

  @Binds
  abstract fun bindComSquareupSecuretouchAccessibilityPinentryRealSecureTouchAccessibilityPinEntryWorkflow(realSecureTouchAccessibilityPinEntryWorkflow: RealSecureTouchAccessibilityPinEntryWorkflow): SecureTouchAccessibilityPinEntryWorkflow

  @Binds
  abstract fun bindComSquareupSecuretouchAccessibilityRealRestoreAccessibilitySettingsLifecycleWorkerFactory(factory: RealRestoreAccessibilitySettingsLifecycleWorker.Factory): RestoreAccessibilitySettingsLifecycleWorker
}
