/*
 * Gathers the application-wide dependency bindings into one Dagger module for AppScope. A
 * component that installs it gets every binding from the listed modules, plus those contributed to
 * AppScope elsewhere. The class holds no bindings of its own, and no data or control passes
 * through it at run time; its only effect is on how the dependency graph is assembled when the
 * build runs. The listed modules cover analytics, card readers, Bluetooth, consent, encryption,
 * connectivity, push messaging, onboarding, team authentication and many server service
 * interfaces. The order of the list has no effect, and a module reached more than once is
 * installed once.
 */
package com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilAppModuleAnvilModule
import anvil.register.service.com.squareup.api.multipassauth.MultipassServiceModule
import anvil.register.service.com.squareup.authenticator.services.AuthenticationServiceModule
import anvil.register.service.com.squareup.authenticator.services.PasswordServiceModule
import anvil.register.service.com.squareup.authenticator.services.SessionServiceModule
import anvil.register.service.com.squareup.authenticator.services.featureproxy.AccountsFeatureProxyServiceModule
import anvil.register.service.com.squareup.balance.core.server.accountandrouting.AccountAndRoutingServiceModule
import anvil.register.service.com.squareup.balance.core.server.bizbank.BizbankServiceModule
import anvil.register.service.com.squareup.balance.core.server.kyb.KybServiceModule
import anvil.register.service.com.squareup.balance.core.server.transfers.TransfersServiceModule
import anvil.register.service.com.squareup.capital.flexloan.CapitalServiceModule
import anvil.register.service.com.squareup.crm.services.CustomerWorkflowServiceModule
import anvil.register.service.com.squareup.crm.services.DialogueServiceModule
import anvil.register.service.com.squareup.crm.services.RolodexServiceModule
import anvil.register.service.com.squareup.debitcard.LinkDebitCardServiceModule
import anvil.register.service.com.squareup.merchantprofile.MerchantProfileServiceModule
import anvil.register.service.com.squareup.messages.MessagesServiceModule
import anvil.register.service.com.squareup.qrcodegenerator.service.SquareQrCodeServiceModule
import anvil.register.service.com.squareup.reliablepush.ReliablePushServiceModule
import anvil.register.service.com.squareup.server.account.AccountServiceModule
import anvil.register.service.com.squareup.server.account.LogoutServiceModule
import anvil.register.service.com.squareup.server.accountstatus.AccountStatusServiceModule
import anvil.register.service.com.squareup.server.address.AddressServiceModule
import anvil.register.service.com.squareup.server.shipping.ShippingAddressServiceModule
import anvil.register.service.com.squareup.tickets.service.TicketIdentifierServiceModule

import com.squareup.account.SessionIdProviderReleaseModule
import com.squareup.analytics.AnalyticsModule
import com.squareup.android.activity.ActivityListenerModule
import com.squareup.anvil.annotations.compat.MergeModules
import com.squareup.authenticator.services.featureproxy.UnauthenticatedFeatureFlagsModule
import com.squareup.backgroundworker.BackgroundWorkModule
import com.squareup.balance.activity.BalanceActivityPicassoReleaseModule
import com.squareup.balance.activity.service.BalanceActivityServiceReleaseModule
import com.squareup.balance.asdefault.service.StoredBalanceAsDefaultServiceReleaseModule
import com.squareup.balance.savings.service.SavingsServiceReleaseModule
import com.squareup.balance.squarecard.customization.FontsServiceReleaseModule
import com.squareup.balance.squarecard.customization.SquareCardCustomizationModule
import com.squareup.balance.squarecard.disputes.service.SquareCardDisputesServiceReleaseModule
import com.squareup.banklinking.BankAccountServiceReleaseModule
import com.squareup.btscan.BluetoothModule
import com.squareup.btscan.BluetoothUtilsModule
import com.squareup.btscan.ReleaseBluetoothModule
import com.squareup.cardreader.CardreaderServicesModule
import com.squareup.cardreader.ExternalCardReaderDiscoveryModule
import com.squareup.cardreader.FelicaServiceReleaseModule
import com.squareup.cardreader.RealCardreaderServiceModule
import com.squareup.cardreader.ReleaseCardReaderCompleteModule
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.cdphelper.CdpHelperModule
import com.squareup.cdphelper.ReleaseCdpHelperModule
import com.squareup.cdx.cardreaders.CardreadersLegacyAppModule
import com.squareup.cdx.cardreaders.CardreadersModule
import com.squareup.cdx.cardreaders.CardreadersRemoteReaderModule
import com.squareup.cdx.cardreaders.ExternalModule
import com.squareup.cdx.cardreaders.ExternalReleaseModule
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule
import com.squareup.checkoutflow.core.receipt.services.ReleasePaymentReceiptServiceModule
import com.squareup.checkoutflow.core.services.CheckoutFlowServiceModule
import com.squareup.checkoutflow.core.signature.services.ReleasePaymentSignatureServiceModule
import com.squareup.common.application.NotReaderSdkModule
import com.squareup.connectivity.ConnectivityReleaseModule
import com.squareup.connectivity.check.ConnectivityCheckReleaseModule
import com.squareup.consent.CommonConsentModule
import com.squareup.consent.ConsentFeatureFlagsModule
import com.squareup.consent.ConsentFeatureServiceModule
import com.squareup.consent.OnetrustModule
import com.squareup.consent.ReleaseThirdPartyConsentModule
import com.squareup.consent.ReleaseThirdPartyConsentUiModule
import com.squareup.contracts.ContractsModule
import com.squareup.dagger.AppScope
import com.squareup.drmid.DrmIdModule
import com.squareup.drmid.DrmIdStateModule
import com.squareup.encryption.AesGcmKeyStoreEncryptorModule
import com.squareup.encryption.RealHieroglyphServiceModule
import com.squareup.experiments.config.ExperimentsConfigCommonModule
import com.squareup.experiments.config.ExperimentsConfigReleaseModule
import com.squareup.externalpayments.paywithsquarecash.PushPaymentServiceReleaseModule
import com.squareup.firebase.fcm.FcmModule
import com.squareup.firebase.fcm.FcmPushServiceAvailabilityModule
import com.squareup.gatekeeper.AppGatekeepersModule
import com.squareup.gson.GsonModule
import com.squareup.intents.IntentsModule
import com.squareup.invoices.analytics.InvoicesCdpModule
import com.squareup.messages.MessagesCdpModule
import com.squareup.messages.ui.createcoupon.CreateCouponWorkflowModule
import com.squareup.ms.ReleaseMinesweeperModule
import com.squareup.ms.SharedMinesweeperModule
import com.squareup.nfcutils.NfcUtilsModule
import com.squareup.onboardinganalytics.OnboardingCdpClientModule
import com.squareup.onboardingv2.service.OnboardingHttpModule
import com.squareup.onboardingv2.service.OnboardingRetrofitModule
import com.squareup.onboardingv2.service.OnboardingServiceReleaseModule
import com.squareup.perf.PerfModule
import com.squareup.perf.PosPerfModule
import com.squareup.permissions.analytics.TeamManagementCdpModule
import com.squareup.pushmessages.PushMessageModule
import com.squareup.pushmessages.register.RegisterPushNotificationServiceModule
import com.squareup.pushmessages.register.RegisterPushNotificationServiceReleaseModule
import com.squareup.safetynet.SafetyNetClientModule
import com.squareup.sdk.orders.converter.OrderConverterAnalyticsApiModule
import com.squareup.server.analytics.EventStreamModule
import com.squareup.server.analytics.EventStreamProdServiceModule
import com.squareup.server.tenders.ReleaseBillsTenderServicesAppModule
import com.squareup.shark.HeapAnalysisModule
import com.squareup.teammanagement.auth.DefaultTeamMemberAuthModule
import com.squareup.teammanagement.auth.service.TeamMemberAuthServiceMainModule
import com.squareup.teammanagement.auth.service.TeamMemberAuthServiceReleaseModule
import com.squareup.ui.login.analytics.AuthenticatorCdpModule
import com.squareup.account.LegacyAuthenticatorModule
import com.squareup.accountstatus.AccountStatusModule
import com.squareup.android.util.PosBuildModule
import com.squareup.http.useragent.UserAgentModule
import com.squareup.settings.server.EmailSupportLedgerModule
import dagger.Module
import com.squareup.analytics.event.PosCdpClientModule
import com.squareup.ecomservices.server.ShippingLabelRetrofitModule
import com.squareup.ui.orderhub.OrderManagerUtilModule

/**
 * MergeModules folds every module contributed to AppScope into this module's includes, next to the
 * explicit list below, so a binding can arrive from either source. If two sources bind the same
 * key without a qualifier or multibinding, Dagger stops the build with a duplicate-binding error.
 * Removing an entry whose bindings are still injected somewhere fails the build with a
 * missing-binding error rather than at run time. HeapAnalysisModule.ReplacedInTestsModule is a
 * separate entry because Dagger does not pull in modules nested inside an included module.
 * Dropping that line leaves its bindings out even while HeapAnalysisModule stays.
 */
@MergeModules(scope = AppScope::class)
@Module(
  includes = [
    OrderManagerUtilModule::class,
    PosCdpClientModule::class,
    ShippingLabelRetrofitModule::class,
    ReleaseMinesweeperModule::class,
    SharedMinesweeperModule::class,
    GsonModule::class,
    NfcUtilsModule::class,
    AnalyticsModule::class,
    MessagesCdpModule::class,
    IntentsModule::class,
    BluetoothModule::class,
    BluetoothUtilsModule::class,
    ReleaseBluetoothModule::class,
    PosPerfModule::class,
    PerfModule::class,
    ExternalCardReaderDiscoveryModule::class,
    ReleaseCardReaderCompleteModule::class,
    CardreaderServicesModule::class,
    FelicaServiceReleaseModule::class,
    RealCardreaderServiceModule::class,
    BackgroundWorkModule::class,
    HeapAnalysisModule::class,
    HeapAnalysisModule.ReplacedInTestsModule::class,
    CdpHelperModule::class,
    ReleaseCdpHelperModule::class,
    DrmIdModule::class,
    DrmIdStateModule::class,
    CommonConsentModule::class,
    ConsentFeatureFlagsModule::class,
    ConsentFeatureServiceModule::class,
    OnetrustModule::class,
    ReleaseThirdPartyConsentModule::class,
    ReleaseThirdPartyConsentUiModule::class,
    ContractsModule::class,
    AppGatekeepersModule::class,
    OnboardingCdpClientModule::class,
    BankAccountServiceReleaseModule::class,
    PushMessageModule::class,
    SessionIdProviderReleaseModule::class,
    SafetyNetClientModule::class,
    AesGcmKeyStoreEncryptorModule::class,
    RealHieroglyphServiceModule::class,
    ConnectivityReleaseModule::class,
    ExperimentsConfigCommonModule::class,
    ExperimentsConfigReleaseModule::class,
    RelinkerLibraryLoaderModule::class,
    BalanceActivityPicassoReleaseModule::class,
    InvoicesCdpModule::class,
    PushPaymentServiceReleaseModule::class,
    EventStreamModule::class,
    EventStreamProdServiceModule::class,
    ReleaseBillsTenderServicesAppModule::class,
    TeamManagementCdpModule::class,
    ActivityListenerModule::class,
    ExternalModule::class,
    ExternalReleaseModule::class,
    CardreadersLegacyAppModule::class,
    CardreadersModule::class,
    CardreadersRemoteReaderModule::class,
    RealHardwareCardreadersModule::class,
    NotReaderSdkModule::class,
    OnboardingHttpModule::class,
    OnboardingRetrofitModule::class,
    OnboardingServiceReleaseModule::class,
    FcmModule::class,
    FcmPushServiceAvailabilityModule::class,
    DefaultTeamMemberAuthModule::class,
    RegisterPushNotificationServiceModule::class,
    RegisterPushNotificationServiceReleaseModule::class,
    ConnectivityCheckReleaseModule::class,
    CreateCouponWorkflowModule::class,
    AuthenticatorCdpModule::class,
    FontsServiceReleaseModule::class,
    SquareCardCustomizationModule::class,
    SavingsServiceReleaseModule::class,
    StoredBalanceAsDefaultServiceReleaseModule::class,
    BalanceActivityServiceReleaseModule::class,
    UnauthenticatedFeatureFlagsModule::class,
    OrderConverterAnalyticsApiModule::class,
    CheckoutFlowServiceModule::class,
    TeamMemberAuthServiceMainModule::class,
    TeamMemberAuthServiceReleaseModule::class,
    SquareCardDisputesServiceReleaseModule::class,
    ReleasePaymentReceiptServiceModule::class,
    ReleasePaymentSignatureServiceModule::class,
    IposAnvilAppModuleAnvilModule::class,
    ReliablePushServiceModule::class,
    LinkDebitCardServiceModule::class,
    MessagesServiceModule::class,
    MultipassServiceModule::class,
    CapitalServiceModule::class,
    CustomerWorkflowServiceModule::class,
    DialogueServiceModule::class,
    RolodexServiceModule::class,
    SquareQrCodeServiceModule::class,
    AccountStatusServiceModule::class,
    AddressServiceModule::class,
    AccountServiceModule::class,
    ShippingAddressServiceModule::class,
    AuthenticationServiceModule::class,
    PasswordServiceModule::class,
    SessionServiceModule::class,
    AccountsFeatureProxyServiceModule::class,
    AccountAndRoutingServiceModule::class,
    BizbankServiceModule::class,
    KybServiceModule::class,
    TransfersServiceModule::class,
    LegacyAuthenticatorModule::class,
    AccountStatusModule::class,
    PosBuildModule::class,
    UserAgentModule::class,
    EmailSupportLedgerModule::class,
    LogoutServiceModule::class,
    MerchantProfileServiceModule::class,
    TicketIdentifierServiceModule::class
  ]
)
/**
 * Declared abstract with an empty body, so Dagger treats it purely as a carrier of includes: it is
 * never instantiated and supplies no provider or binds methods itself. To add an app-wide binding,
 * add its module to the list above or contribute the module to AppScope instead of adding members
 * here. Any abstract member placed here would become part of every component that merges this
 * module. Entries from the anvil.register.service and anvil.module packages sit at the end of the
 * list, but they behave like any other include.
 */
abstract class IposAnvilAppModule {
}
