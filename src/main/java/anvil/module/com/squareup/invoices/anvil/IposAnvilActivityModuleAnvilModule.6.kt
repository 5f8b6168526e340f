package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.features.invoices.shared.edit.workflow.customfield.CustomFieldWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceFileAttachmentViewBuilder
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.invoices.RealEditInvoiceInTenderRunner
import com.squareup.invoices.RealInvoicesApplet
import com.squareup.invoices.RealInvoicesAppletRunner
import com.squareup.invoices.RealShareInvoiceUrlLauncher
import com.squareup.invoices.ui.navbarapplet.IposInvoicesNavigationBarApplet
import com.squareup.invoices.ui.navbarapplet.RealInvoicesNavigationBarApplet
import com.squareup.invoices.workflow.edit.customfield.RealCustomFieldWorkflow
import com.squareup.invoices.workflow.edit.fileattachments.RealAttachmentHelper
import com.squareup.invoices.workflow.edit.fileattachments.RealInvoiceFileAttachmentViewBuilder
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.invoicesappletapi.navbarapplet.InvoicesNavigationBarApplet
import com.squareup.invoicesappletapi.navbarapplet.IposInvoicesApplet
import com.squareup.ipos.rootcontainer.IposActionBarNavigationHelperFactory
import com.squareup.ipos.rootcontainer.IposAppletsDrawerRunnerFactory
import com.squareup.ipos.rootcontainer.IposRootWorkflowProviderFactory
import com.squareup.jail.IsApiRequestProvider
import com.squareup.jail.JailDebugCodeGenerator
import com.squareup.jail.JailNotifier
import com.squareup.jail.JailViewRegistry
import com.squareup.jail.JailWorkflow
import com.squareup.jail.LegacyJailScreenChecker
import com.squareup.jail.RealIsApiRequestProvider
import com.squareup.jail.RealJailDebugCodeGenerator
import com.squareup.jail.RealJailNotifier
import com.squareup.jail.RealLegacyJailScreenChecker
import com.squareup.jail.analytics.JailAnalytics
import com.squareup.jail.analytics.RealJailAnalytics
import com.squareup.jail.gatekeeper.JailKeeperGatekeeperProvider
import com.squareup.jail.gatekeeper.RealJailKeeperGatekeeperProvider
import com.squareup.jail.workflow.RealJailViewRegistry
import com.squareup.jail.workflow.RealJailWorkflow
import com.squareup.jedi.JediWorkflow
import com.squareup.jedi.RealJediWorkflow
import com.squareup.log.cart.RealTransactionInteractionsLogger
import com.squareup.log.cart.TransactionInteractionsLogger
import com.squareup.loyalty.cardlinked.redemption.impl.workflow.RealCardLinkedRedemptionViewBuilder
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionViewBuilder
import com.squareup.loyalty.enrollment.InnerLoyaltyEnrollmentWorkflow
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentViewBuilder
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow
import com.squareup.loyalty.enrollment.RealInnerLoyaltyEnrollmentWorkflow
import com.squareup.loyalty.enrollment.RealLoyaltyEnrollmentViewBuilder
import com.squareup.loyalty.enrollment.RealLoyaltyEnrollmentWorkflow
import com.squareup.mailorderv2.MailOrderViewBuilder
import com.squareup.mailorderv2.MailOrderWorkflowFactory
import com.squareup.mailorderv2.RealMailOrderViewBuilder
import com.squareup.mailorderv2.RealMailOrderWorkflowFactory
import com.squareup.messagebar.v2.MessageBarWorkflow
import com.squareup.messagebar.v2.StatusBarController
import com.squareup.messagebar.v2.statusbar.RealStatusBarController
import com.squareup.messagebar.v2.workflow.RealMessageBarWorkflow
import com.squareup.messages.applet.MessagesApplet
import com.squareup.messages.applet.MessagesClientActionTranslator
import com.squareup.messages.applet.MessagesDeepLinkHandler
import com.squareup.messages.applet.MessagesNavigationBarApplet
import com.squareup.messages.applet.NativeMessagesEnabledStatus
import com.squareup.messages.applet.RealMessagesApplet
import com.squareup.messages.applet.RealMessagesDeepLinkHandler
import com.squareup.messages.applet.RealMessagesNavigationBarApplet
import com.squareup.messages.applet.RealNativeMessagesEnabledStatus
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherWorkflow
import com.squareup.messages.dashboardlauncher.RealMessagesDashboardLauncherVisibility
import com.squareup.messages.dashboardlauncher.RealMessagesDashboardLauncherWorkflow
import com.squareup.messages.ui.banner.RealToolbarBannerWorkflow
import com.squareup.messages.ui.banner.ToolbarBannerWorkflow
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.RealMessagesAnalytics
import com.squareup.messages.ui.conversation.ConversationViewBuilder
import com.squareup.messages.ui.conversation.ConversationWorkflow
import com.squareup.messages.ui.conversation.RealConversationViewBuilder
import com.squareup.messages.ui.conversation.RealConversationWorkflow
import com.squareup.messages.ui.conversation.list.ConversationListWorkflow
import com.squareup.messages.ui.conversation.list.RealConversationListWorkflow
import com.squareup.messages.ui.createcoupon.CreateCouponWorkflow
import com.squareup.messages.ui.createcoupon.RealCreateCouponWorkflow
import com.squareup.messages.ui.home.MessagesAppletWorkflow
import com.squareup.messages.ui.home.MessagesViewBuilder
import com.squareup.messages.ui.home.RealMessagesAppletWorkflow
import com.squareup.messages.ui.home.RealMessagesViewBuilder
import com.squareup.messages.ui.photogallery.PhotoGalleryViewBuilder
import com.squareup.messages.ui.photogallery.PhotoGalleryWorkflow
import com.squareup.messages.ui.photogallery.RealPhotoGalleryWorkflow
import com.squareup.messages.ui.photogallery.view.RealPhotoGalleryViewBuilder
import com.squareup.moreappletworkflow.CustomizeNavigationPromptGateKeeper
import com.squareup.moreappletworkflow.LegacyLayerMoreAppletWorkflow
import com.squareup.moreappletworkflow.MoreAppletSelectionState
import com.squareup.moreappletworkflow.MoreAppletWorkflow
import com.squareup.moreappletworkflow.RealLegacyLayerMoreAppletWorkflow
import com.squareup.moreappletworkflow.RealMoreAppletSelectionState
import com.squareup.moreappletworkflow.RealMoreAppletWorkflow
import com.squareup.navigation.log.ActivityScopeListener
import com.squareup.navigationbar.AppletNavigationWorkflow
import com.squareup.navigationbar.NavigationBarContainerViewRegistry
import com.squareup.navigationbar.RealAppletNavigationWorkflow
import com.squareup.navigationbar.RealNavigationBarContainerViewRegistry
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory
import com.squareup.navigationbar.legacy.RealHideNavigationBarScopeRunnerFactory
import com.squareup.navigationbar.legacy.RealScopedAppletWorkflowFactory
import com.squareup.navigationbar.legacy.ScopedAppletWorkflowFactory
import com.squareup.navigationbar.visibility.NavigationBarExpectedVisibilityWorker
import com.squareup.navigationbar.visibility.NavigationBarVisibilityController
import com.squareup.navigationbar.visibility.RealNavigationBarExpectedVisibilityWorker
import com.squareup.navigationbar.visibility.RealNavigationBarVisibilityController
import com.squareup.onboarding.OnboardingType
import com.squareup.onboarding.OnboardingWorkflowRunner
import com.squareup.onboarding.RealOnboardingType
import com.squareup.onboarding.flow.RealOnboardingWorkflowRunner
import com.squareup.rootcontainer.ActionBarNavigationHelperFactory
import com.squareup.rootcontainer.AppletsDrawerRunnerFactory
import com.squareup.rootcontainer.RootWorkflowProviderFactory
import com.squareup.ui.ActivityDelegate
import com.squareup.url.InvoiceShareUrlLauncher
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * Dagger module contributed to the activity scope that binds implementations
 * to their interfaces.
 */
@Module
@ContributesTo(ActivityScope::class)
abstract class IposAnvilActivityModuleAnvilModule {
  /**
   * The ForScope(ActivityScope) qualifier puts this entry in a Set<ActivityDelegate> that is
   * separate from any unqualified set of that type. Only code that injects the qualified set sees
   * it. Dropping the qualifier would move the launcher into the other set without any compile
   * error.
   */
  @ForScope(ActivityScope::class) @Binds @IntoSet abstract fun bindComSquareupInvoicesRealShareInvoiceUrlLauncherMulti(impl: RealShareInvoiceUrlLauncher): ActivityDelegate
  /**
   * This binding and the set entry above both delegate to RealShareInvoiceUrlLauncher's own
   * binding. The delegate set and InvoiceShareUrlLauncher callers share one instance only if that
   * class carries a scope annotation; otherwise each injection creates a new object.
   */
  @Binds abstract fun bindComSquareupInvoicesRealShareInvoiceUrlLauncher(impl: RealShareInvoiceUrlLauncher): InvoiceShareUrlLauncher
  /**
   * Unqualified requests for InvoicesNavigationBarApplet receive RealInvoicesNavigationBarApplet;
   * the qualified variant follows below.
   */
  @Binds abstract fun bindComSquareupInvoicesUiNavbarappletRealInvoicesNavigationBarApplet(impl: RealInvoicesNavigationBarApplet): InvoicesNavigationBarApplet
  /**
   * The IposInvoicesApplet qualifier keeps this from clashing with the unqualified
   * InvoicesNavigationBarApplet binding above, and removing it gives a duplicate-binding error at
   * compile time. Consumers pick this implementation only by requesting the qualifier.
   */
  @IposInvoicesApplet @Binds abstract fun bindComSquareupInvoicesUiNavbarappletIposInvoicesNavigationBarApplet(impl: IposInvoicesNavigationBarApplet): InvoicesNavigationBarApplet
  /**
   * Each plain Binds method here must be the only binding of its interface in the graph built for
   * ActivityScope, because Anvil merges every module contributed to that scope into one component.
   * A second binding of the same unqualified type anywhere in that scope fails compilation.
   */
  @Binds abstract fun bindComSquareupNavigationbarRealAppletNavigationWorkflow(impl: RealAppletNavigationWorkflow): AppletNavigationWorkflow
  /**
   * Binding methods are abstract and never called. Dagger reads only the parameter and return
   * types, so method names can change freely, but the parameter type must be a subtype of the
   * return type and must itself be injectable.
   */
  @Binds abstract fun bindComSquareupInvoicesRealInvoicesAppletRunner(impl: RealInvoicesAppletRunner): InvoicesAppletRunner
  @Binds abstract fun bindComSquareupInvoicesRealInvoicesApplet(impl: RealInvoicesApplet): InvoicesApplet
  @Binds abstract fun bindComSquareupMoreappletworkflowRealMoreAppletWorkflow(impl: RealMoreAppletWorkflow): MoreAppletWorkflow
  @Binds abstract fun bindComSquareupMoreappletworkflowRealMoreAppletSelectionState(impl: RealMoreAppletSelectionState): MoreAppletSelectionState
  @Binds abstract fun bindComSquareupInvoicesRealEditInvoiceInTenderRunner(impl: RealEditInvoiceInTenderRunner): EditInvoiceInTenderRunner
  @Binds abstract fun bindComSquareupOnboardingRealOnboardingType(impl: RealOnboardingType): OnboardingType
  @Binds abstract fun bindComSquareupOnboardingFlowRealOnboardingWorkflowRunner(impl: RealOnboardingWorkflowRunner): OnboardingWorkflowRunner
  /**
   * The Ipos factories below satisfy the generic rootcontainer interfaces, so code that depends
   * only on those interfaces gets the Ipos implementations in this graph.
   */
  @Binds abstract fun bindComSquareupIposRootcontainerIposActionBarNavigationHelperFactory(impl: IposActionBarNavigationHelperFactory): ActionBarNavigationHelperFactory
  @Binds abstract fun bindComSquareupIposRootcontainerIposAppletsDrawerRunnerFactory(impl: IposAppletsDrawerRunnerFactory): AppletsDrawerRunnerFactory
  @Binds abstract fun bindComSquareupIposRootcontainerIposRootWorkflowProviderFactory(impl: IposRootWorkflowProviderFactory): RootWorkflowProviderFactory
  @Binds abstract fun bindComSquareupMoreappletworkflowRealLegacyLayerMoreAppletWorkflow(impl: RealLegacyLayerMoreAppletWorkflow): LegacyLayerMoreAppletWorkflow
  @Binds abstract fun bindComSquareupLoyaltyEnrollmentRealInnerLoyaltyEnrollmentWorkflow(impl: RealInnerLoyaltyEnrollmentWorkflow): InnerLoyaltyEnrollmentWorkflow
  @Binds abstract fun bindComSquareupLoyaltyEnrollmentRealLoyaltyEnrollmentWorkflow(impl: RealLoyaltyEnrollmentWorkflow): LoyaltyEnrollmentWorkflow
  @Binds abstract fun bindComSquareupLoyaltyEnrollmentRealLoyaltyEnrollmentViewBuilder(impl: RealLoyaltyEnrollmentViewBuilder): LoyaltyEnrollmentViewBuilder
  @Binds abstract fun bindComSquareupMessagesDashboardlauncherRealMessagesDashboardLauncherWorkflow(impl: RealMessagesDashboardLauncherWorkflow): MessagesDashboardLauncherWorkflow
  @Binds abstract fun bindComSquareupMessagesDashboardlauncherRealMessagesDashboardLauncherVisibility(impl: RealMessagesDashboardLauncherVisibility): MessagesDashboardLauncherVisibility
  /**
   * Adds one element to the unqualified Set<ClientActionTranslator>. Other modules can contribute
   * further translators to the same set without conflict, unlike the single bindings in this
   * module.
   */
  @Binds @IntoSet abstract fun bindComSquareupMessagesAppletMessagesClientActionTranslatorMulti(impl: MessagesClientActionTranslator): ClientActionTranslator
  @Binds abstract fun bindComSquareupMessagesAppletRealMessagesApplet(impl: RealMessagesApplet): MessagesApplet
  @Binds abstract fun bindComSquareupMessagesAppletRealNativeMessagesEnabledStatus(impl: RealNativeMessagesEnabledStatus): NativeMessagesEnabledStatus
  @Binds abstract fun bindComSquareupMessagesAppletRealMessagesDeepLinkHandler(impl: RealMessagesDeepLinkHandler): MessagesDeepLinkHandler
  @Binds abstract fun bindComSquareupMessagesAppletRealMessagesNavigationBarApplet(impl: RealMessagesNavigationBarApplet): MessagesNavigationBarApplet
  @Binds abstract fun bindComSquareupMessagesUiHomeRealMessagesAppletWorkflow(impl: RealMessagesAppletWorkflow): MessagesAppletWorkflow
  @Binds abstract fun bindComSquareupMessagesUiHomeRealMessagesViewBuilder(impl: RealMessagesViewBuilder): MessagesViewBuilder
  @Binds abstract fun bindComSquareupMessagesUiConversationListRealConversationListWorkflow(impl: RealConversationListWorkflow): ConversationListWorkflow
  @Binds abstract fun bindComSquareupMessagesUiConversationRealConversationWorkflow(impl: RealConversationWorkflow): ConversationWorkflow
  @Binds abstract fun bindComSquareupMessagesUiConversationRealConversationViewBuilder(impl: RealConversationViewBuilder): ConversationViewBuilder
  @Binds abstract fun bindComSquareupMessagesUiCreatecouponRealCreateCouponWorkflow(impl: RealCreateCouponWorkflow): CreateCouponWorkflow
  @Binds abstract fun bindComSquareupLoyaltyCardlinkedRedemptionImplWorkflowRealCardLinkedRedemptionViewBuilder(impl: RealCardLinkedRedemptionViewBuilder): CardLinkedRedemptionViewBuilder
  /**
   * Registers ActivityScopeListener as a Mortar Scoped under the ForScope(ActivityScope)
   * qualifier. It reaches only consumers of that qualified Set<Scoped>, never an unqualified
   * Set<Scoped>.
   */
  @ForScope(ActivityScope::class) @Binds @IntoSet abstract fun bindComSquareupNavigationLogActivityScopeListenerMulti(impl: ActivityScopeListener): Scoped
  /**
   * Contributes to the unqualified Set<Gatekeeper>, so this gatekeeper is collected alongside any
   * others rather than replacing them.
   */
  @Binds @IntoSet abstract fun bindComSquareupMoreappletworkflowCustomizeNavigationPromptGateKeeperMulti(impl: CustomizeNavigationPromptGateKeeper): Gatekeeper
  @Binds abstract fun bindComSquareupMailorderv2RealMailOrderViewBuilder(impl: RealMailOrderViewBuilder): MailOrderViewBuilder
  @Binds abstract fun bindComSquareupMailorderv2RealMailOrderWorkflowFactory(impl: RealMailOrderWorkflowFactory): MailOrderWorkflowFactory
  @Binds abstract fun bindComSquareupInvoicesWorkflowEditFileattachmentsRealInvoiceFileAttachmentViewBuilder(impl: RealInvoiceFileAttachmentViewBuilder): InvoiceFileAttachmentViewBuilder
  @Binds abstract fun bindComSquareupInvoicesWorkflowEditFileattachmentsRealAttachmentHelper(impl: RealAttachmentHelper): AttachmentHelper
  @Binds abstract fun bindComSquareupInvoicesWorkflowEditCustomfieldRealCustomFieldWorkflow(impl: RealCustomFieldWorkflow): CustomFieldWorkflow
  @Binds abstract fun bindComSquareupMessagesUiBannerRealToolbarBannerWorkflow(impl: RealToolbarBannerWorkflow): ToolbarBannerWorkflow
  @Binds abstract fun bindComSquareupMessagesUiCommonRealMessagesAnalytics(impl: RealMessagesAnalytics): MessagesAnalytics
  @Binds abstract fun bindComSquareupMessagesUiPhotogalleryRealPhotoGalleryWorkflow(impl: RealPhotoGalleryWorkflow): PhotoGalleryWorkflow
  @Binds abstract fun bindComSquareupMessagesUiPhotogalleryViewRealPhotoGalleryViewBuilder(impl: RealPhotoGalleryViewBuilder): PhotoGalleryViewBuilder
  @Binds abstract fun bindComSquareupMessagebarV2StatusbarRealStatusBarController(impl: RealStatusBarController): StatusBarController
  @Binds abstract fun bindComSquareupMessagebarV2WorkflowRealMessageBarWorkflow(impl: RealMessageBarWorkflow): MessageBarWorkflow
  @Binds abstract fun bindComSquareupNavigationbarLegacyRealScopedAppletWorkflowFactory(impl: RealScopedAppletWorkflowFactory): ScopedAppletWorkflowFactory
  @Binds abstract fun bindComSquareupNavigationbarRealNavigationBarContainerViewRegistry(impl: RealNavigationBarContainerViewRegistry): NavigationBarContainerViewRegistry
  @Binds abstract fun bindComSquareupNavigationbarVisibilityRealNavigationBarVisibilityController(impl: RealNavigationBarVisibilityController): NavigationBarVisibilityController
  @Binds abstract fun bindComSquareupNavigationbarVisibilityRealNavigationBarExpectedVisibilityWorker(impl: RealNavigationBarExpectedVisibilityWorker): NavigationBarExpectedVisibilityWorker
  @Binds abstract fun bindComSquareupNavigationbarLegacyRealHideNavigationBarScopeRunnerFactory(impl: RealHideNavigationBarScopeRunnerFactory): HideNavigationBarScopeRunnerFactory
  @Binds abstract fun bindComSquareupJediRealJediWorkflow(impl: RealJediWorkflow): JediWorkflow
  @Binds abstract fun bindComSquareupJailRealLegacyJailScreenChecker(impl: RealLegacyJailScreenChecker): LegacyJailScreenChecker
  @Binds abstract fun bindComSquareupJailRealIsApiRequestProvider(impl: RealIsApiRequestProvider): IsApiRequestProvider
  @Binds abstract fun bindComSquareupJailRealJailDebugCodeGenerator(impl: RealJailDebugCodeGenerator): JailDebugCodeGenerator
  @Binds abstract fun bindComSquareupJailRealJailNotifier(impl: RealJailNotifier): JailNotifier
  @Binds abstract fun bindComSquareupJailWorkflowRealJailViewRegistry(impl: RealJailViewRegistry): JailViewRegistry
  @Binds abstract fun bindComSquareupJailWorkflowRealJailWorkflow(impl: RealJailWorkflow): JailWorkflow
  @Binds abstract fun bindComSquareupJailAnalyticsRealJailAnalytics(impl: RealJailAnalytics): JailAnalytics
  @Binds abstract fun bindComSquareupJailGatekeeperRealJailKeeperGatekeeperProvider(impl: RealJailKeeperGatekeeperProvider): JailKeeperGatekeeperProvider
  @Binds abstract fun bindComSquareupLogCartRealTransactionInteractionsLogger(impl: RealTransactionInteractionsLogger): TransactionInteractionsLogger
}
