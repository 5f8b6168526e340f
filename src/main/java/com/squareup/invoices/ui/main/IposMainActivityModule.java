/*
 * Wires the Ipos main activity's object graph: the module annotation pulls in a set of feature
 * modules, and the class body adds its own bindings. The abstract Binds methods only tell Dagger
 * which implementation answers a request for an interface, so each implementation type must itself
 * be obtainable from the graph. The static Provides methods build values directly from their
 * injected arguments. Both provided lists are returned unmodifiable, so changing the deep-link
 * handlers or core tutorial creators means editing this class, not mutating the lists downstream.
 */
package com.squareup.invoices.ui.main;

import com.squareup.addons.ui.managerwidget.legacy.NoManageAddOnLegacyModule;
import com.squareup.checkoutflow.legacymanualcardentry.LegacyManualCardEntryModule;
import com.squareup.checkoutflow.receipt.DefaultReceiptAutoCloseProviderModule;
import com.squareup.consent.tutorial.ConsentBannerTutorialCreator;
import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.disputes.DisputesTutorialCreator;
import com.squareup.estimates.edit.EditEstimateGatewayModule;
import com.squareup.features.invoices.shared.edit.workflow.FileAttachmentsModule;
import com.squareup.intents.HasPlayStoreIntentsModule;
import com.squareup.invoices.AppRefreshInvoiceHistoryConfigurationModule;
import com.squareup.invoices.IposAppletModule;
import com.squareup.invoices.estimates.EstimatesDeepLinkHandler;
import com.squareup.invoices.help.IposReleaseHelpAppletSettingsModule;
import com.squareup.invoices.help.R12EducationDoneNoRedirect;
import com.squareup.invoices.home.HomeModule;
import com.squareup.invoices.home.IposHomeModule;
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen;
import com.squareup.invoices.settings.IposSettingsAppletModule;
import com.squareup.invoices.settings.customization.InvoiceCustomizationSettingsRunner;
import com.squareup.invoices.ui.InvoicesDeepLinkHandler;
import com.squareup.invoices.workflow.edit.RealEditInvoiceModule;
import com.squareup.messagebar.RealReaderMessageBar;
import com.squareup.messagebar.api.ReaderMessageBar;
import com.squareup.messages.applet.MessagesDeepLinkHandler;
import com.squareup.opentickets.RealUnsyncedOpenTicketsSpinner;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.orderentry.OrderEntryDeepLinkHandler;
import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.payment.offline.RealOfflineModeCanBeOffered;
import com.squareup.register.widgets.card.AndroidThirdPartyGiftCardPanValidationModule;
import com.squareup.reports.applet.ReportsAppletMainActivityModule;
import com.squareup.reports.applet.ReportsDeepLinkHandler;
import com.squareup.salesreport.SalesReportBackButtonModule;
import com.squareup.tenderpayment.PosPaymentWorkflowModule;
import com.squareup.tenderpayment.invoices.NoInvoiceTenderSettingModule;
import com.squareup.tutorialv2.TutorialCreator;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.activity.ActivityDeepLinkHandler;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.balance.BalanceAppletDeepLinkHandler;
import com.squareup.ui.cart.CartEntryModule;
import com.squareup.ui.cart.CartFeesModelModule;
import com.squareup.ui.crm.MaybeContactAddressBookEnabled;
import com.squareup.ui.crm.applet.CustomersDeepLinkHandler;
import com.squareup.ui.help.HelpDeepLinksHandler;
import com.squareup.ui.help.R12EducationDoneRedirector;
import com.squareup.ui.help.SupportAppletModule;
import com.squareup.ui.items.ItemsDeepLinkHandler;
import com.squareup.ui.main.CommonMainActivityModule;
import com.squareup.ui.main.CoreTutorialCreators;
import com.squareup.ui.main.PosActivityAppletModule;
import com.squareup.ui.main.ReaderTutorialDeepLinkHandler;
import com.squareup.ui.main.ReaderTutorialModule;
import com.squareup.ui.main.errors.DefaultAppletGoBackAfterWarningModule;
import com.squareup.ui.onboarding.OnboardingDeepLinkHandler;
import com.squareup.ui.orderhub.linking.OrderHubDeepLinkHandler;
import com.squareup.ui.settings.SettingsAppletDeepLinkHandler;
import com.squareup.ui.ticket.api.NoOpenTicketsModule;
import com.squareup.x2.NoSquareDeviceMainActivityModule;
import com.squareup.x2.NoX2MonitorWorkflowRunnerModule;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Concrete bindings for the Ipos main activity.
 */
@dagger.Module(includes = {
    AndroidThirdPartyGiftCardPanValidationModule.class,
    CartEntryModule.class,
    CartFeesModelModule.class,
    CommonMainActivityModule.class,
    MaybeContactAddressBookEnabled.ContactAddressBookEnabledModule.class,
    DefaultAppletGoBackAfterWarningModule.class,
    DefaultReceiptAutoCloseProviderModule.class,
    EditEstimateGatewayModule.class,
    FileAttachmentsModule.class,
    HasPlayStoreIntentsModule.class,
    HomeModule.class,
    IposAppletModule.class,
    IposHomeModule.class,
    IposReleaseHelpAppletSettingsModule.class,
    IposSettingsAppletModule.class,
    AppRefreshInvoiceHistoryConfigurationModule.class,
    LegacyManualCardEntryModule.class,
    NoInvoiceTenderSettingModule.class,
    NoManageAddOnLegacyModule.class,
    NoOpenTicketsModule.class,
    NoSquareDeviceMainActivityModule.class,
    NoX2MonitorWorkflowRunnerModule.class,
    PosActivityAppletModule.class,
    PosPaymentWorkflowModule.class,
    ReaderTutorialModule.class,
    RealSoftInputPresenter.Module.class,
    RealEditInvoiceModule.class,
    ReportsAppletMainActivityModule.class,
    SalesReportBackButtonModule.class,
    SupportAppletModule.class,
})
@SuppressWarnings({"WeakerAccess", "unused"}) public abstract class IposMainActivityModule {
  // Requests for OfflineModeCanBeOffered resolve to RealOfflineModeCanBeOffered; the method and
  // parameter names speak of a toggle, but the bound type is OfflineModeCanBeOffered.
  @Binds
  abstract OfflineModeCanBeOffered provideOfflineModeToggle(
      RealOfflineModeCanBeOffered realOfflineModeToggle);

  // InvoicesCustomizationScreen.Runner requests resolve to InvoiceCustomizationSettingsRunner;
  // whether screen and settings share one instance depends on that class's scope.
  @Binds abstract InvoicesCustomizationScreen.Runner provideInvoiceCustomizationRunner(
      InvoiceCustomizationSettingsRunner invoiceCustomizationSettingsRunner);

  // ExchangesHost resolves to NoExchangesHost, a variant nested inside ExchangesHost itself.
  @Binds abstract ExchangesHost provideExchangesHost(
      ExchangesHost.NoExchangesHost noExchangesHost);

  // UnsyncedOpenTicketsSpinner resolves to RealUnsyncedOpenTicketsSpinner, even though this module
  // also includes NoOpenTicketsModule.
  @Binds abstract UnsyncedOpenTicketsSpinner providesOpenTicketsSpinner(
      RealUnsyncedOpenTicketsSpinner realOpenTicketsSpinner);

  // Gathers the activity's deep-link handlers into one list; Dagger must be able to supply every
  // parameter type. Adding a handler needs both a new parameter and a matching entry in the list
  // below, since a parameter left out of the list is injected but unused.
  @Provides static List<DeepLinkHandler> provideDeepLinkHandlers(
      HelpDeepLinksHandler helpDeepLinksHandler,
      ReportsDeepLinkHandler reportsDeepLinkHandler,
      CustomersDeepLinkHandler customersDeepLinkHandler,
      InvoicesDeepLinkHandler invoicesDeepLinkHandler,
      ItemsDeepLinkHandler itemsDeepLinkHandler,
      MessagesDeepLinkHandler messagesDeepLinkHandler,
      ReaderTutorialDeepLinkHandler readerTutorialDeepLinkHandler,
      OnboardingDeepLinkHandler onboardingDeepLinkHandler,
      SettingsAppletDeepLinkHandler settingsDeepLinkHandler,
      BalanceAppletDeepLinkHandler balanceDeepLinkHandler,
      EstimatesDeepLinkHandler estimatesDeepLinkHandler,
      OrderEntryDeepLinkHandler orderEntryDeepLinkHandler,
      OrderHubDeepLinkHandler orderHubDeepLinkHandler,
      ActivityDeepLinkHandler activityDeepLinkHandler
  ) {
    // Arrays.asList keeps the argument order, so the list runs from the help handler first to the
    // activity handler last. Arrays.asList alone is fixed-size but still allows set; the
    // unmodifiableList wrapper also blocks set, along with add and remove.
    return Collections.unmodifiableList(Arrays.asList(
        helpDeepLinksHandler,
        reportsDeepLinkHandler,
        customersDeepLinkHandler,
        invoicesDeepLinkHandler,
        itemsDeepLinkHandler,
        messagesDeepLinkHandler,
        readerTutorialDeepLinkHandler,
        onboardingDeepLinkHandler,
        settingsDeepLinkHandler,
        balanceDeepLinkHandler,
        estimatesDeepLinkHandler,
        orderEntryDeepLinkHandler,
        orderHubDeepLinkHandler,
        activityDeepLinkHandler
    ));
  }

  // Returns the shared static R12EducationDoneNoRedirect.INSTANCE on every call, so no new
  // redirector object is created per request.
  @Provides static R12EducationDoneRedirector provideR12EducationDoneRedirector() {
    return R12EducationDoneNoRedirect.INSTANCE;
  }

  // ReaderMessageBar requests resolve to RealReaderMessageBar.
  @Binds
  abstract ReaderMessageBar provideReaderMessageBar(RealReaderMessageBar realReaderMessageBar);

  // The CoreTutorialCreators qualifier keeps this list separate from any unqualified List of
  // TutorialCreator; only injection points carrying the same qualifier receive it.
  @Provides @CoreTutorialCreators
  static List<TutorialCreator> provideCoreTutorialCreators(
      DisputesTutorialCreator disputesTutorialCreator,
      ConsentBannerTutorialCreator consentBannerTutorialCreator) {
    final List<TutorialCreator> tutorialCreators = new ArrayList<>();
    // The consent banner creator goes in before the disputes creator even though the parameters
    // list disputes first, so the resulting order is consent banner, then disputes.
    tutorialCreators.add(consentBannerTutorialCreator);
    tutorialCreators.add(disputesTutorialCreator);
    // The wrapper blocks writes through the returned reference, and the backing ArrayList never
    // leaves this method, so the two entries stay fixed.
    return Collections.unmodifiableList(tutorialCreators);
  }
}
