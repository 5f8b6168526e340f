package anvil.module.com.squareup.invoices.anvil

import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.accessibility.AccessibilitySettings
import com.squareup.accessibility.NoOpAccessibilitySettings
import com.squareup.accessibility.PiiScrubbingAccessibilityDelegateProvider
import com.squareup.accessibility.RealAccessibilityScrubberSetup
import com.squareup.account.LogInResponseCache
import com.squareup.account.PendingPreferencesCache
import com.squareup.account.accountservice.AppAccountCache
import com.squareup.account.accountservice.RealAppAccountCache
import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.address.workflow.RealAddressViewBuilder
import com.squareup.address.workflow.RealAddressWorkflow
import com.squareup.address.workflow.RealStateListProvider
import com.squareup.address.workflow.StateListProvider
import com.squareup.analytics.AggregatedAnalyticsEnvironment
import com.squareup.analytics.Analytics
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.android.activity.ActivityListener
import com.squareup.android.activity.RealToastFactory
import com.squareup.android.util.RealResFactory
import com.squareup.android.util.ReleaseStrictModeRelaxer
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.authenticator.config.DeviceCodeLoginEnabled
import com.squareup.authenticator.config.SupportsDeviceCodeLogin
import com.squareup.authenticator.services.AuthenticationServiceEndpoint
import com.squareup.authenticator.services.RealAuthenticationServiceEndpoint
import com.squareup.authenticator.services.featureproxy.AccountsFeatureProxy
import com.squareup.authenticator.services.featureproxy.RealAccountsFeatureProxy
import com.squareup.authenticator.store.InMemoryReplacementSessionTokenCache
import com.squareup.authenticator.store.ReplacementSessionTokenCache
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.backgroundjob.RealBackgroundJobManager
import com.squareup.backgroundworker.BackgroundWorkManager
import com.squareup.backgroundworker.RealBackgroundWorkManager
import com.squareup.backgroundworker.RealWorkManagerProvider
import com.squareup.backgroundworker.WorkManagerProvider
import com.squareup.badbus.BadBus
import com.squareup.badbus.BadEventSink
import com.squareup.balance.analytics.BalanceAnalyticsLogger
import com.squareup.balance.analytics.RealBalanceAnalyticsLogger
import com.squareup.balance.asdefault.analytics.RealStoredBalanceAsDefaultAnalytics
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.balance.core.analytics.RealBizBankingAnalyticsLogger
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.checking.RealCheckingRebrand
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore
import com.squareup.balance.core.twofactorauth.datastore.ShowPrivateCardDataTwoFactorDataStore
import com.squareup.balance.core.twofactorauth.qualifiers.ShowPrivateCardDataTwoFactor
import com.squareup.balance.squarecard.disputes.data.RealSquareCardDisputesRepository
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputesRepository
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesRemoteDataStore
import com.squareup.balance.squarecard.notificationpreferences.RealNotificationPreferencesRemoteDataStore
import com.squareup.brandaudio.BrandAudioPlayer
import com.squareup.brandaudio.BrandAudioVolume
import com.squareup.brandaudio.RealBrandAudioPlayer
import com.squareup.brandaudio.RealBrandAudioVolume
import com.squareup.brandaudio.RealSinglePlayBrandAudioPlayer
import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import com.squareup.cardreader.CardreaderMessenger
import com.squareup.cardreader.LocalFirmwareUpdateBuilder
import com.squareup.cardreader.RealCardreaderMessenger
import com.squareup.cardreaders.EcrCustomTmsCache
import com.squareup.cardreaders.FirmwareUpdateWorkflowFactory
import com.squareup.cardreaders.NoOpEcrCustomTmsCache
import com.squareup.cardreaders.NoopLocalFirmwareUpdateBuilder
import com.squareup.cardreaders.NoopRemoteBackendFactory
import com.squareup.cardreaders.RealFirmwareUpdateWorkflowFactory
import com.squareup.cardreaders.RemoteBackendFactory
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.cardreaders.logging.ReaderMessageLogger
import com.squareup.cardreaders.logging.RealCardreadersEventLogger
import com.squareup.cardreaders.logging.RealReaderMessageLogger
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationController
import com.squareup.cdx.analytics.BarcodeScannerAnalyticsLogger
import com.squareup.cdx.analytics.CashDrawerAnalyticsLogger
import com.squareup.cdx.analytics.PrinterAnalyticsLogger
import com.squareup.cdx.analytics.RealBarcodeScannerAnalyticsLogger
import com.squareup.cdx.analytics.RealCashDrawerAnalyticsLogger
import com.squareup.cdx.analytics.RealPrinterAnalyticsLogger
import com.squareup.cdx.analytics.RealScaleAnalyticsLogger
import com.squareup.cdx.analytics.ScaleAnalyticsLogger
import com.squareup.cdx.payment.RealV2InPaymentState
import com.squareup.cdx.payment.V2InPaymentState
import com.squareup.checkdeposit.CheckDepositAvailability
import com.squareup.checkdeposit.NoopCheckDepositAvailability
import com.squareup.consent.ConsentBannerHistory
import com.squareup.consent.ConsentBannerStatus
import com.squareup.consent.ConsentConfiguration
import com.squareup.consent.IposReleaseConsentConfiguration
import com.squareup.consent.LatestConsentData
import com.squareup.consent.RealConsentBannerHistory
import com.squareup.consent.RealConsentBannerStatus
import com.squareup.consent.RealConsentInitializationStatus
import com.squareup.consent.RealConsentStatus
import com.squareup.consent.RealLatestConsentData
import com.squareup.consent.analytics.RealCdpEventFilterPolicy
import com.squareup.consent.analytics.RealEs1EventFilterPolicy
import com.squareup.consent.analytics.RealEs2EventFilterPolicy
import com.squareup.consent.analytics.RealStatefulConsentStatus
import com.squareup.consent.analytics.StatefulConsentStatus
import com.squareup.consent.internalanalytics.ConsentRequestsAnalytics
import com.squareup.consent.internalanalytics.RealConsentRequestsAnalytics
import com.squareup.consent.status.ConsentInitializationStatus
import com.squareup.consent.status.ConsentStatus
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.consent.thirdparty.ThirdPartyUiState
import com.squareup.consent.thirdparty.onetrust.OnetrustConsentSettingsUi
import com.squareup.crash.CrashMetadata
import com.squareup.crm.analytics.ContactSearchAnalytics
import com.squareup.crm.analytics.RealContactSearchAnalytics
import com.squareup.crm.profile.configuration.DefaultViewCustomerConfiguration
import com.squareup.crm.profile.configuration.ViewCustomerConfiguration
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.development.drawer.ContentViewInitializer
import com.squareup.development.drawer.DevDrawerDialogHelper
import com.squareup.development.drawer.DialogContentViewInitializer
import com.squareup.development.drawer.ReleaseContentViewInitializer
import com.squareup.development.drawer.ReleaseDevDrawerDialogHelper
import com.squareup.development.drawer.ReleaseDialogContentViewInitializer
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.deviceid.DeviceSerialProvider
import com.squareup.deviceid.RealDeviceIdProvider
import com.squareup.deviceid.RealDeviceSerialProvider
import com.squareup.experiments.CustomerTypeStatusNotifier
import com.squareup.experiments.Experiment
import com.squareup.experiments.ExperimentsConsent
import com.squareup.experiments.config.RealCustomerTypeStatusNotifier
import com.squareup.experiments.config.RealExperimentsConsent
import com.squareup.externalpayments.paywithsquarecash.buyerlink.PosNoOpCashAppBuyerPollingWorker
import com.squareup.externalpayments.paywithsquarecash.buyerlink.poll.CashAppBuyerPollingWorker
import com.squareup.externalpayments.paywithsquarecash.state.RealTransactionIdGenerator
import com.squareup.externalpayments.paywithsquarecash.state.TransactionIdGenerator
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.RealPeripheralEventTable
import com.squareup.firebase.versions.PlayServicesVersions
import com.squareup.firebase.versions.RealPlayServicesVersions
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.fullscreen.NoopFullScreenModeSwitcher
import com.squareup.giftcard.GiftCardBarcodeParser
import com.squareup.giftcard.GiftCardSettings
import com.squareup.giftcard.RealGiftCardBarcodeParser
import com.squareup.giftcard.RealGiftCardSettings
import com.squareup.hudtoaster.HudToaster
import com.squareup.hudtoaster.RealHudToaster
import com.squareup.identifiers.AppIdentifiers
import com.squareup.identifiers.ipos.ReleaseIposAppIdentifiers
import com.squareup.listpicker.ListPickerViewBuilder
import com.squareup.listpicker.ListPickerWorkflow
import com.squareup.listpicker.RealListPickerViewBuilder
import com.squareup.listpicker.RealListPickerWorkflow
import com.squareup.loader.LoaderWorkflowFactory
import com.squareup.loader.RealLoaderWorkflowFactory
import com.squareup.locale.LocaleChangedNotifier
import com.squareup.locale.RealLocaleChangedNotifier
import com.squareup.log.FeatureFlagsForLogs
import com.squareup.log.MaybeAccountFeatureFlagsForLogs
import com.squareup.messagebar.v2.MessageBarController
import com.squareup.messagebar.v2.MessageBarOnClickBroadcaster
import com.squareup.messagebar.v2.MessageBarViewRegistry
import com.squareup.messagebar.v2.RealMessageBarController
import com.squareup.messagebar.v2.RealMessageBarOnClickBroadcaster
import com.squareup.messagebar.v2.workflow.RealMessageBarViewRegistry
import com.squareup.money.MoneyFormatter
import com.squareup.navigation.log.FrameRenderingTracker
import com.squareup.navigation.log.RealFrameRenderingTracker
import com.squareup.navigation.log.ScreenNavigationLogger
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.noho.datepicker.RealNohoDatePickerDialogWorkflow
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import com.squareup.noho.timepicker.RealNohoTimePickerDialogWorkflow
import com.squareup.notifications.AutoCaptureNotifier
import com.squareup.notifications.AutoVoidNotifier
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.notifications.StoredPaymentNotifier
import com.squareup.onboardingv2.internal.navigator.RealStepNavigatorFactory
import com.squareup.onboardingv2.internal.navigator.StepNavigatorFactory
import com.squareup.onboardingv2.service.http.RealRequestSigner
import com.squareup.onboardingv2.service.http.RequestSigner
import com.squareup.onlinestore.NoOpCheckoutLinksConnectV2Repository
import com.squareup.onlinestore.NoOpCheckoutLinksRepository
import com.squareup.onlinestore.NoOpEcomItemSyncHelper
import com.squareup.onlinestore.NoOpOnlineStoreLimits
import com.squareup.onlinestore.NoOpShippingFeeLimits
import com.squareup.onlinestore.api.catalog.EcomItemSyncHelper
import com.squareup.onlinestore.limits.OnlineStoreLimits
import com.squareup.onlinestore.limits.ShippingFeeLimits
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository
import com.squareup.onlinestore.repository.CheckoutLinksRepository
import com.squareup.payment.AccountStatusStoreAndForwardEnabledSetting
import com.squareup.payment.AutoCaptureStatusBarNotifier
import com.squareup.payment.AutoVoidStatusBarNotifier
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.StoredPaymentStatusBarNotifier
import com.squareup.persistent.DefaultPersistentFactory
import com.squareup.persistent.PersistentFactory
import com.squareup.protos.common.Money
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.pushmessages.RealPushMessageDelegate
import com.squareup.qrcodegenerator.MemoryQrCodeCache
import com.squareup.qrcodegenerator.QrCodeCache
import com.squareup.qrcodegenerator.QrCodeGenerator
import com.squareup.qrcodegenerator.RealQrCodeGenerator
import com.squareup.queue.QueueService
import com.squareup.queue.QueueServiceStarter
import com.squareup.referrals.DoNotSendGenericNotificationExperiment
import com.squareup.reliablepush.ReliablePushImpl
import com.squareup.rootcontainer.AppRefreshCrashLogger
import com.squareup.rotation.NonSquareDeviceUserRotationSettings
import com.squareup.rotation.UserRotationSettings
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.engine.ProcessApplicationStateObserver
import com.squareup.sdk.reader2.payment.engine.RealPaymentEngine
import com.squareup.sdk.reader2.payment.ui.PaymentStatusViewRegistry
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.sdk.reader2.payment.ui.RealPaymentStatusViewRegistry
import com.squareup.sdk.reader2.payment.ui.RealPaymentUiWorkflow
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import com.squareup.sdk.reader2.services.payment.ConnectPaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.RealBase64Encoder
import com.squareup.securetouch.NoSecureTouchFeature
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.server.analytics.EventstreamFeatureSync
import com.squareup.settings.server.AccountStatusSettingsApiUrl
import com.squareup.settings.server.FeatureFlagFeatures
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.settings.server.RealAccountStatusSettingsApiUrl
import com.squareup.settings.server.RealMerchantLocationSettingsProvider
import com.squareup.shark.HeapAnalysisManualTrigger
import com.squareup.shark.RealHeapAnalysisManualTrigger
import com.squareup.shark.RealProcessInfo
import com.squareup.singlesignon.NoopSingleSignOn
import com.squareup.singlesignon.SingleSignOn
import com.squareup.systempermissions.RealSystemPermissionsChecker
import com.squareup.systempermissions.SystemPermissionsChecker
import com.squareup.text.Formatter
import com.squareup.text.PhoneNumberHelper
import com.squareup.text.PhoneNumberHelperFactory
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.PhoneNumberScrubberFactory
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.text.durationformatter.LongDurationFormatter
import com.squareup.text.durationformatter.ShortDuration
import com.squareup.text.durationformatter.ShortDurationFormatter
import com.squareup.text.phone.number.DefaultPhoneNumberHelper
import com.squareup.text.phone.number.RealPhoneNumberHelperFactory
import com.squareup.text.scrubber.RealPhoneNumberScrubber
import com.squareup.text.scrubber.RealPhoneNumberScrubberFactory
import com.squareup.tmn.RealTmnTimings
import com.squareup.tmn.TmnTimings
import com.squareup.ui.buyer.PaymentIncompleteStatusBarNotifier
import com.squareup.ui.component.ComponentFactory
import com.squareup.ui.component.PosComponentFactory
import com.squareup.ui.login.LoginActionBus
import com.squareup.ui.login.PreferenceTrustedDeviceDetailsStore
import com.squareup.ui.login.RealLoginActionBus
import com.squareup.ui.login.TrustedDeviceDetailsStore
import com.squareup.user.MerchantAccountStatusCountryCodeProvider
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Device
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.ResFactory
import com.squareup.util.StrictModeRelaxer
import com.squareup.util.ToastFactory
import com.squareup.utilities.ui.RealDevice
import com.squareup.wavpool.swipe.RealVolumeControl
import com.squareup.wavpool.swipe.VolumeControl
import com.squareup.x2.BadMaybeSquareDeviceCheck
import com.squareup.x2.NonSquareDevice

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import leakcanary.ProcessInfo

import mortar.Scoped

@Module
@ContributesTo(AppScope::class)
abstract class IposAnvilAppModuleAnvilModule {

  @Binds abstract fun bindComSquareupAccessibilityNoOpAccessibilitySettings(bind: NoOpAccessibilitySettings): AccessibilitySettings
  @Binds abstract fun bindComSquareupAccessibilityRealAccessibilityScrubberSetup(bind: RealAccessibilityScrubberSetup): AccessibilityScrubberSetup
  @Binds abstract fun bindComSquareupAccountPendingPreferencesCache(bind: PendingPreferencesCache): LogInResponseCache
  @Binds abstract fun bindComSquareupAddressWorkflowRealAddressViewBuilder(bind: RealAddressViewBuilder): AddressViewBuilder
  @Binds abstract fun bindComSquareupAddressWorkflowRealAddressWorkflow(bind: RealAddressWorkflow): AddressWorkflow
  @Binds abstract fun bindComSquareupAddressWorkflowRealStateListProvider(bind: RealStateListProvider): StateListProvider
  @Binds abstract fun bindComSquareupAnalyticsEventStreamAnalytics(bind: EventStreamAnalytics): Analytics
  @Binds abstract fun bindComSquareupAndroidActivityActivityListener(bind: ActivityListener): ForegroundActivityProvider
  @Binds abstract fun bindComSquareupAndroidActivityRealToastFactory(bind: RealToastFactory): ToastFactory
  @Binds abstract fun bindComSquareupAndroidUtilRealResFactory(bind: RealResFactory): ResFactory
  @Binds abstract fun bindComSquareupAndroidUtilReleaseStrictModeRelaxer(bind: ReleaseStrictModeRelaxer): StrictModeRelaxer
  @Binds abstract fun bindComSquareupAuthenticatorServicesFeatureproxyRealAccountsFeatureProxy(bind: RealAccountsFeatureProxy): AccountsFeatureProxy
  @Binds @IntoSet @ForScope(AppScope::class) abstract fun bindComSquareupAuthenticatorServicesFeatureproxyRealAccountsFeatureProxyMulti(bind: RealAccountsFeatureProxy): Scoped
  @Binds abstract fun bindComSquareupAuthenticatorServicesRealAuthenticationServiceEndpoint(bind: RealAuthenticationServiceEndpoint): AuthenticationServiceEndpoint
  @Binds internal abstract fun bindComSquareupAuthenticatorStoreInMemoryReplacementSessionTokenCache(bind: InMemoryReplacementSessionTokenCache): ReplacementSessionTokenCache
  @Binds abstract fun bindComSquareupBackgroundworkerRealBackgroundWorkManager(bind: RealBackgroundWorkManager): BackgroundWorkManager
  @Binds abstract fun bindComSquareupBackgroundworkerRealWorkManagerProvider(bind: RealWorkManagerProvider): WorkManagerProvider
  @Binds abstract fun bindComSquareupBalanceAnalyticsRealBalanceAnalyticsLogger(bind: RealBalanceAnalyticsLogger): BalanceAnalyticsLogger
  @Binds abstract fun bindComSquareupBalanceAsdefaultAnalyticsRealStoredBalanceAsDefaultAnalytics(bind: RealStoredBalanceAsDefaultAnalytics): StoredBalanceAsDefaultAnalytics
  @Binds abstract fun bindComSquareupBalanceCoreAnalyticsRealBizBankingAnalyticsLogger(bind: RealBizBankingAnalyticsLogger): BizBankAnalyticsLogger
  @Binds abstract fun bindComSquareupBalanceCoreCheckingRealCheckingRebrand(bind: RealCheckingRebrand): CheckingRebrand
  @Binds @ShowPrivateCardDataTwoFactor abstract fun bindComSquareupBalanceCoreTwofactorauthDatastoreShowPrivateCardDataTwoFactorDataStore(bind: ShowPrivateCardDataTwoFactorDataStore): BalanceTwoFactorDataStore
  @Binds abstract fun bindComSquareupBalanceSquarecardDisputesDataRealSquareCardDisputesRepository(bind: RealSquareCardDisputesRepository): SquareCardDisputesRepository
  @Binds abstract fun bindComSquareupBalanceSquarecardNotificationpreferencesRealNotificationPreferencesRemoteDataStore(bind: RealNotificationPreferencesRemoteDataStore): NotificationPreferencesRemoteDataStore
  @Binds abstract fun bindComSquareupBrandaudioRealBrandAudioPlayer(bind: RealBrandAudioPlayer): BrandAudioPlayer
  @Binds abstract fun bindComSquareupBrandaudioRealBrandAudioVolume(bind: RealBrandAudioVolume): BrandAudioVolume
  @Binds abstract fun bindComSquareupBrandaudioRealSinglePlayBrandAudioPlayer(bind: RealSinglePlayBrandAudioPlayer): SinglePlayBrandAudioPlayer
  @Binds abstract fun bindComSquareupCardreaderRealCardreaderMessenger(bind: RealCardreaderMessenger): CardreaderMessenger
  @Binds abstract fun bindComSquareupCardreadersLoggingRealCardreadersEventLogger(bind: RealCardreadersEventLogger): CardreadersEventLogger
  @Binds internal abstract fun bindComSquareupCardreadersLoggingRealReaderMessageLogger(bind: RealReaderMessageLogger): ReaderMessageLogger
  @Binds internal abstract fun bindComSquareupCardreadersNoopRemoteBackendFactory(bind: NoopRemoteBackendFactory): RemoteBackendFactory
  @Binds internal abstract fun bindComSquareupCardreadersRealFirmwareUpdateWorkflowFactory(bind: RealFirmwareUpdateWorkflowFactory): FirmwareUpdateWorkflowFactory
  @Binds abstract fun bindComSquareupCatalogapiUseFeatureFlagCatalogIntegrationController(bind: UseFeatureFlagCatalogIntegrationController): CatalogIntegrationController
  @Binds abstract fun bindComSquareupCdxAnalyticsRealBarcodeScannerAnalyticsLogger(bind: RealBarcodeScannerAnalyticsLogger): BarcodeScannerAnalyticsLogger
  @Binds abstract fun bindComSquareupCdxAnalyticsRealCashDrawerAnalyticsLogger(bind: RealCashDrawerAnalyticsLogger): CashDrawerAnalyticsLogger
  @Binds abstract fun bindComSquareupCdxAnalyticsRealPrinterAnalyticsLogger(bind: RealPrinterAnalyticsLogger): PrinterAnalyticsLogger
  @Binds internal abstract fun bindComSquareupCdxAnalyticsRealScaleAnalyticsLogger(bind: RealScaleAnalyticsLogger): ScaleAnalyticsLogger
  @Binds abstract fun bindComSquareupCdxPaymentRealV2InPaymentState(bind: RealV2InPaymentState): V2InPaymentState
  @Binds abstract fun bindComSquareupCheckdepositNoopCheckDepositAvailability(bind: NoopCheckDepositAvailability): CheckDepositAvailability
  @Binds abstract fun bindComSquareupConsentAnalyticsRealCdpEventFilterPolicy(bind: RealCdpEventFilterPolicy): CdpEventFilterPolicy
  @Binds abstract fun bindComSquareupConsentAnalyticsRealEs1EventFilterPolicy(bind: RealEs1EventFilterPolicy): Es1EventFilterPolicy
  @Binds abstract fun bindComSquareupConsentAnalyticsRealEs2EventFilterPolicy(bind: RealEs2EventFilterPolicy): Es2EventFilterPolicy
  @Binds internal abstract fun bindComSquareupConsentAnalyticsRealStatefulConsentStatus(bind: RealStatefulConsentStatus): StatefulConsentStatus
  /**
   * This follows the same pattern as RealAccountsFeatureProxy. RealStatefulConsentStatus is both
   * the StatefulConsentStatus binding and a member of the qualified Set<Scoped>. The two share
   * state only when the class carries its own scope.
   */
  @Binds @IntoSet @ForScope(AppScope::class) internal abstract fun bindComSquareupConsentAnalyticsRealStatefulConsentStatusMulti(bind: RealStatefulConsentStatus): Scoped
  @Binds internal abstract fun bindComSquareupConsentInternalanalyticsRealConsentRequestsAnalytics(bind: RealConsentRequestsAnalytics): ConsentRequestsAnalytics
  @Binds abstract fun bindComSquareupConsentRealConsentBannerHistory(bind: RealConsentBannerHistory): ConsentBannerHistory
  @Binds abstract fun bindComSquareupConsentRealConsentBannerStatus(bind: RealConsentBannerStatus): ConsentBannerStatus
  @Binds abstract fun bindComSquareupConsentRealConsentInitializationStatus(bind: RealConsentInitializationStatus): ConsentInitializationStatus
  /**
   * RealConsentInitializationStatus is bound twice as well, once as ConsentInitializationStatus
   * and once into the qualified Set<Scoped>. The same single-instance rule applies.
   */
  @Binds @IntoSet @ForScope(AppScope::class) abstract fun bindComSquareupConsentRealConsentInitializationStatusMulti(bind: RealConsentInitializationStatus): Scoped
  @Binds abstract fun bindComSquareupConsentRealConsentStatus(bind: RealConsentStatus): ConsentStatus
  @Binds abstract fun bindComSquareupConsentRealLatestConsentData(bind: RealLatestConsentData): LatestConsentData
  @Binds abstract fun bindComSquareupConsentThirdpartyOnetrustOnetrustConsentSettingsUi(bind: OnetrustConsentSettingsUi): ThirdPartyUiState
  @Binds abstract fun bindComSquareupCrmAnalyticsRealContactSearchAnalytics(bind: RealContactSearchAnalytics): ContactSearchAnalytics
  @Binds internal abstract fun bindComSquareupDeviceidRealDeviceIdProvider(bind: RealDeviceIdProvider): DeviceIdProvider
  @Binds internal abstract fun bindComSquareupDeviceidRealDeviceSerialProvider(bind: RealDeviceSerialProvider): DeviceSerialProvider
  @Binds abstract fun bindComSquareupExperimentsConfigRealCustomerTypeStatusNotifier(bind: RealCustomerTypeStatusNotifier): CustomerTypeStatusNotifier
  @Binds abstract fun bindComSquareupExperimentsConfigRealExperimentsConsent(bind: RealExperimentsConsent): ExperimentsConsent
  /**
   * RealExperimentsConsent is bound twice as well, as ExperimentsConsent and into the qualified
   * Set<Scoped>. Both resolve to one object only if the class itself is scoped.
   */
  @Binds @IntoSet @ForScope(AppScope::class) abstract fun bindComSquareupExperimentsConfigRealExperimentsConsentMulti(bind: RealExperimentsConsent): Scoped
  @Binds abstract fun bindComSquareupExternalpaymentsPaywithsquarecashStateRealTransactionIdGenerator(bind: RealTransactionIdGenerator): TransactionIdGenerator
  @Binds abstract fun bindComSquareupFeaturesConnectedPeripheralMonitoringRealPeripheralEventTable(bind: RealPeripheralEventTable): PeripheralEventTable
  @Binds abstract fun bindComSquareupFirebaseVersionsRealPlayServicesVersions(bind: RealPlayServicesVersions): PlayServicesVersions
  @Binds abstract fun bindComSquareupGiftcardRealGiftCardBarcodeParser(bind: RealGiftCardBarcodeParser): GiftCardBarcodeParser
  @Binds abstract fun bindComSquareupGiftcardRealGiftCardSettings(bind: RealGiftCardSettings): GiftCardSettings
  @Binds abstract fun bindComSquareupHudtoasterRealHudToaster(bind: RealHudToaster): HudToaster
  @Binds abstract fun bindComSquareupIdentifiersIposReleaseIposAppIdentifiers(bind: ReleaseIposAppIdentifiers): AppIdentifiers
  @Binds abstract fun bindComSquareupListpickerRealListPickerViewBuilder(bind: RealListPickerViewBuilder): ListPickerViewBuilder
  @Binds abstract fun bindComSquareupLoaderRealLoaderWorkflowFactory(bind: RealLoaderWorkflowFactory): LoaderWorkflowFactory
  @Binds abstract fun bindComSquareupLocaleRealLocaleChangedNotifier(bind: RealLocaleChangedNotifier): LocaleChangedNotifier
  @Binds abstract fun bindComSquareupLogMaybeAccountFeatureFlagsForLogs(bind: MaybeAccountFeatureFlagsForLogs): FeatureFlagsForLogs
  @Binds abstract fun bindComSquareupMessagebarV2RealMessageBarController(bind: RealMessageBarController): MessageBarController
  @Binds abstract fun bindComSquareupMessagebarV2RealMessageBarOnClickBroadcaster(bind: RealMessageBarOnClickBroadcaster): MessageBarOnClickBroadcaster
  @Binds abstract fun bindComSquareupNavigationLogRealFrameRenderingTracker(bind: RealFrameRenderingTracker): FrameRenderingTracker
  @Binds @IntoSet @ForScope(AppScope::class) abstract fun bindComSquareupNavigationLogScreenNavigationLoggerMulti(bind: ScreenNavigationLogger): Scoped
  @Binds internal abstract fun bindComSquareupOnboardingv2InternalNavigatorRealStepNavigatorFactory(bind: RealStepNavigatorFactory): StepNavigatorFactory
  @Binds abstract fun bindComSquareupOnboardingv2ServiceHttpRealRequestSigner(bind: RealRequestSigner): RequestSigner
  @Binds abstract fun bindComSquareupOnlinestoreNoOpCheckoutLinksConnectV2Repository(bind: NoOpCheckoutLinksConnectV2Repository): CheckoutLinksConnectV2Repository
  @Binds abstract fun bindComSquareupOnlinestoreNoOpCheckoutLinksRepository(bind: NoOpCheckoutLinksRepository): CheckoutLinksRepository
  @Binds abstract fun bindComSquareupOnlinestoreNoOpEcomItemSyncHelper(bind: NoOpEcomItemSyncHelper): EcomItemSyncHelper
  @Binds abstract fun bindComSquareupOnlinestoreNoOpOnlineStoreLimits(bind: NoOpOnlineStoreLimits): OnlineStoreLimits
  @Binds abstract fun bindComSquareupPaymentAccountStatusStoreAndForwardEnabledSetting(bind: AccountStatusStoreAndForwardEnabledSetting): StoreAndForwardEnabledSetting
  @Binds abstract fun bindComSquareupPaymentAutoCaptureStatusBarNotifier(bind: AutoCaptureStatusBarNotifier): AutoCaptureNotifier
  @Binds abstract fun bindComSquareupPaymentAutoVoidStatusBarNotifier(bind: AutoVoidStatusBarNotifier): AutoVoidNotifier
  @Binds abstract fun bindComSquareupPaymentStoredPaymentStatusBarNotifier(bind: StoredPaymentStatusBarNotifier): StoredPaymentNotifier
  @Binds abstract fun bindComSquareupPushmessagesRealPushMessageDelegate(bind: RealPushMessageDelegate): PushMessageDelegate
  @Binds abstract fun bindComSquareupQrcodegeneratorMemoryQrCodeCache(bind: MemoryQrCodeCache): QrCodeCache
  @Binds abstract fun bindComSquareupQrcodegeneratorRealQrCodeGenerator(bind: RealQrCodeGenerator): QrCodeGenerator
  @Binds @IntoSet @ForScope(AppScope::class) abstract fun bindComSquareupReliablepushReliablePushImplMulti(bind: ReliablePushImpl): Scoped
  @Binds @IntoSet abstract fun bindComSquareupRootcontainerAppRefreshCrashLoggerMulti(bind: AppRefreshCrashLogger): CrashMetadata.Client
  @Binds abstract fun bindComSquareupRotationNonSquareDeviceUserRotationSettings(bind: NonSquareDeviceUserRotationSettings): UserRotationSettings
  @Binds abstract fun bindComSquareupSdkReader2PaymentEngineProcessApplicationStateObserver(bind: ProcessApplicationStateObserver): ApplicationStateObserver
  @Binds internal abstract fun bindComSquareupSdkReader2PaymentEngineRealPaymentEngine(bind: RealPaymentEngine): PaymentEngine
  @Binds abstract fun bindComSquareupSdkReader2PaymentUiRealPaymentStatusViewRegistry(bind: RealPaymentStatusViewRegistry): PaymentStatusViewRegistry
  @Binds abstract fun bindComSquareupSdkReader2PaymentUiRealPaymentUiWorkflow(bind: RealPaymentUiWorkflow): PaymentUiWorkflow
  @Binds internal abstract fun bindComSquareupSdkReader2ServicesPaymentConnectPaymentServiceMessenger(bind: ConnectPaymentServiceMessenger): PaymentServiceMessenger
  @Binds abstract fun bindComSquareupSdkReader2ServicesPaymentRealBase64Encoder(bind: RealBase64Encoder): Base64Encoder
  @Binds abstract fun bindComSquareupSecuretouchNoSecureTouchFeature(bind: NoSecureTouchFeature): SecureTouchFeature
  @Binds @IntoSet @ForScope(AppScope::class) abstract fun bindComSquareupServerAnalyticsEventstreamFeatureSyncMulti(bind: EventstreamFeatureSync): Scoped
  @Binds @IntoSet abstract fun bindComSquareupSettingsServerFeatureFlagFeaturesMulti(bind: FeatureFlagFeatures): CrashMetadata.Client
  @Binds abstract fun bindComSquareupSettingsServerRealAccountStatusSettingsApiUrl(bind: RealAccountStatusSettingsApiUrl): AccountStatusSettingsApiUrl
  @Binds abstract fun bindComSquareupSettingsServerRealMerchantLocationSettingsProvider(bind: RealMerchantLocationSettingsProvider): MerchantLocationSettingsProvider
  @Binds abstract fun bindComSquareupSharkRealHeapAnalysisManualTrigger(bind: RealHeapAnalysisManualTrigger): HeapAnalysisManualTrigger
  /**
   * ProcessInfo comes from LeakCanary rather than an app package. Binding it here supplies
   * RealProcessInfo to anything in the AppScope graph that injects that library type.
   */
  @Binds abstract fun bindComSquareupSharkRealProcessInfo(bind: RealProcessInfo): ProcessInfo
  @Binds abstract fun bindComSquareupSinglesignonNoopSingleSignOn(bind: NoopSingleSignOn): SingleSignOn
  @Binds abstract fun bindComSquareupSystempermissionsRealSystemPermissionsChecker(bind: RealSystemPermissionsChecker): SystemPermissionsChecker
  @Binds @LongDuration internal abstract fun bindComSquareupTextDurationformatterLongDurationFormatter(bind: LongDurationFormatter): DurationFormatter
  @Binds @ShortDuration internal abstract fun bindComSquareupTextDurationformatterShortDurationFormatter(bind: ShortDurationFormatter): DurationFormatter
  @Binds abstract fun bindComSquareupTextPhoneNumberDefaultPhoneNumberHelper(bind: DefaultPhoneNumberHelper): PhoneNumberHelper
  @Binds abstract fun bindComSquareupTextPhoneNumberRealPhoneNumberHelperFactory(bind: RealPhoneNumberHelperFactory): PhoneNumberHelperFactory
  @Binds abstract fun bindComSquareupTextScrubberRealPhoneNumberScrubber(bind: RealPhoneNumberScrubber): PhoneNumberScrubber
  @Binds abstract fun bindComSquareupTextScrubberRealPhoneNumberScrubberFactory(bind: RealPhoneNumberScrubberFactory): PhoneNumberScrubberFactory
  @Binds abstract fun bindComSquareupTmnRealTmnTimings(bind: RealTmnTimings): TmnTimings
  @Binds abstract fun bindComSquareupUiBuyerPaymentIncompleteStatusBarNotifier(bind: PaymentIncompleteStatusBarNotifier): PaymentIncompleteNotifier
  @Binds abstract fun bindComSquareupUiComponentPosComponentFactory(bind: PosComponentFactory): ComponentFactory
  @Binds internal abstract fun bindComSquareupUiLoginPreferenceTrustedDeviceDetailsStore(bind: PreferenceTrustedDeviceDetailsStore): TrustedDeviceDetailsStore
  @Binds abstract fun bindComSquareupUiLoginRealLoginActionBus(bind: RealLoginActionBus): LoginActionBus
  @Binds abstract fun bindComSquareupUtilitiesUiRealDevice(bind: RealDevice): Device
  @Binds abstract fun bindComSquareupWavpoolSwipeRealVolumeControl(bind: RealVolumeControl): VolumeControl
  @Binds abstract fun bindComSquareupSettingsServerFeatureFlagFeatures(bind: FeatureFlagFeatures): Features
  @Binds abstract fun bindComSquareupPersistentDefaultPersistentFactory(bind: DefaultPersistentFactory): PersistentFactory
  @Binds abstract fun bindComSquareupQueueQueueServiceStarter(bind: QueueService.Starter): QueueServiceStarter
  @Binds abstract fun bindComSquareupMoneyMoneyFormatter(bind: MoneyFormatter): Formatter<Money>
  @Binds abstract fun bindComSquareupBadbusBadBus(bind: BadBus): BadEventSink
  @Binds @SingleIn(AppScope::class) abstract fun bindComSquareupBackgroundjobRealBackgroundJobManager(bind: RealBackgroundJobManager): BackgroundJobManager
  @Binds abstract fun bindComSquareupUserMerchantAccountStatusCountryCodeProvider(bind: MerchantAccountStatusCountryCodeProvider): MerchantCountryCodeProvider
  @Binds abstract fun bindComSquareupAnalyticsAggregatedAnalyticsEnvironment(bind: AggregatedAnalyticsEnvironment): AnalyticsEnvironment
  @Binds abstract fun bindComSquareupAccountAccountserviceRealAppAccountCache(bind: RealAppAccountCache): AppAccountCache
  
  companion object {
    @Provides fun provideComSquareupOnlinestoreNoOpShippingFeeLimits(): ShippingFeeLimits = NoOpShippingFeeLimits
    @Provides fun provideComSquareupListpickerRealListPickerWorkflow(): ListPickerWorkflow = RealListPickerWorkflow
    @Provides fun provideComSquareupConsentIposReleaseConsentConfiguration(): ConsentConfiguration = IposReleaseConsentConfiguration
    @Provides fun provideComSquareupX2NonSquareDevice(): BadMaybeSquareDeviceCheck = NonSquareDevice
    @Provides fun provideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProvider(): AccessibilityDelegateProvider = PiiScrubbingAccessibilityDelegateProvider
    @Provides fun provideComSquareupCardreadersNoOpEcrCustomTmsCache(): EcrCustomTmsCache = NoOpEcrCustomTmsCache
    @Provides fun provideComSquareupCardreadersNoopLocalFirmwareUpdateBuilder(): LocalFirmwareUpdateBuilder = NoopLocalFirmwareUpdateBuilder
    @Provides fun provideComSquareupFullscreenNoopFullScreenModeSwitcher(): FullScreenModeSwitcher = NoopFullScreenModeSwitcher
    @Provides fun provideComSquareupDevelopmentDrawerReleaseContentViewInitializer(): ContentViewInitializer = ReleaseContentViewInitializer
    @Provides fun provideComSquareupDevelopmentDrawerReleaseDevDrawerDialogHelper(): DevDrawerDialogHelper = ReleaseDevDrawerDialogHelper
    @Provides fun provideComSquareupDevelopmentDrawerReleaseDialogContentViewInitializer(): DialogContentViewInitializer = ReleaseDialogContentViewInitializer
    @Provides fun provideComSquareupAuthenticatorConfigDeviceCodeLoginEnabled(): SupportsDeviceCodeLogin = DeviceCodeLoginEnabled
    @Provides fun provideComSquareupNohoTimepickerRealNohoTimePickerDialogWorkflow(): NohoTimePickerDialogWorkflow = RealNohoTimePickerDialogWorkflow
    @Provides fun provideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflow(): NohoDatePickerDialogWorkflow = RealNohoDatePickerDialogWorkflow
    @Provides fun provideComSquareupExternalpaymentsPaywithsquarecashBuyerlinkPosNoOpCashAppBuyerPollingWorker(): CashAppBuyerPollingWorker = PosNoOpCashAppBuyerPollingWorker
    @Provides fun provideComSquareupMessagebarV2WorkflowRealMessageBarViewRegistry(): MessageBarViewRegistry = RealMessageBarViewRegistry
    @Provides fun provideComSquareupCrmProfileConfigurationDefaultViewCustomerConfiguration(): ViewCustomerConfiguration = DefaultViewCustomerConfiguration
    @Provides @IntoSet fun provideComSquareupReferralsDoNotSendGenericNotificationExperimentMulti(): Experiment = DoNotSendGenericNotificationExperiment
  }
}
