/*
 * Dagger Factory that assembles a ViewCustomerCoordinator from nineteen dependencies. It holds one
 * Provider per constructor argument and resolves them only when get is called. get passes the
 * results by position to newInstance, which calls the coordinator's constructor. create does the
 * same wiring as the constructor, and newInstance serves callers that already hold resolved
 * instances. Adding, removing or reordering a dependency means changing the fields, both provider
 * parameter lists, get and newInstance together, keeping one order throughout.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.profile.configuration.ViewCustomerConfiguration;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.settings.server.Features;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewCustomerCoordinator_Factory implements Factory<ViewCustomerCoordinator> {

  /**
   * Providers are kept unresolved, so building the factory triggers no lookups; each one is called
   * only inside get.
   */
  private final Provider<ViewCustomerCoordinator.Runner> runnerProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<Res> resProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<LoyaltySettings> loyaltySettingsProvider;
  private final Provider<Analytics> analyticsProvider;
  /**
   * Ninth argument. Both screens that expose this coordinator annotate their component with
   * ErrorsBarPresenter.SharedScope.
   */
  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;
  /**
   * Tenth argument. It is the first of the six data renderer providers, which fill positions ten
   * to twelve and fourteen to sixteen.
   */
  private final Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider;
  private final Provider<CardOnFileViewDataRenderer> cardOnFileViewDataRendererProvider;
  private final Provider<NotesSectionDataRenderer> notesSectionDataRendererProvider;
  /**
   * ViewCustomerConfiguration sits between the renderers at position thirteen and must stay there
   * in get, create and newInstance.
   */
  private final Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider;
  private final Provider<InvoicesSectionDataRenderer> invoicesSectionDataRendererProvider;
  private final Provider<BuyerSummaryDataRenderer> buyerSummaryDataRendererProvider;
  private final Provider<FrequentItemsSectionDataRenderer> frequentItemsSectionDataRendererProvider;
  /**
   * Position seventeen; it supplies a ViewCustomerWrapperWorkflowEventNotifier.
   */
  private final Provider<ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider;
  private final Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider;
  /**
   * Last of the nineteen providers; it must stay last in every parameter and argument list.
   */
  private final Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider;

  /**
   * Stores each provider as given, with no null checks, so a null provider fails only when get
   * calls it.
   */
  public ViewCustomerCoordinator_Factory(Provider<ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<Device> deviceProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider, Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider,
      Provider<CardOnFileViewDataRenderer> cardOnFileViewDataRendererProvider,
      Provider<NotesSectionDataRenderer> notesSectionDataRendererProvider,
      Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<InvoicesSectionDataRenderer> invoicesSectionDataRendererProvider,
      Provider<BuyerSummaryDataRenderer> buyerSummaryDataRendererProvider,
      Provider<FrequentItemsSectionDataRenderer> frequentItemsSectionDataRendererProvider,
      Provider<ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider,
      Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider) {
    this.runnerProvider = runnerProvider;
    this.deviceProvider = deviceProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.personalInformationViewDataRendererProvider = personalInformationViewDataRendererProvider;
    this.cardOnFileViewDataRendererProvider = cardOnFileViewDataRendererProvider;
    this.notesSectionDataRendererProvider = notesSectionDataRendererProvider;
    this.viewCustomerConfigurationProvider = viewCustomerConfigurationProvider;
    this.invoicesSectionDataRendererProvider = invoicesSectionDataRendererProvider;
    this.buyerSummaryDataRendererProvider = buyerSummaryDataRendererProvider;
    this.frequentItemsSectionDataRendererProvider = frequentItemsSectionDataRendererProvider;
    this.viewCustomerEventNotifierProvider = viewCustomerEventNotifierProvider;
    this.directoryPermissionCheckerProvider = directoryPermissionCheckerProvider;
    this.messagesDashboardLauncherVisibilityProvider =
        messagesDashboardLauncherVisibilityProvider;
  }

  @Override
  public ViewCustomerCoordinator get() {
    // Calls get on every provider each time, in constructor order. Whether that returns a new or a
    // shared object depends on each binding's scope in the graph, not on this factory.
    return newInstance(runnerProvider.get(), deviceProvider.get(),
        customerManagementSettingsProvider.get(), resProvider.get(), featuresProvider.get(),
        clockProvider.get(), loyaltySettingsProvider.get(), analyticsProvider.get(),
        errorBarPresenterProvider.get(), personalInformationViewDataRendererProvider.get(),
        cardOnFileViewDataRendererProvider.get(), notesSectionDataRendererProvider.get(),
        viewCustomerConfigurationProvider.get(), invoicesSectionDataRendererProvider.get(),
        buyerSummaryDataRendererProvider.get(), frequentItemsSectionDataRendererProvider.get(),
        viewCustomerEventNotifierProvider.get(), directoryPermissionCheckerProvider.get(),
        messagesDashboardLauncherVisibilityProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same nineteen providers in the
   * same order.
   */
  public static ViewCustomerCoordinator_Factory create(Provider<ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<Device> deviceProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider, Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider,
      Provider<CardOnFileViewDataRenderer> cardOnFileViewDataRendererProvider,
      Provider<NotesSectionDataRenderer> notesSectionDataRendererProvider,
      Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<InvoicesSectionDataRenderer> invoicesSectionDataRendererProvider,
      Provider<BuyerSummaryDataRenderer> buyerSummaryDataRendererProvider,
      Provider<FrequentItemsSectionDataRenderer> frequentItemsSectionDataRendererProvider,
      Provider<ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider,
      Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider) {
    return new ViewCustomerCoordinator_Factory(runnerProvider, deviceProvider,
        customerManagementSettingsProvider, resProvider, featuresProvider, clockProvider,
        loyaltySettingsProvider, analyticsProvider, errorBarPresenterProvider,
        personalInformationViewDataRendererProvider, cardOnFileViewDataRendererProvider,
        notesSectionDataRendererProvider, viewCustomerConfigurationProvider,
        invoicesSectionDataRendererProvider, buyerSummaryDataRendererProvider,
        frequentItemsSectionDataRendererProvider,
        viewCustomerEventNotifierProvider, directoryPermissionCheckerProvider,
        messagesDashboardLauncherVisibilityProvider);
  }

  /**
   * Builds the coordinator directly from resolved instances. get delegates here, so both paths
   * construct the coordinator the same way.
   */
  public static ViewCustomerCoordinator newInstance(ViewCustomerCoordinator.Runner runner, Device device,
      CustomerManagementSettings customerManagementSettings,
      Res res, Features features, Clock clock,
      LoyaltySettings loyaltySettings, Analytics analytics,
      ErrorsBarPresenter errorBarPresenter,
      PersonalInformationViewDataRenderer personalInformationViewDataRenderer,
      CardOnFileViewDataRenderer cardOnFileViewDataRenderer,
      NotesSectionDataRenderer notesSectionDataRenderer,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesSectionDataRenderer invoicesSectionDataRenderer,
      BuyerSummaryDataRenderer buyerSummaryDataRenderer,
      FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer,
      ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
      DirectoryPermissionChecker directoryPermissionChecker,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility) {
    // Argument order here is the order the ViewCustomerCoordinator constructor declares. Each
    // parameter has a different declared type.
    return new ViewCustomerCoordinator(runner, device, customerManagementSettings, res, features,
        clock, loyaltySettings, analytics, errorBarPresenter, personalInformationViewDataRenderer,
        cardOnFileViewDataRenderer, notesSectionDataRenderer, viewCustomerConfiguration,
        invoicesSectionDataRenderer, buyerSummaryDataRenderer, frequentItemsSectionDataRenderer,
        viewCustomerEventNotifier, directoryPermissionChecker,
        messagesDashboardLauncherVisibility);
  }
}
