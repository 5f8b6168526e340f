/*
 * Gathers the bindings for LoggedInScope into one Dagger module. It pulls in preference and
 * settings modules, loyalty, messaging, printing, order hub, card reader, authentication and many
 * server service modules, together with modules contributed to that scope elsewhere. These
 * bindings exist only in a graph built for the logged-in scope, so code outside that graph cannot
 * inject them through this module. The class itself is empty and plays no part at run time.
 */
package com.squareup.invoices.anvil

import anvil.module.com.squareup.invoices.anvil.IposAnvilLoggedInModuleAnvilModule
import anvil.register.service.com.squareup.server.onboard.OnboardingServiceModule
import anvil.register.service.com.squareup.customreport.data.service.CustomReportServiceModule
import anvil.register.service.com.squareup.giftcard.GiftCardServiceModule
import anvil.register.service.com.squareup.projects.server.ProjectsServiceModule
import anvil.register.service.com.squareup.server.activation.ActivationServiceModule
import anvil.register.service.com.squareup.server.activation.RewardsBalanceServiceModule
import anvil.register.service.com.squareup.server.cashmanagement.CashManagementServiceModule
import anvil.register.service.com.squareup.server.catalog.CatalogConnectV2ServiceModule
import anvil.register.service.com.squareup.server.catalog.CatalogServiceModule
import anvil.register.service.com.squareup.server.employees.EmployeesServiceModule
import anvil.register.service.com.squareup.server.help.JediServiceModule
import anvil.register.service.com.squareup.server.inventory.InventoryServiceModule
import anvil.register.service.com.squareup.server.invoices.ClientInvoiceServiceModule
import anvil.register.service.com.squareup.server.loyalty.LoyaltyServiceModule
import anvil.register.service.com.squareup.server.orderhub.OrderHubServiceModule
import anvil.register.service.com.squareup.server.referral.ReferralServiceModule
import anvil.register.service.com.squareup.server.reporting.ReportEmailServiceModule
import anvil.register.service.com.squareup.server.disputes.DisputesServiceModule
import anvil.register.service.com.squareup.server.reporting.TransferReportsServiceModule
import anvil.register.service.com.squareup.server.coupons.CouponsServiceModule
import anvil.register.service.com.squareup.server.terminal.TerminalServiceModule
import anvil.register.service.com.squareup.server.transactions.ProcessedTransactionsServiceModule

import com.squareup.anvil.annotations.compat.MergeModules
import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationServiceModule
import com.squareup.authenticator.services.loggedin.ReleaseLoggedInAuthenticationServiceModule
import com.squareup.balance.asdefault.StoredBalanceAssignmentModule
import com.squareup.cdx.cardreaders.CardreadersLegacyLoggedInModule
import com.squareup.cdx.cardreaders.EcrLoggedInModule
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalyticsModule
import com.squareup.checkoutflow.core.orderbillfallback.OrderOrBillsFallbackModule
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegrationLoggedInScopeModule
import com.squareup.customreport.data.CustomReportDataModule
import com.squareup.commsplatform.modal.NoopCommsPlatformModalModule
import com.squareup.communications.MessageUnitServiceModule
import com.squareup.communications.MessageUnitServiceReleaseModule
import com.squareup.contracts.ContractPreferencesModule
import com.squareup.crm.settings.customersignup.persistence.CustomerSignupSettingsPreferenceModule
import com.squareup.customnavigation.CustomNavigationAppletsPreferencesModule
import com.squareup.dagger.LoggedInScope
import com.squareup.merchantimages.MerchantImagesModule
import com.squareup.permissions.PasscodesSettingsModule
import com.squareup.print.PrintBindingsModule
import com.squareup.safetynet.SafetyNetModule
import com.squareup.sdk.orders.remote.RemoteOrdersApiModule
import com.squareup.drmid.DrmIdFeatureFlagModule
import com.squareup.encryption.ECRKeyProviderModule
import com.squareup.experiments.config.ExperimentsConfigUserInfoModule
import com.squareup.helpshift.RealHelpshiftModule
import com.squareup.ipossetupguide.IposSetupGuideLoggedInModule
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsPreferencesModule
import com.squareup.loyalty.LoyaltyServiceHelperModule
import com.squareup.loyalty.LoyaltySettingsModule
import com.squareup.messages.MessagesModule
import com.squareup.messages.MessagesReleaseModule
import com.squareup.moreappletworkflow.CustomNavigationDialogShownPreferenceModule
import com.squareup.orderentry.SwitchEmployeesSettingsModule
import com.squareup.orderentry.pages.LegacyOrderEntryPagesLoggedInModule
import com.squareup.orderhub.settings.OrderHubDeviceSettingsModule
import com.squareup.orderhub.settings.OrderHubDeviceSettingsReleaseModule
import com.squareup.permissions.EmployeesModule
import com.squareup.printers.LoggedInScopePrintersNoopModule
import com.squareup.pushmessages.PushMessageLoggedInModule
import com.squareup.referrals.ReferralsVisibilityModule
import com.squareup.server.tenders.ReleaseBillsTenderServicesLoggedInModule
import com.squareup.ui.buyercart.BuyerCartFormatterModule
import dagger.Module
import com.squareup.skipreceiptscreen.SkipReceiptScreenSettingModule
import com.squareup.crm.settings.customermanagement.CustomerManagementPreferencesModule
import com.squareup.crm.settings.emailcollection.EmailCollectionPreferencesModule
import com.squareup.invoices.InvoicesRxPreferencesModule
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSettingModule
import anvil.register.service.telleno.ShippingLabelsServiceModule

/**
 * MergeModules adds each module contributed to LoggedInScope to the includes below. Dagger
 * resolves includes as a set, so the listing order is irrelevant and a repeated module is
 * installed once. A key bound by two included modules without a qualifier or multibinding fails
 * the build. Deleting a module that still supplies an injected key fails the build with a missing
 * binding. Entries whose names carry Release or Noop are ordinary includes and are read the same
 * way as the rest.
 */
@MergeModules(scope = LoggedInScope::class)
@Module(
  includes = [
    OnboardingServiceModule::class,
    SkipReceiptScreenSettingModule::class,
    ShippingLabelsServiceModule::class,
    MessagesModule::class,
    MessagesReleaseModule::class,
    RealHelpshiftModule::class,
    CustomNavigationDialogShownPreferenceModule::class,
    LoyaltySettingsModule::class,
    DrmIdFeatureFlagModule::class,
    ContractPreferencesModule::class,
    PushMessageLoggedInModule::class,
    MessageUnitServiceModule::class,
    MessageUnitServiceReleaseModule::class,
    ECRKeyProviderModule::class,
    IposSetupGuideLoggedInModule::class,
    CustomNavigationAppletsPreferencesModule::class,
    LoggedInScopePrintersNoopModule::class,
    SwitchEmployeesSettingsModule::class,
    OrderHubDeviceSettingsModule::class,
    OrderHubDeviceSettingsReleaseModule::class,
    ExperimentsConfigUserInfoModule::class,
    BuyerCartFormatterModule::class,
    StoredBalanceAssignmentModule::class,
    ReleaseBillsTenderServicesLoggedInModule::class,
    NoopCommsPlatformModalModule::class,
    ItemSuggestionsPreferencesModule::class,
    CardreadersLegacyLoggedInModule::class,
    EcrLoggedInModule::class,
    ReaderSdkIntegrationLoggedInScopeModule::class,
    LegacyOrderEntryPagesLoggedInModule::class,
    CheckoutAppletAnalyticsModule::class,
    LoggedInAuthenticationServiceModule::class,
    ReleaseLoggedInAuthenticationServiceModule::class,
    OrderOrBillsFallbackModule::class,
    CustomerSignupSettingsPreferenceModule::class,
    IposAnvilLoggedInModuleAnvilModule::class,
    GiftCardServiceModule::class,
    ProjectsServiceModule::class,
    LoyaltyServiceModule::class,
    TerminalServiceModule::class,
    EmployeesModule::class,
    LoyaltyServiceHelperModule::class,
    ReferralsVisibilityModule::class,
    ActivationServiceModule::class,
    RewardsBalanceServiceModule::class,
    ReferralServiceModule::class,
    SafetyNetModule::class,
    RemoteOrdersApiModule::class,
    CatalogConnectV2ServiceModule::class,
    CatalogServiceModule::class,
    EmployeesServiceModule::class,
    JediServiceModule::class,
    InventoryServiceModule::class,
    ClientInvoiceServiceModule::class,
    ReportEmailServiceModule::class,
    DisputesServiceModule::class,
    TransferReportsServiceModule::class,
    CouponsServiceModule::class,
    MerchantImagesModule::class,
    PasscodesSettingsModule::class,
    PrintBindingsModule::class,
    CashManagementServiceModule::class,
    OrderHubServiceModule::class,
    ProcessedTransactionsServiceModule::class,
    CustomReportServiceModule::class,
    CustomReportDataModule::class,
    CustomerManagementPreferencesModule::class,
    EmailCollectionPreferencesModule::class,
    InvoicesRxPreferencesModule::class,
    OrderTicketAutoNumberingSettingModule::class
  ]
)
/**
 * Abstract and empty, so Dagger never instantiates it and all of its effect comes from the
 * includes list. New logged-in bindings belong in an included or contributed module rather than as
 * members here.
 */
abstract class IposAnvilLoggedInModule {
}
