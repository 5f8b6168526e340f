package anvil.module.com.squareup.invoices.anvil

import com.squareup.addons.deeplink.AddOnDeepLink
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.appletsdrawer.NoAppletsDrawerRunner
import com.squareup.appointmentsapi.AppointmentLinkingHandler
import com.squareup.appointmentsapi.NoAppointmentLinkingHandler
import com.squareup.appointmentsapi.NoServicesCustomization
import com.squareup.appointmentsapi.ServicesCustomization
import com.squareup.buyer.language.BuyerLanguageSelectionViewBuilder
import com.squareup.buyer.language.RealBuyerLanguageSelectionViewBuilder
import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutv2.payment.auth.NoOpOrderTicketNameEntryStarter
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsStore
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsViewBuilder
import com.squareup.common.buyerterminalsettings.DeviceCodeDeleter
import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsStore
import com.squareup.common.buyerterminalsettings.NoOpBuyerTerminalSettingsViewBuilder
import com.squareup.common.buyerterminalsettings.NoOpDeviceCodeDeleter
import com.squareup.common.toolbar.legacy.RealToolbarDialogBootstrapScreenFactory
import com.squareup.common.toolbar.legacy.ToolbarDialogBootstrapScreenFactory
import com.squareup.crm.cardonfile.CustomerSaveCardDependencies
import com.squareup.crm.cardonfile.DefaultCustomerSaveCardDependencies
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosNoOpCashAppBuyerLinkAutoAdvanceStatus
import com.squareup.loyaltycheckin.LoyaltyBuyerCartBannerFormatter
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionSetting
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltyBuyerCartBannerFormatter
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltyFrontOfTransactionSetting
import com.squareup.loyaltycheckin.impl.noop.NoopLoyaltySellerCartBannerFormatter
import com.squareup.messages.applet.legacy.DisabledMessagesAppletDrawerEnablement
import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreenFactory
import com.squareup.messages.applet.legacy.MessagesAppletDrawerEnablement
import com.squareup.messages.applet.legacy.RealMessagesAppletBootstrapScreenFactory
import com.squareup.messages.ui.conversation.ConversationEvents
import com.squareup.messages.ui.conversation.NoConversationEvents
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import com.squareup.messages.ui.conversation.legacy.RealConversationBootstrapScreenFactory
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.onlinestore.checkoutflow.NoOpOnlineCheckoutQrCodeTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.NoOpOnlineCheckoutTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.OnlineCheckoutQrCodeTenderOptionFactory
import com.squareup.onlinestore.checkoutflow.OnlineCheckoutTenderOptionFactory
import com.squareup.onlinestore.settings.runners.CheckoutLinkWorkflowRunner
import com.squareup.onlinestore.settings.runners.NoOpCheckoutLinkWorkflowRunner
import com.squareup.onlinestore.settings.runners.NoOpOnlineCheckoutSettingsWorkflowRunner
import com.squareup.onlinestore.settings.runners.OnlineCheckoutSettingsWorkflowRunner
import com.squareup.ordernotifications.NoopOrderNotificationsEnabledSetting
import com.squareup.ordernotifications.NoopOrderNotificationsViewBuilder
import com.squareup.ordernotifications.NoopOrderNotificationsWorkflow
import com.squareup.ordernotifications.OrderNotificationsEnabledSetting
import com.squareup.ordernotifications.OrderNotificationsViewBuilder
import com.squareup.ordernotifications.OrderNotificationsWorkflow
import com.squareup.quickamounts.settings.runners.NoOpQuickAmountsSettingsWorkflowRunner
import com.squareup.quickamounts.settings.runners.QuickAmountsSettingsWorkflowRunner
import com.squareup.reviewprompt.NoOpReviewConditionsChecker
import com.squareup.reviewprompt.NoOpReviewPromptAnalytics
import com.squareup.reviewprompt.NoOpReviewPromptEventPublisher
import com.squareup.reviewprompt.ReviewConditionsChecker
import com.squareup.reviewprompt.ReviewPromptAnalytics
import com.squareup.reviewprompt.ReviewPromptEventPublisher
import com.squareup.rootcontainer.dagger.Noop
import com.squareup.securetouch.SecureTouchResultRelay
import com.squareup.securetouch.SecureTouchWorkflowResultRelay
import com.squareup.staff.assign.AssignStaffViewBuilder
import com.squareup.staff.assign.NoopAssignStaffViewBuilder
import com.squareup.systempermissions.workflow.RealSystemPermissionsViewBuilder
import com.squareup.systempermissions.workflow.SystemPermissionsViewBuilder
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow
import com.squareup.teammanagement.auth.lockscreen.NoopLockScreenViewRegistry
import com.squareup.teammanagement.auth.lockscreen.NoopLockScreenWorkflow
import com.squareup.tmn.MiryoWorkerDelayer
import com.squareup.tmn.ProdMiryoWorkerDelayer
import com.squareup.ui.onboarding.RealOnboardingDiverter
import com.squareup.ui.settings.LegacySettingsAppletConfiguration
import com.squareup.ui.settings.LegacySettingsAppletFactory
import com.squareup.ui.settings.LegacySettingsAppletScopeRunnerFactory
import com.squareup.ui.settings.SettingsAppletConfiguration
import com.squareup.ui.settings.SettingsAppletFactory
import com.squareup.ui.settings.SettingsAppletScopeRunnerFactory
import com.squareup.ui.settings.giftcards.GiftCardAddOnSettingsDeepLink
import com.squareup.ui.settings.ordertickets.NoopOrderTicketsSettingsViewBuilder
import com.squareup.ui.settings.ordertickets.NoopOrderTicketsWorkflow
import com.squareup.ui.settings.ordertickets.OrderTicketsSettingsViewBuilder
import com.squareup.ui.settings.ordertickets.OrderTicketsWorkflow
import com.squareup.ui.timecards.api.TimecardsLauncher
import com.squareup.ui.timecards.workflow.NoopTimecardsLauncher
import com.squareup.ui.timecards.workflow.NoopTimecardsViewRegistry
import com.squareup.ui.timecards.workflow.NoopTimecardsWorkflow
import com.squareup.ui.timecards.workflow.TimecardsViewRegistry
import com.squareup.ui.timecards.workflow.TimecardsWorkflow
import com.squareup.unitselection.NoopUnitSelectionViewBuilder
import com.squareup.unitselection.NoopUnitSelectionWorkflow
import com.squareup.unitselection.UnitSelectionViewBuilder
import com.squareup.unitselection.UnitSelectionWorkflow
import com.squareup.workflow.pos.PosViewBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

// Bindings that map implementations to their interfaces, and a companion
// object that provides the no-op and default instances.
@ContributesTo(ActivityScope::class)
@Module
abstract class IposAnvilActivityModuleAnvilModule {

  companion object {
    /**
     * Anvil merges this module into every component for ActivityScope. Binding
     * SecureTouchResultRelay, or any other type below, in a second module merged there makes
     * Dagger fail with a duplicate binding error instead of choosing one.
     */
    @Provides fun provideComSquareupSecuretouchSecureTouchWorkflowResultRelay(): SecureTouchResultRelay = SecureTouchWorkflowResultRelay

    @Provides @Noop fun provideComSquareupAppletsdrawerNoAppletsDrawerRunner(): AppletsDrawerRunner = NoAppletsDrawerRunner

    @Provides fun provideComSquareupTmnProdMiryoWorkerDelayer(): MiryoWorkerDelayer = ProdMiryoWorkerDelayer

    @Provides fun provideComSquareupAppointmentsapiNoAppointmentLinkingHandler(): AppointmentLinkingHandler = NoAppointmentLinkingHandler

    @Provides fun provideComSquareupAppointmentsapiNoServicesCustomization(): ServicesCustomization = NoServicesCustomization

    @Provides fun provideComSquareupReviewpromptNoOpReviewConditionsChecker(): ReviewConditionsChecker = NoOpReviewConditionsChecker

    @Provides fun provideComSquareupReviewpromptNoOpReviewPromptAnalytics(): ReviewPromptAnalytics = NoOpReviewPromptAnalytics

    @Provides fun provideComSquareupReviewpromptNoOpReviewPromptEventPublisher(): ReviewPromptEventPublisher = NoOpReviewPromptEventPublisher

    @Provides fun provideComSquareupOrdernotificationsNoopOrderNotificationsEnabledSetting(): OrderNotificationsEnabledSetting = NoopOrderNotificationsEnabledSetting

    @Provides fun provideComSquareupOrdernotificationsNoopOrderNotificationsViewBuilder(): OrderNotificationsViewBuilder = NoopOrderNotificationsViewBuilder

    @Provides fun provideComSquareupOrdernotificationsNoopOrderNotificationsWorkflow(): OrderNotificationsWorkflow = NoopOrderNotificationsWorkflow

    /**
     * The same no-op object is also added to the qualified TenderOptionFactory set below. Changing
     * the implementation here alone leaves the set pointing at the old object.
     */
    @Provides fun provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactory(): OnlineCheckoutQrCodeTenderOptionFactory = NoOpOnlineCheckoutQrCodeTenderOptionFactory

    @Provides fun provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactory(): OnlineCheckoutTenderOptionFactory = NoOpOnlineCheckoutTenderOptionFactory

    @Provides fun provideComSquareupSystempermissionsWorkflowRealSystemPermissionsViewBuilder(): SystemPermissionsViewBuilder = RealSystemPermissionsViewBuilder

    /**
     * The same object is also contributed to the PosViewBuilder set below. Swapping the
     * implementation here alone leaves the set holding the old object.
     */
    @Provides fun provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilder(): BuyerLanguageSelectionViewBuilder = RealBuyerLanguageSelectionViewBuilder

    @Provides fun provideComSquareupStaffAssignNoopAssignStaffViewBuilder(): AssignStaffViewBuilder = NoopAssignStaffViewBuilder

    @Provides fun provideComSquareupCrmCardonfileDefaultCustomerSaveCardDependencies(): CustomerSaveCardDependencies = DefaultCustomerSaveCardDependencies

    @Provides fun provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsStore(): BuyerTerminalSettingsStore = NoOpBuyerTerminalSettingsStore

    @Provides fun provideComSquareupCommonBuyerterminalsettingsNoOpBuyerTerminalSettingsViewBuilder(): BuyerTerminalSettingsViewBuilder = NoOpBuyerTerminalSettingsViewBuilder

    @Provides fun provideComSquareupCommonBuyerterminalsettingsNoOpDeviceCodeDeleter(): DeviceCodeDeleter = NoOpDeviceCodeDeleter

    @Provides fun provideComSquareupOnlinestoreSettingsRunnersNoOpCheckoutLinkWorkflowRunner(): CheckoutLinkWorkflowRunner = NoOpCheckoutLinkWorkflowRunner

    @Provides fun provideComSquareupOnlinestoreSettingsRunnersNoOpOnlineCheckoutSettingsWorkflowRunner(): OnlineCheckoutSettingsWorkflowRunner = NoOpOnlineCheckoutSettingsWorkflowRunner

    @Provides fun provideComSquareupMessagesAppletLegacyRealMessagesAppletBootstrapScreenFactory(): MessagesAppletBootstrapScreenFactory = RealMessagesAppletBootstrapScreenFactory

    @Provides fun provideComSquareupMessagesAppletLegacyDisabledMessagesAppletDrawerEnablement(): MessagesAppletDrawerEnablement = DisabledMessagesAppletDrawerEnablement

    @Provides fun provideComSquareupMessagesUiConversationNoConversationEvents(): ConversationEvents = NoConversationEvents

    @Provides fun provideComSquareupQuickamountsSettingsRunnersNoOpQuickAmountsSettingsWorkflowRunner(): QuickAmountsSettingsWorkflowRunner = NoOpQuickAmountsSettingsWorkflowRunner

    @Provides fun provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerLinkAutoAdvanceStatus(): CashAppBuyerLinkAutoAdvanceStatus = PosNoOpCashAppBuyerLinkAutoAdvanceStatus

    @Provides fun provideComSquareupUiTimecardsWorkflowNoopTimecardsViewRegistry(): TimecardsViewRegistry = NoopTimecardsViewRegistry

    @Provides fun provideComSquareupUiTimecardsWorkflowNoopTimecardsWorkflow(): TimecardsWorkflow = NoopTimecardsWorkflow

    @Provides fun provideComSquareupTeammanagementAuthLockscreenNoopLockScreenViewRegistry(): LockScreenViewRegistry = NoopLockScreenViewRegistry

    @Provides fun provideComSquareupTeammanagementAuthLockscreenNoopLockScreenWorkflow(): LockScreenWorkflow = NoopLockScreenWorkflow

    @Provides fun provideComSquareupCommonToolbarLegacyRealToolbarDialogBootstrapScreenFactory(): ToolbarDialogBootstrapScreenFactory = RealToolbarDialogBootstrapScreenFactory

    @Provides fun provideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarter(): OrderTicketNameEntryStarter = NoOpOrderTicketNameEntryStarter

    @Provides fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyBuyerCartBannerFormatter(): LoyaltyBuyerCartBannerFormatter = NoopLoyaltyBuyerCartBannerFormatter

    @Provides fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltyFrontOfTransactionSetting(): LoyaltyFrontOfTransactionSetting = NoopLoyaltyFrontOfTransactionSetting

    @Provides fun provideComSquareupLoyaltycheckinImplNoopNoopLoyaltySellerCartBannerFormatter(): LoyaltySellerCartBannerFormatter = NoopLoyaltySellerCartBannerFormatter

    @Provides fun provideComSquareupMessagesUiConversationLegacyRealConversationBootstrapScreenFactory(): ConversationBootstrapScreenFactory = RealConversationBootstrapScreenFactory

    @ForScope(ActivityScope::class)
    @IntoSet
    @Provides fun provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutQrCodeTenderOptionFactoryMulti(): TenderOptionFactory = NoOpOnlineCheckoutQrCodeTenderOptionFactory

    /**
     * The two tender option factories are distinct objects, so the qualified set gets two elements
     * from this module. A set multibinding removes duplicates, so the same object added twice
     * would count once.
     */
    @ForScope(ActivityScope::class)
    @IntoSet
    @Provides fun provideComSquareupOnlinestoreCheckoutflowNoOpOnlineCheckoutTenderOptionFactoryMulti(): TenderOptionFactory = NoOpOnlineCheckoutTenderOptionFactory

    /**
     * This is unqualified, unlike the TenderOptionFactory entries, so it joins the plain
     * Set<PosViewBuilder>.
     */
    @IntoSet
    @Provides fun provideComSquareupBuyerLanguageRealBuyerLanguageSelectionViewBuilderMulti(): PosViewBuilder = RealBuyerLanguageSelectionViewBuilder
  }

  @Binds
  abstract fun bindComSquareupUiOnboardingRealOnboardingDiverter(realOnboardingDiverter: RealOnboardingDiverter): OnboardingDiverter

  /**
   * This contributes one element to Set<AddOnDeepLink> rather than binding AddOnDeepLink itself.
   * An injection point asking for a single AddOnDeepLink is not satisfied by it.
   */
  @IntoSet
  @Binds
  abstract fun bindComSquareupUiSettingsGiftcardsGiftCardAddOnSettingsDeepLinkMulti(giftCardAddOnSettingsDeepLink: GiftCardAddOnSettingsDeepLink): AddOnDeepLink

  @Binds
  abstract fun bindComSquareupUiSettingsLegacySettingsAppletConfiguration(legacySettingsAppletConfiguration: LegacySettingsAppletConfiguration): SettingsAppletConfiguration

  @Binds
  abstract fun bindComSquareupUiSettingsLegacySettingsAppletFactory(legacySettingsAppletFactory: LegacySettingsAppletFactory): SettingsAppletFactory

  @Binds
  abstract fun bindComSquareupUiSettingsLegacySettingsAppletScopeRunnerFactory(legacySettingsAppletScopeRunnerFactory: LegacySettingsAppletScopeRunnerFactory): SettingsAppletScopeRunnerFactory

  @Binds
  abstract fun bindComSquareupUiSettingsOrderticketsNoopOrderTicketsSettingsViewBuilder(noopOrderTicketsSettingsViewBuilder: NoopOrderTicketsSettingsViewBuilder): OrderTicketsSettingsViewBuilder

  @Binds
  abstract fun bindComSquareupUiSettingsOrderticketsNoopOrderTicketsWorkflow(noopOrderTicketsWorkflow: NoopOrderTicketsWorkflow): OrderTicketsWorkflow

  @Binds
  abstract fun bindComSquareupUiTimecardsWorkflowNoopTimecardsLauncher(noopTimecardsLauncher: NoopTimecardsLauncher): TimecardsLauncher

  @Binds
  abstract fun bindComSquareupUnitselectionNoopUnitSelectionViewBuilder(noopUnitSelectionViewBuilder: NoopUnitSelectionViewBuilder): UnitSelectionViewBuilder

  @Binds
  abstract fun bindComSquareupUnitselectionNoopUnitSelectionWorkflow(noopUnitSelectionWorkflow: NoopUnitSelectionWorkflow): UnitSelectionWorkflow
}
