package anvil.module.com.squareup.invoices.anvil

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.common.toolbar.legacy.ToolbarDialogActionHandler
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.onboarding.OnboardingStarter
import com.squareup.securetouch.CurrentSecureTouchMode
import com.squareup.securetouch.RealCurrentSecureTouchMode
import com.squareup.securetouch.RealSecureTouchEventForwarding
import com.squareup.securetouch.RealSecureTouchEventStreamLogger
import com.squareup.securetouch.RealSecureTouchViewBuilder
import com.squareup.securetouch.RealSecureTouchWorkflow
import com.squareup.securetouch.RealSecureTouchWorkflowLauncher
import com.squareup.securetouch.RealSecureTouchWorkflowResultRunner
import com.squareup.securetouch.RealSecureTouchWorkflowRunner
import com.squareup.securetouch.SecureTouchEventForwarding
import com.squareup.securetouch.SecureTouchEventStreamLogger
import com.squareup.securetouch.SecureTouchViewBuilder
import com.squareup.securetouch.SecureTouchWorkflow
import com.squareup.securetouch.SecureTouchWorkflowLauncher
import com.squareup.securetouch.SecureTouchWorkflowResultRunner
import com.squareup.securetouch.SecureTouchWorkflowRunner
import com.squareup.securetouch.accessibility.RealSecureTouchAccessibilityViewBuilder
import com.squareup.securetouch.accessibility.RealSecureTouchAccessibilityWorkflow
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityWorkflow
import com.squareup.separatedprintouts.NeverHasSeparatedPrintouts
import com.squareup.separatedprintouts.NoSeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.NoSeparatedPrintoutsViewBuilder
import com.squareup.separatedprintouts.NoSeparatedPrintoutsWorkflow
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewBuilder
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.server.address.AddressValidationCdpLogger
import com.squareup.server.address.AddressValidationFeature
import com.squareup.server.address.AddressValidator
import com.squareup.server.address.RealAddressValidationCdpLogger
import com.squareup.server.address.RealAddressValidationFeature
import com.squareup.server.address.RealAddressValidator
import com.squareup.settings.navbarapplet.RealSettingsNavigationBarApplet
import com.squareup.settings.navbarapplet.SettingsNavigationBarApplet
import com.squareup.signoutv2.RealSignOutHandler
import com.squareup.signoutv2.RealSignOutWorkflow
import com.squareup.signoutv2.SignOutHandler
import com.squareup.signoutv2.SignOutWorkflow
import com.squareup.sonicbranding.RealSonicBrandingAudioPlayer
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.speedtest.RealSpeedTestViewBuilder
import com.squareup.speedtest.RealSpeedTestWorkflow
import com.squareup.speedtest.SpeedTestViewBuilder
import com.squareup.speedtest.SpeedTestWorkflow
import com.squareup.staff.assign.AssignStaffWorkflow
import com.squareup.staff.assign.NoopAssignStaffWorkflow
import com.squareup.staff.assign.NoopStaffColorProvider
import com.squareup.staff.assign.StaffColorProvider
import com.squareup.support.navbarapplet.RealSupportNavigationBarApplet
import com.squareup.support.navbarapplet.SupportNavigationBarApplet
import com.squareup.systempermissions.workflow.RealSystemPermissionsWorkflow
import com.squareup.systempermissions.workflow.SystemPermissionsWorkflow
import com.squareup.teamapplet.NoopTeamAppletAuthorizingEmployeeHolder
import com.squareup.teamapplet.TeamAppletAuthorizingEmployeeHolder
import com.squareup.teammanagement.auth.badges.pairing.RealTeamBadgesUnpairingWorkflow
import com.squareup.teammanagement.auth.badges.pairing.RealX2SellerTeamBadgesPairingWorkflow
import com.squareup.teammanagement.auth.badges.pairing.TeamBadgesUnpairingWorkflow
import com.squareup.teammanagement.auth.badges.pairing.X2SellerTeamBadgesPairingWorkflow
import com.squareup.teammanagement.auth.passcodewidget.PasscodeWidgetWorkflow
import com.squareup.teammanagement.auth.passcodewidget.RealPasscodeWidgetWorkflow
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import com.squareup.teammanagement.auth.permissionscreen.RealPermissionScreenWorkflow
import com.squareup.tmn.RealTmnObservablesHelper
import com.squareup.tmn.RealTmnStarterWorkflow
import com.squareup.tmn.RealTmnTransactionWorkflow
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionWorkflow
import com.squareup.transactions.navbarapplet.RealTransactionsNavigationBarApplet
import com.squareup.transactions.navbarapplet.TransactionsNavigationBarApplet
import com.squareup.transferreports.RealTransferReportsLoader
import com.squareup.transferreports.RealTransferReportsViewBuilder
import com.squareup.transferreports.RealTransferReportsWorkflow
import com.squareup.transferreports.TransferReportsLoader
import com.squareup.transferreports.TransferReportsViewBuilder
import com.squareup.transferreports.TransferReportsWorkflow
import com.squareup.tutorialv2.RealTutorialContainer
import com.squareup.tutorialv2.RealTutorialCoordinator
import com.squareup.tutorialv2.RealTutorialCore
import com.squareup.tutorialv2.RealTutorialTipRunner
import com.squareup.tutorialv2.TutorialAppletWatcher
import com.squareup.tutorialv2.TutorialContainer
import com.squareup.tutorialv2.TutorialCoordinator
import com.squareup.tutorialv2.TutorialCore
import com.squareup.tutorialv2.TutorialTipRunner
import com.squareup.ui.activity.ActivityAppletGateway
import com.squareup.ui.activity.ActivityAppletStarter
import com.squareup.ui.activity.RealActivityAppletGateway
import com.squareup.ui.activity.RealActivityAppletStarter
import com.squareup.ui.balance.BalanceApplet
import com.squareup.ui.balance.BalanceAppletClientActionTranslator
import com.squareup.ui.balance.BalanceAppletGateway
import com.squareup.ui.balance.BalanceAppletWorkflow
import com.squareup.ui.balance.RealBalanceApplet
import com.squareup.ui.balance.RealBalanceAppletGateway
import com.squareup.ui.balance.RealBalanceAppletWorkflow
import com.squareup.ui.balance.navbarapplet.BalanceNavigationBarApplet
import com.squareup.ui.balance.navbarapplet.RealBalanceNavigationBarApplet
import com.squareup.ui.crm.contactmethod.ContactMethodDialogActionHandler
import com.squareup.ui.crm.contactmethod.ContactMethodDialogActions
import com.squareup.ui.crm.contactmethod.RealContactMethodDialogActions
import com.squareup.ui.crm.edit.EditCustomerViewBuilder
import com.squareup.ui.crm.edit.EditCustomerWorkflow
import com.squareup.ui.crm.edit.RealEditCustomerFlow
import com.squareup.ui.crm.edit.RealEditCustomerViewBuilder
import com.squareup.ui.crm.edit.RealEditCustomerWorkflow
import com.squareup.ui.crm.edit.UpdateCustomerFlow
import com.squareup.ui.help.HelpBadge
import com.squareup.ui.help.MessagingController
import com.squareup.ui.help.NoMessagingController
import com.squareup.ui.help.NoSupportMessagingNotifier
import com.squareup.ui.help.RealHelpBadge
import com.squareup.ui.help.SupportMessagingNotifier
import com.squareup.ui.help.about.AboutSection
import com.squareup.ui.help.about.RealAboutSection
import com.squareup.ui.items.ItemsApplet
import com.squareup.ui.items.ItemsAppletGateway
import com.squareup.ui.items.RealItemsApplet
import com.squareup.ui.items.RealItemsAppletGateway
import com.squareup.ui.login.settings.LoginSettingsEntry
import com.squareup.ui.login.settings.RealLoginSettingsEntry
import com.squareup.ui.onboarding.MainOnboardingStarter
import com.squareup.workflow.pos.CompoundPosViewBuilder
import dagger.Binds
import dagger.multibindings.IntoSet
import mortar.Scoped

// Dagger binding methods that map secure touch, separated printouts, address validation,
// sign-out, and various applet and UI interfaces to their concrete implementations.
@dagger.Module @ContributesTo(ActivityScope::class)
abstract class IposAnvilActivityModuleAnvilModule {
  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchWorkflowRunner(instance: RealSecureTouchWorkflowRunner): SecureTouchWorkflowRunner

  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchWorkflowResultRunner(instance: RealSecureTouchWorkflowResultRunner): SecureTouchWorkflowResultRunner

  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchWorkflowLauncher(instance: RealSecureTouchWorkflowLauncher): SecureTouchWorkflowLauncher

  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchWorkflow(instance: RealSecureTouchWorkflow): SecureTouchWorkflow

  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchViewBuilder(instance: RealSecureTouchViewBuilder): SecureTouchViewBuilder

  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchEventStreamLogger(instance: RealSecureTouchEventStreamLogger): SecureTouchEventStreamLogger

  @Binds abstract fun bindComSquareupSecuretouchRealSecureTouchEventForwarding(instance: RealSecureTouchEventForwarding): SecureTouchEventForwarding

  @Binds abstract fun bindComSquareupSecuretouchRealCurrentSecureTouchMode(instance: RealCurrentSecureTouchMode): CurrentSecureTouchMode

  @Binds abstract fun bindComSquareupSecuretouchAccessibilityRealSecureTouchAccessibilityWorkflow(instance: RealSecureTouchAccessibilityWorkflow): SecureTouchAccessibilityWorkflow

  @Binds abstract fun bindComSquareupSecuretouchAccessibilityRealSecureTouchAccessibilityViewBuilder(instance: RealSecureTouchAccessibilityViewBuilder): CompoundPosViewBuilder

  /**
   * All four separated-printouts types are bound to the No and Never classes. To use other
   * implementations, replace these bindings instead of adding more, or the graph ends up with two
   * bindings for one type.
   */
  @Binds abstract fun bindComSquareupSeparatedprintoutsNoSeparatedPrintoutsLauncher(instance: NoSeparatedPrintoutsLauncher): SeparatedPrintoutsLauncher

  @Binds abstract fun bindComSquareupSeparatedprintoutsNoSeparatedPrintoutsWorkflow(instance: NoSeparatedPrintoutsWorkflow): SeparatedPrintoutsWorkflow

  @Binds abstract fun bindComSquareupSeparatedprintoutsNoSeparatedPrintoutsViewBuilder(instance: NoSeparatedPrintoutsViewBuilder): SeparatedPrintoutsViewBuilder

  @Binds abstract fun bindComSquareupSeparatedprintoutsNeverHasSeparatedPrintouts(instance: NeverHasSeparatedPrintouts): HasSeparatedPrintouts

  @Binds abstract fun bindComSquareupServerAddressRealAddressValidationFeature(instance: RealAddressValidationFeature): AddressValidationFeature

  @Binds abstract fun bindComSquareupServerAddressRealAddressValidator(instance: RealAddressValidator): AddressValidator

  @Binds abstract fun bindComSquareupServerAddressRealAddressValidationCdpLogger(instance: RealAddressValidationCdpLogger): AddressValidationCdpLogger

  @Binds
  abstract fun bindComSquareupTeamappletNoopTeamAppletAuthorizingEmployeeHolder(instance: NoopTeamAppletAuthorizingEmployeeHolder): TeamAppletAuthorizingEmployeeHolder

  @Binds abstract fun bindComSquareupSettingsNavbarappletRealSettingsNavigationBarApplet(instance: RealSettingsNavigationBarApplet): SettingsNavigationBarApplet

  @Binds abstract fun bindComSquareupSignoutv2RealSignOutHandler(instance: RealSignOutHandler): SignOutHandler

  @Binds abstract fun bindComSquareupSignoutv2RealSignOutWorkflow(instance: RealSignOutWorkflow): SignOutWorkflow

  @Binds abstract fun bindComSquareupSonicbrandingRealSonicBrandingAudioPlayer(instance: RealSonicBrandingAudioPlayer): SonicBrandingAudioPlayer

  @Binds abstract fun bindComSquareupSpeedtestRealSpeedTestViewBuilder(instance: RealSpeedTestViewBuilder): SpeedTestViewBuilder

  @Binds abstract fun bindComSquareupSpeedtestRealSpeedTestWorkflow(instance: RealSpeedTestWorkflow): SpeedTestWorkflow

  /**
   * Both staff-assignment types are bound to the Noop classes. The same replace-not-add rule
   * applies to changing either one.
   */
  @Binds abstract fun bindComSquareupStaffAssignNoopStaffColorProvider(instance: NoopStaffColorProvider): StaffColorProvider

  @Binds abstract fun bindComSquareupStaffAssignNoopAssignStaffWorkflow(instance: NoopAssignStaffWorkflow): AssignStaffWorkflow

  @Binds abstract fun bindComSquareupSupportNavbarappletRealSupportNavigationBarApplet(instance: RealSupportNavigationBarApplet): SupportNavigationBarApplet

  @Binds abstract fun bindComSquareupSystempermissionsWorkflowRealSystemPermissionsWorkflow(instance: RealSystemPermissionsWorkflow): SystemPermissionsWorkflow

  @Binds abstract fun bindComSquareupTeammanagementAuthBadgesPairingRealTeamBadgesUnpairingWorkflow(instance: RealTeamBadgesUnpairingWorkflow): TeamBadgesUnpairingWorkflow

  @Binds abstract fun bindComSquareupTeammanagementAuthBadgesPairingRealX2SellerTeamBadgesPairingWorkflow(instance: RealX2SellerTeamBadgesPairingWorkflow): X2SellerTeamBadgesPairingWorkflow

  @Binds abstract fun bindComSquareupTeammanagementAuthPasscodewidgetRealPasscodeWidgetWorkflow(instance: RealPasscodeWidgetWorkflow): PasscodeWidgetWorkflow

  @Binds abstract fun bindComSquareupTeammanagementAuthPermissionscreenRealPermissionScreenWorkflow(instance: RealPermissionScreenWorkflow): PermissionScreenWorkflow

  @Binds abstract fun bindComSquareupTmnRealTmnObservablesHelper(instance: RealTmnObservablesHelper): TmnObservablesHelper

  @Binds abstract fun bindComSquareupTmnRealTmnTransactionWorkflow(instance: RealTmnTransactionWorkflow): TmnTransactionWorkflow

  @Binds abstract fun bindComSquareupTmnRealTmnStarterWorkflow(instance: RealTmnStarterWorkflow): TmnStarterWorkflow

  @Binds abstract fun bindComSquareupTransactionsNavbarappletRealTransactionsNavigationBarApplet(instance: RealTransactionsNavigationBarApplet): TransactionsNavigationBarApplet

  @Binds abstract fun bindComSquareupTransferreportsRealTransferReportsLoader(instance: RealTransferReportsLoader): TransferReportsLoader

  @Binds abstract fun bindComSquareupTransferreportsRealTransferReportsViewBuilder(instance: RealTransferReportsViewBuilder): TransferReportsViewBuilder

  @Binds abstract fun bindComSquareupTransferreportsRealTransferReportsWorkflow(instance: RealTransferReportsWorkflow): TransferReportsWorkflow

  @Binds abstract fun bindComSquareupTutorialv2RealTutorialCore(instance: RealTutorialCore): TutorialCore

  @Binds abstract fun bindComSquareupTutorialv2RealTutorialCoordinator(instance: RealTutorialCoordinator): TutorialCoordinator

  @Binds abstract fun bindComSquareupTutorialv2RealTutorialContainer(instance: RealTutorialContainer): TutorialContainer

  @Binds abstract fun bindComSquareupTutorialv2RealTutorialTipRunner(instance: RealTutorialTipRunner): TutorialTipRunner

  @Binds abstract fun bindComSquareupUiActivityRealActivityAppletGateway(instance: RealActivityAppletGateway): ActivityAppletGateway

  @Binds abstract fun bindComSquareupUiActivityRealActivityAppletStarter(instance: RealActivityAppletStarter): ActivityAppletStarter

  @Binds abstract fun bindComSquareupUiBalanceRealBalanceApplet(instance: RealBalanceApplet): BalanceApplet

  @Binds abstract fun bindComSquareupUiBalanceRealBalanceAppletWorkflow(instance: RealBalanceAppletWorkflow): BalanceAppletWorkflow

  @Binds abstract fun bindComSquareupUiBalanceRealBalanceAppletGateway(instance: RealBalanceAppletGateway): BalanceAppletGateway

  @Binds abstract fun bindComSquareupUiBalanceNavbarappletRealBalanceNavigationBarApplet(instance: RealBalanceNavigationBarApplet): BalanceNavigationBarApplet

  @Binds abstract fun bindComSquareupUiCrmContactmethodRealContactMethodDialogActions(instance: RealContactMethodDialogActions): ContactMethodDialogActions

  @Binds abstract fun bindComSquareupUiCrmEditRealEditCustomerWorkflow(instance: RealEditCustomerWorkflow): EditCustomerWorkflow

  @Binds abstract fun bindComSquareupUiCrmEditRealEditCustomerViewBuilder(instance: RealEditCustomerViewBuilder): EditCustomerViewBuilder

  /**
   * RealEditCustomerFlow is exposed as UpdateCustomerFlow, not as a type named after the class.
   * Injection sites must request UpdateCustomerFlow.
   */
  @Binds abstract fun bindComSquareupUiCrmEditRealEditCustomerFlow(instance: RealEditCustomerFlow): UpdateCustomerFlow

  @Binds abstract fun bindComSquareupUiHelpAboutRealAboutSection(instance: RealAboutSection): AboutSection

  /**
   * The nested RealAboutSection.ListEntry is bound separately from RealAboutSection. Binding
   * AboutSection does not supply AboutSection.ListEntry, and removing either binding leaves the
   * other in place.
   */
  @Binds abstract fun bindComSquareupUiHelpAboutRealAboutSectionListEntry(instance: RealAboutSection.ListEntry): AboutSection.ListEntry

  /**
   * MessagingController and SupportMessagingNotifier are bound to the No-prefixed classes. The
   * replace-not-add rule applies here as well.
   */
  @Binds abstract fun bindComSquareupUiHelpNoMessagingController(instance: NoMessagingController): MessagingController

  @Binds abstract fun bindComSquareupUiHelpNoSupportMessagingNotifier(instance: NoSupportMessagingNotifier): SupportMessagingNotifier

  @Binds abstract fun bindComSquareupUiHelpRealHelpBadge(instance: RealHelpBadge): HelpBadge

  @Binds abstract fun bindComSquareupUiItemsRealItemsAppletGateway(instance: RealItemsAppletGateway): ItemsAppletGateway

  @Binds abstract fun bindComSquareupUiItemsRealItemsApplet(instance: RealItemsApplet): ItemsApplet

  @Binds abstract fun bindComSquareupUiLoginSettingsRealLoginSettingsEntry(instance: RealLoginSettingsEntry): LoginSettingsEntry

  /**
   * MainOnboardingStarter does not follow the Real-prefix pattern of its neighbours. It is still
   * the only OnboardingStarter binding in this graph.
   */
  @Binds abstract fun bindComSquareupUiOnboardingMainOnboardingStarter(instance: MainOnboardingStarter): OnboardingStarter

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindComSquareupTutorialv2TutorialAppletWatcherMulti(instance: TutorialAppletWatcher): Scoped

  @Binds
  @IntoSet
  abstract fun bindComSquareupUiBalanceBalanceAppletClientActionTranslatorMulti(instance: BalanceAppletClientActionTranslator): ClientActionTranslator

  /**
   * This follows the same multibinding rule, for Set<ToolbarDialogActionHandler>. The declaration
   * is split across lines, but it is one abstract function and the annotations above apply to it.
   */
  @Binds
  @IntoSet
  abstract
  fun bindComSquareupUiCrmContactmethodContactMethodDialogActionHandlerMulti(instance: ContactMethodDialogActionHandler): ToolbarDialogActionHandler
}
