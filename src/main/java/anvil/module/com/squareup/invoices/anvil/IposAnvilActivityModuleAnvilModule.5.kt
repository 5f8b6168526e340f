package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.feedback.AppFeedbackSubmitter
import com.squareup.feedback.FeedbackNavigationHandler
import com.squareup.filepicker.FilePicker
import com.squareup.filepicker.RealFilePicker
import com.squareup.gatekeeper.CoreGatekeepers
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.loggedin.LoggedInCoreGatekeepers
import com.squareup.gatekeeper.loggedin.NoOpPtsComplianceGatekeeper
import com.squareup.gatekeeper.loggedin.PtsComplianceGatekeeper
import com.squareup.gatekeeper.notification.AppUpgradeNotificationGatekeeper
import com.squareup.gatekeeper.notification.RealAppUpgradeNotificationGatekeeper
import com.squareup.gatekeeper.ui.GatekeeperDialogRenderingFactory
import com.squareup.gatekeeper.ui.RealGatekeeperDialogRenderingFactory
import com.squareup.giftcard.GiftCardToCardConverter
import com.squareup.giftcard.RealGiftCardToCardConverter
import com.squareup.giftcard.entry.GiftCardEntryWorkflow
import com.squareup.giftcard.entry.RealGiftCardEntryWorkflow
import com.squareup.giftcard.refund.GiftCardRefundSwipeConsumptionStatus
import com.squareup.giftcard.refund.GiftCardRefundWorkflow
import com.squareup.giftcard.refund.GiftCardRefundWorkflowRunner
import com.squareup.giftcard.refund.RealGiftCardRefundSwipeConsumptionStatus
import com.squareup.giftcard.refund.RealGiftCardRefundWorkflowRunner
import com.squareup.giftcard.refund.impl.RealGiftCardRefundWorkflow
import com.squareup.help.legal.PosLegalSection
import com.squareup.help.legal.RealPosLegalSection
import com.squareup.help.referrals.RealReferralsSection
import com.squareup.help.referrals.ReferralsSection
import com.squareup.help.setupguide.RealSetupGuideSection
import com.squareup.help.setupguide.SetupGuideSection
import com.squareup.help.troubleshooting.RealTroubleshootingSection
import com.squareup.help.troubleshooting.TroubleshootingSection
import com.squareup.help.tutorials.RealTutorialsSection
import com.squareup.help.tutorials.TutorialsSection
import com.squareup.help.tutorials.speedtest.RealTutorialSpeedTestWorkflowRunner
import com.squareup.help.tutorials.speedtest.TutorialSpeedTestWorkflowRunner
import com.squareup.inapprating.InAppRatingGatekeeper
import com.squareup.inapprating.InAppRatingScreenFactory
import com.squareup.inapprating.ReleaseInAppRatingScreenFactory
import com.squareup.inapprating.ReleaseReviewManagerCompletionHandler
import com.squareup.inapprating.ReleaseReviewManagerProvider
import com.squareup.inapprating.ReviewManagerCompletionHandler
import com.squareup.inapprating.ReviewManagerProvider
import com.squareup.intermission.IntermissionHelper
import com.squareup.intermission.RealIntermissionHelper
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersViewBuilder
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersWorkflow
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersViewBuilder
import com.squareup.invoice.edit.workflows.editacceptedtenders.RealEditAcceptedTendersWorkflow
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsWorkflow
import com.squareup.invoice.edit.workflows.editpaymentconditions.RealEditPaymentConditionsWorkflow
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileViewBuilder
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileWorkflow
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.RealEditPaymentMethodsOnFileViewBuilder
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.RealEditPaymentMethodsOnFileWorkflow
import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationWorkflow
import com.squareup.invoice.edit.workflows.exitconfirmation.RealExitInvoiceConfirmationWorkflow
import com.squareup.invoice.edit.workflows.send.LoadBlockedSmsRecipientsForSendInvoiceWorkflow
import com.squareup.invoice.edit.workflows.send.RealSendInvoiceViewBuilder
import com.squareup.invoice.edit.workflows.send.SendInvoiceViewBuilder
import com.squareup.invoice.edit.workflows.send.SendInvoiceWorkflow
import com.squareup.invoice.edit.workflows.templates.RealTemplateSelectionWorkflow
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow
import com.squareup.invoicecheckoutevents.InvoiceCheckoutEvents
import com.squareup.invoicecheckoutevents.RealInvoiceCheckoutEvents
import com.squareup.invoices.InvoicesClientActionLinkTranslator
import com.squareup.invoices.branding.InvoiceBrandingViewBuilder
import com.squareup.invoices.branding.InvoiceBrandingWorkflow
import com.squareup.invoices.branding.InvoiceBrandingWorkflowRunner
import com.squareup.invoices.branding.RealInvoiceBrandingViewBuilder
import com.squareup.invoices.branding.RealInvoiceBrandingWorkflow
import com.squareup.invoices.branding.RealInvoiceBrandingWorkflowRunner
import com.squareup.invoices.branding.logo.util.MerchantProfileWorkerFactory
import com.squareup.invoices.branding.logo.util.RealMerchantProfileWorkerFactory
import com.squareup.invoices.detail.InvoiceDetailGateway
import com.squareup.invoices.detail.InvoiceDetailViewBuilder
import com.squareup.invoices.detail.InvoiceDetailWorkflow
import com.squareup.invoices.detail.InvoiceDetailWorkflowRunner
import com.squareup.invoices.detail.RealInvoiceDetailGateway
import com.squareup.invoices.detail.RealInvoiceDetailViewBuilder
import com.squareup.invoices.detail.RealInvoiceDetailWorkflow
import com.squareup.invoices.detail.RealInvoiceDetailWorkflowRunner
import com.squareup.invoices.detail.legacy.LegacyInvoiceDetailGateway
import com.squareup.invoices.detail.legacy.RealLegacyInvoiceDetailGateway
import com.squareup.invoices.estimates.detail.EstimateDetailViewBuilder
import com.squareup.invoices.estimates.detail.EstimateDetailWorkflow
import com.squareup.invoices.estimates.detail.EstimateDetailWorkflowRunner
import com.squareup.invoices.estimates.detail.RealEstimateDetailViewBuilder
import com.squareup.invoices.estimates.detail.RealEstimateDetailWorkflow
import com.squareup.invoices.estimates.detail.RealEstimateDetailWorkflowRunner
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptWorkflow
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow
import com.squareup.invoices.feedback.IposAppFeedbackNavigationHandler
import com.squareup.invoices.feedback.IposAppFeedbackSubmitter
import com.squareup.invoices.history.InvoiceHistoryViewBuilder
import com.squareup.invoices.history.InvoiceHistoryWorkflow
import com.squareup.invoices.history.InvoiceHistoryWorkflowRunner
import com.squareup.invoices.history.RealInvoiceHistoryViewBuilder
import com.squareup.invoices.history.RealInvoiceHistoryWorkflow
import com.squareup.invoices.history.RealInvoiceHistoryWorkflowRunner
import com.squareup.invoices.history.list.InvoiceListViewBuilder
import com.squareup.invoices.home.IposHomeNavigationBarApplet
import com.squareup.invoices.home.RealIposHomeNavigationBarApplet
import com.squareup.invoices.navbarapplets.IposNavigationBarApplets
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.ui.ActivityDelegate
import com.squareup.workflow.pos.BasePosViewBuilder
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

// Binds interfaces to their real implementations for the activity scope.
@Module
@ContributesTo(ActivityScope::class)
public abstract class IposAnvilActivityModuleAnvilModule {

  @Binds
  public abstract fun bindComSquareupFilepickerRealFilePicker(realFilePicker: RealFilePicker): FilePicker

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  public abstract fun bindComSquareupFilepickerRealFilePickerMulti(realFilePicker: RealFilePicker): ActivityDelegate

  /**
   * Code in this scope that asks for CoreGatekeepers receives LoggedInCoreGatekeepers. Any binding
   * of CoreGatekeepers made outside this module must not reach the same component, or the two
   * collide.
   */
  @Binds
  public abstract fun bindComSquareupGatekeeperLoggedinLoggedInCoreGatekeepers(loggedInCoreGatekeepers: LoggedInCoreGatekeepers): CoreGatekeepers

  /**
   * Every PtsComplianceGatekeeper injected in this scope gets NoOpPtsComplianceGatekeeper.
   * Pointing this at another class changes behaviour for all of those consumers together.
   */
  @Binds
  public abstract fun bindComSquareupGatekeeperLoggedinNoOpPtsComplianceGatekeeper(noOpPtsComplianceGatekeeper: NoOpPtsComplianceGatekeeper): PtsComplianceGatekeeper

  @Binds
  public abstract fun bindComSquareupGatekeeperNotificationRealAppUpgradeNotificationGatekeeper(realAppUpgradeNotificationGatekeeper: RealAppUpgradeNotificationGatekeeper): AppUpgradeNotificationGatekeeper

  @Binds
  public abstract fun bindComSquareupGatekeeperUiRealGatekeeperDialogRenderingFactory(realGatekeeperDialogRenderingFactory: RealGatekeeperDialogRenderingFactory): GatekeeperDialogRenderingFactory

  @Binds
  public abstract fun bindComSquareupGiftcardEntryRealGiftCardEntryWorkflow(realGiftCardEntryWorkflow: RealGiftCardEntryWorkflow): GiftCardEntryWorkflow

  @Binds
  public abstract fun bindComSquareupGiftcardRealGiftCardToCardConverter(realGiftCardToCardConverter: RealGiftCardToCardConverter): GiftCardToCardConverter

  @Binds
  public abstract fun bindComSquareupGiftcardRefundImplRealGiftCardRefundWorkflow(realGiftCardRefundWorkflow: RealGiftCardRefundWorkflow): GiftCardRefundWorkflow

  @Binds
  public abstract fun bindComSquareupGiftcardRefundRealGiftCardRefundSwipeConsumptionStatus(realGiftCardRefundSwipeConsumptionStatus: RealGiftCardRefundSwipeConsumptionStatus): GiftCardRefundSwipeConsumptionStatus

  /**
   * The gift card refund workflow and its runner are bound as separate types. Injecting the runner
   * does not by itself supply a GiftCardRefundWorkflow; that comes from its own binding above.
   */
  @Binds
  public abstract fun bindComSquareupGiftcardRefundRealGiftCardRefundWorkflowRunner(realGiftCardRefundWorkflowRunner: RealGiftCardRefundWorkflowRunner): GiftCardRefundWorkflowRunner

  @Binds
  public abstract fun bindComSquareupHelpLegalRealPosLegalSection(realPosLegalSection: RealPosLegalSection): PosLegalSection

  /**
   * The nested ListEntry types are bound separately from their sections, so injecting
   * PosLegalSection.ListEntry resolves only through this line. The four help sections below follow
   * the same pairing, and removing either half of a pair leaves that type unbound.
   */
  @Binds
  public abstract fun bindComSquareupHelpLegalRealPosLegalSectionListEntry(realPosLegalSectionListEntry: RealPosLegalSection.ListEntry): PosLegalSection.ListEntry

  @Binds
  public abstract fun bindComSquareupHelpReferralsRealReferralsSection(realReferralsSection: RealReferralsSection): ReferralsSection

  @Binds
  public abstract fun bindComSquareupHelpReferralsRealReferralsSectionListEntry(realReferralsSectionListEntry: RealReferralsSection.ListEntry): ReferralsSection.ListEntry

  @Binds
  public abstract fun bindComSquareupHelpSetupguideRealSetupGuideSection(realSetupGuideSection: RealSetupGuideSection): SetupGuideSection

  @Binds
  public abstract fun bindComSquareupHelpSetupguideRealSetupGuideSectionListEntry(realSetupGuideSectionListEntry: RealSetupGuideSection.ListEntry): SetupGuideSection.ListEntry

  @Binds
  public abstract fun bindComSquareupHelpTroubleshootingRealTroubleshootingSection(realTroubleshootingSection: RealTroubleshootingSection): TroubleshootingSection

  @Binds
  public abstract fun bindComSquareupHelpTroubleshootingRealTroubleshootingSectionListEntry(realTroubleshootingSectionListEntry: RealTroubleshootingSection.ListEntry): TroubleshootingSection.ListEntry

  @Binds
  public abstract fun bindComSquareupHelpTutorialsRealTutorialsSection(realTutorialsSection: RealTutorialsSection): TutorialsSection

  @Binds
  public abstract fun bindComSquareupHelpTutorialsRealTutorialsSectionListEntry(realTutorialsSectionListEntry: RealTutorialsSection.ListEntry): TutorialsSection.ListEntry

  @Binds
  public abstract fun bindComSquareupHelpTutorialsSpeedtestRealTutorialSpeedTestWorkflowRunner(realTutorialSpeedTestWorkflowRunner: RealTutorialSpeedTestWorkflowRunner): TutorialSpeedTestWorkflowRunner

  @Binds
  @IntoSet
  public abstract fun bindComSquareupInappratingInAppRatingGatekeeperMulti(inAppRatingGatekeeper: InAppRatingGatekeeper): Gatekeeper

  /**
   * The three in-app rating bindings below all use Release-prefixed classes, and nothing in this
   * module swaps them per build. A different variant would have to replace these lines rather than
   * sit beside them.
   */
  @Binds
  public abstract fun bindComSquareupInappratingReleaseInAppRatingScreenFactory(releaseInAppRatingScreenFactory: ReleaseInAppRatingScreenFactory): InAppRatingScreenFactory

  @Binds
  public abstract fun bindComSquareupInappratingReleaseReviewManagerCompletionHandler(releaseReviewManagerCompletionHandler: ReleaseReviewManagerCompletionHandler): ReviewManagerCompletionHandler

  @Binds
  public abstract fun bindComSquareupInappratingReleaseReviewManagerProvider(releaseReviewManagerProvider: ReleaseReviewManagerProvider): ReviewManagerProvider

  @Binds
  public abstract fun bindComSquareupIntermissionRealIntermissionHelper(realIntermissionHelper: RealIntermissionHelper): IntermissionHelper

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsEditacceptedtendersRealEditAcceptedTendersViewBuilder(realEditAcceptedTendersViewBuilder: RealEditAcceptedTendersViewBuilder): EditAcceptedTendersViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsEditacceptedtendersRealEditAcceptedTendersWorkflow(realEditAcceptedTendersWorkflow: RealEditAcceptedTendersWorkflow): EditAcceptedTendersWorkflow

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsEditpaymentconditionsRealEditPaymentConditionsWorkflow(realEditPaymentConditionsWorkflow: RealEditPaymentConditionsWorkflow): EditPaymentConditionsWorkflow

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsEditpaymentmethodsonfileRealEditPaymentMethodsOnFileViewBuilder(realEditPaymentMethodsOnFileViewBuilder: RealEditPaymentMethodsOnFileViewBuilder): EditPaymentMethodsOnFileViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsEditpaymentmethodsonfileRealEditPaymentMethodsOnFileWorkflow(realEditPaymentMethodsOnFileWorkflow: RealEditPaymentMethodsOnFileWorkflow): EditPaymentMethodsOnFileWorkflow

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsExitconfirmationRealExitInvoiceConfirmationWorkflow(realExitInvoiceConfirmationWorkflow: RealExitInvoiceConfirmationWorkflow): ExitInvoiceConfirmationWorkflow

  /**
   * SendInvoiceWorkflow is served by LoadBlockedSmsRecipientsForSendInvoiceWorkflow, not by a
   * Real-prefixed class like its neighbours. Every injection of SendInvoiceWorkflow in this scope
   * gets that class, so changing the parameter type changes it for all of them at once.
   */
  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsSendLoadBlockedSmsRecipientsForSendInvoiceWorkflow(loadBlockedSmsRecipientsForSendInvoiceWorkflow: LoadBlockedSmsRecipientsForSendInvoiceWorkflow): SendInvoiceWorkflow

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsSendRealSendInvoiceViewBuilder(realSendInvoiceViewBuilder: RealSendInvoiceViewBuilder): SendInvoiceViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoiceEditWorkflowsTemplatesRealTemplateSelectionWorkflow(realTemplateSelectionWorkflow: RealTemplateSelectionWorkflow): TemplateSelectionWorkflow

  @Binds
  public abstract fun bindComSquareupInvoicecheckouteventsRealInvoiceCheckoutEvents(realInvoiceCheckoutEvents: RealInvoiceCheckoutEvents): InvoiceCheckoutEvents

  @Binds
  public abstract fun bindComSquareupInvoicesBrandingLogoUtilRealMerchantProfileWorkerFactory(realMerchantProfileWorkerFactory: RealMerchantProfileWorkerFactory): MerchantProfileWorkerFactory

  @Binds
  public abstract fun bindComSquareupInvoicesBrandingRealInvoiceBrandingViewBuilder(realInvoiceBrandingViewBuilder: RealInvoiceBrandingViewBuilder): InvoiceBrandingViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoicesBrandingRealInvoiceBrandingWorkflow(realInvoiceBrandingWorkflow: RealInvoiceBrandingWorkflow): InvoiceBrandingWorkflow

  @Binds
  public abstract fun bindComSquareupInvoicesBrandingRealInvoiceBrandingWorkflowRunner(realInvoiceBrandingWorkflowRunner: RealInvoiceBrandingWorkflowRunner): InvoiceBrandingWorkflowRunner

  /**
   * The legacy and current invoice detail gateways are distinct types with separate bindings.
   * Consumers get one or the other by the type they inject, and rebinding one does not affect the
   * other.
   */
  @Binds
  public abstract fun bindComSquareupInvoicesDetailLegacyRealLegacyInvoiceDetailGateway(realLegacyInvoiceDetailGateway: RealLegacyInvoiceDetailGateway): LegacyInvoiceDetailGateway

  @Binds
  public abstract fun bindComSquareupInvoicesDetailRealInvoiceDetailGateway(realInvoiceDetailGateway: RealInvoiceDetailGateway): InvoiceDetailGateway

  @Binds
  public abstract fun bindComSquareupInvoicesDetailRealInvoiceDetailViewBuilder(realInvoiceDetailViewBuilder: RealInvoiceDetailViewBuilder): InvoiceDetailViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoicesDetailRealInvoiceDetailWorkflow(realInvoiceDetailWorkflow: RealInvoiceDetailWorkflow): InvoiceDetailWorkflow

  @Binds
  public abstract fun bindComSquareupInvoicesDetailRealInvoiceDetailWorkflowRunner(realInvoiceDetailWorkflowRunner: RealInvoiceDetailWorkflowRunner): InvoiceDetailWorkflowRunner

  @Binds
  public abstract fun bindComSquareupInvoicesEstimatesDetailAcceptRealConvertOrAcceptWorkflow(realConvertOrAcceptWorkflow: RealConvertOrAcceptWorkflow): ConvertOrAcceptWorkflow

  @Binds
  public abstract fun bindComSquareupInvoicesEstimatesDetailRealEstimateDetailViewBuilder(realEstimateDetailViewBuilder: RealEstimateDetailViewBuilder): EstimateDetailViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoicesEstimatesDetailRealEstimateDetailWorkflow(realEstimateDetailWorkflow: RealEstimateDetailWorkflow): EstimateDetailWorkflow

  @Binds
  public abstract fun bindComSquareupInvoicesEstimatesDetailRealEstimateDetailWorkflowRunner(realEstimateDetailWorkflowRunner: RealEstimateDetailWorkflowRunner): EstimateDetailWorkflowRunner

  @Binds
  public abstract fun bindComSquareupInvoicesFeedbackIposAppFeedbackNavigationHandler(iposAppFeedbackNavigationHandler: IposAppFeedbackNavigationHandler): FeedbackNavigationHandler

  @Binds
  public abstract fun bindComSquareupInvoicesFeedbackIposAppFeedbackSubmitter(iposAppFeedbackSubmitter: IposAppFeedbackSubmitter): AppFeedbackSubmitter

  /**
   * BasePosViewBuilder is bound directly, not into a set, so InvoiceListViewBuilder is the one
   * BasePosViewBuilder this graph supplies. A second builder offered under that type would need a
   * qualifier or a multibinding, or the build reports a duplicate binding.
   */
  @Binds
  public abstract fun bindComSquareupInvoicesHistoryListInvoiceListViewBuilder(invoiceListViewBuilder: InvoiceListViewBuilder): BasePosViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoicesHistoryRealInvoiceHistoryViewBuilder(realInvoiceHistoryViewBuilder: RealInvoiceHistoryViewBuilder): InvoiceHistoryViewBuilder

  @Binds
  public abstract fun bindComSquareupInvoicesHistoryRealInvoiceHistoryWorkflow(realInvoiceHistoryWorkflow: RealInvoiceHistoryWorkflow): InvoiceHistoryWorkflow

  @Binds
  public abstract fun bindComSquareupInvoicesHistoryRealInvoiceHistoryWorkflowRunner(realInvoiceHistoryWorkflowRunner: RealInvoiceHistoryWorkflowRunner): InvoiceHistoryWorkflowRunner

  @Binds
  public abstract fun bindComSquareupInvoicesHomeRealIposHomeNavigationBarApplet(realIposHomeNavigationBarApplet: RealIposHomeNavigationBarApplet): IposHomeNavigationBarApplet

  @Binds
  @IntoSet
  public abstract fun bindComSquareupInvoicesInvoicesClientActionLinkTranslatorMulti(invoicesClientActionLinkTranslator: InvoicesClientActionLinkTranslator): ClientActionTranslator

  /**
   * NavigationBarApplets resolves to IposNavigationBarApplets. The home applet bound just above is
   * a separate type and is not reached through this binding.
   */
  @Binds
  public abstract fun bindComSquareupInvoicesNavbarappletsIposNavigationBarApplets(iposNavigationBarApplets: IposNavigationBarApplets): NavigationBarApplets

}
