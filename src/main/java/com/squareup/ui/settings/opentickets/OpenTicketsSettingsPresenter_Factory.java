/*
 * Dagger factory that builds OpenTicketsSettingsPresenter from fifteen providers, one for each
 * constructor parameter. Nothing is resolved until get(). Each get() then pulls a value from every
 * provider and passes them, in constructor order, to newInstance, which calls the package-private
 * injected constructor. The factory keeps no instance, so each call to get() returns a new
 * presenter. create only wraps the providers in a factory.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.cogs.Cogs;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.tickets.Tickets;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsSettingsPresenter_Factory implements Factory<OpenTicketsSettingsPresenter> {
  /**
   * The presenter takes both its event bus and its Flow from these core parameters, so neither has
   * a provider of its own.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<Res> resProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<TicketGroupsCache> groupCacheProvider;

  /**
   * The presenter uses MainThread only to construct its BlockingPopupPresenter.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  private final Provider<OpenTicketsSettingsRunner> runnerProvider;

  /**
   * The presenter uses the container only once, in its constructor, to derive the stream of next
   * screens.
   */
  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<ManageAddOnHelper> manageAddOnHelperProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<LegacyOrderEntryAppletGateway> checkoutAppletGatewayProvider;

  private final Provider<RootContainerConfiguration> containerConfigurationProvider;

  /**
   * Stores each provider without calling it, so dependency lookup is deferred to get().
   */
  public OpenTicketsSettingsPresenter_Factory(Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider, Provider<Res> resProvider, Provider<OpenTicketsSettings> openTicketsSettingsProvider, Provider<Tickets> ticketsProvider, Provider<TicketGroupsCache> groupCacheProvider, Provider<MainThread> mainThreadProvider, Provider<SidebarRefresher> sidebarRefresherProvider, Provider<Cogs> cogsProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider, Provider<OpenTicketsSettingsRunner> runnerProvider, Provider<PosContainer> mainContainerProvider, Provider<ManageAddOnHelper> manageAddOnHelperProvider, Provider<Features> featuresProvider, Provider<LegacyOrderEntryAppletGateway> checkoutAppletGatewayProvider, Provider<RootContainerConfiguration> containerConfigurationProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.resProvider = resProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.ticketsProvider = ticketsProvider;
    this.groupCacheProvider = groupCacheProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
    this.cogsProvider = cogsProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.runnerProvider = runnerProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.manageAddOnHelperProvider = manageAddOnHelperProvider;
    this.featuresProvider = featuresProvider;
    this.checkoutAppletGatewayProvider = checkoutAppletGatewayProvider;
    this.containerConfigurationProvider = containerConfigurationProvider;
  }

  @Override
  public OpenTicketsSettingsPresenter get() {
    // All fifteen provider types differ, so putting two arguments in the wrong order here would
    // not compile.
    return newInstance(coreParametersProvider.get(), resProvider.get(), openTicketsSettingsProvider.get(), ticketsProvider.get(), groupCacheProvider.get(), mainThreadProvider.get(), sidebarRefresherProvider.get(), cogsProvider.get(), employeeManagementModeDeciderProvider.get(), runnerProvider.get(), mainContainerProvider.get(), manageAddOnHelperProvider.get(), featuresProvider.get(), checkoutAppletGatewayProvider.get(), containerConfigurationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static OpenTicketsSettingsPresenter_Factory create(Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider, Provider<Res> resProvider, Provider<OpenTicketsSettings> openTicketsSettingsProvider, Provider<Tickets> ticketsProvider, Provider<TicketGroupsCache> groupCacheProvider, Provider<MainThread> mainThreadProvider, Provider<SidebarRefresher> sidebarRefresherProvider, Provider<Cogs> cogsProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider, Provider<OpenTicketsSettingsRunner> runnerProvider, Provider<PosContainer> mainContainerProvider, Provider<ManageAddOnHelper> manageAddOnHelperProvider, Provider<Features> featuresProvider, Provider<LegacyOrderEntryAppletGateway> checkoutAppletGatewayProvider, Provider<RootContainerConfiguration> containerConfigurationProvider) {
    return new OpenTicketsSettingsPresenter_Factory(coreParametersProvider, resProvider, openTicketsSettingsProvider, ticketsProvider, groupCacheProvider, mainThreadProvider, sidebarRefresherProvider, cogsProvider, employeeManagementModeDeciderProvider, runnerProvider, mainContainerProvider, manageAddOnHelperProvider, featuresProvider, checkoutAppletGatewayProvider, containerConfigurationProvider);
  }

  /**
   * Lets code that already holds the dependencies build a presenter without providers. It sits in
   * the presenter's package, which is what lets it reach the package-private constructor.
   */
  public static OpenTicketsSettingsPresenter newInstance(SettingsSectionPresenter.CoreParameters params, Res res, OpenTicketsSettings openTicketsSettings, Tickets tickets, TicketGroupsCache groupCache, MainThread mainThread, SidebarRefresher sidebarRefresher, Cogs cogs, EmployeeManagementModeDecider employeeManagementModeDecider, OpenTicketsSettingsRunner runner, PosContainer mainContainer, ManageAddOnHelper manageAddOnHelper, Features features, LegacyOrderEntryAppletGateway checkoutAppletGateway, RootContainerConfiguration containerConfiguration) {
    return new OpenTicketsSettingsPresenter(params, res, openTicketsSettings, tickets, groupCache, mainThread, sidebarRefresher, cogs, employeeManagementModeDecider, runner, mainContainer, manageAddOnHelper, features, checkoutAppletGateway, containerConfiguration);
  }
}
