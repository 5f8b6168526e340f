/*
 * Builds TicketBulkVoidPresenter instances for dependency injection from eleven providers, one per
 * constructor argument. get() resolves every provider at call time and passes the values to
 * newInstance, which calls the presenter constructor in the same parameter order. create() is a
 * static alternative to the constructor. Besides the providers, the factory holds no state.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.voidcomp.VoidReasonsCache;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TicketBulkVoidScreen_TicketBulkVoidPresenter_Factory
    implements Factory<TicketBulkVoidScreen.TicketBulkVoidPresenter> {
  /**
   * Providers are stored rather than values, so what each get() receives depends on how each
   * binding is scoped.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<VoidReasonsCache> voidReasonsCacheProvider;

  private final Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;

  private final Provider<OpenTicketsSettings> openTicketSettingsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  /**
   * Parameter order mirrors the presenter constructor; a change there has to be mirrored here, in
   * get(), in create() and in newInstance.
   */
  public TicketBulkVoidScreen_TicketBulkVoidPresenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<OpenTicketsSettings> openTicketSettingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.voidReasonsCacheProvider = voidReasonsCacheProvider;
    this.ticketActionScopeRunnerProvider = ticketActionScopeRunnerProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
    this.openTicketSettingsProvider = openTicketSettingsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public TicketBulkVoidScreen.TicketBulkVoidPresenter get() {
    // Every argument has a distinct type, so putting two in the wrong order is caught at compile
    // time.
    return newInstance(
        analyticsProvider.get(),
        resProvider.get(),
        flowProvider.get(),
        voidReasonsCacheProvider.get(),
        ticketActionScopeRunnerProvider.get(),
        hudToasterProvider.get(),
        employeeManagementProvider.get(),
        openTicketsRunnerProvider.get(),
        openTicketSettingsProvider.get(),
        mainThreadProvider.get(),
        glassSpinnerProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a new factory.
   */
  public static TicketBulkVoidScreen_TicketBulkVoidPresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<OpenTicketsSettings> openTicketSettingsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new TicketBulkVoidScreen_TicketBulkVoidPresenter_Factory(
        analyticsProvider,
        resProvider,
        flowProvider,
        voidReasonsCacheProvider,
        ticketActionScopeRunnerProvider,
        hudToasterProvider,
        employeeManagementProvider,
        openTicketsRunnerProvider,
        openTicketSettingsProvider,
        mainThreadProvider,
        glassSpinnerProvider);
  }

  /**
   * Builds a presenter from ready values without providers; the value from glassSpinnerProvider
   * arrives here as spinner.
   */
  public static TicketBulkVoidScreen.TicketBulkVoidPresenter newInstance(
      Analytics analytics,
      Res res,
      Flow flow,
      VoidReasonsCache voidReasonsCache,
      TicketActionScopeRunner ticketActionScopeRunner,
      HudToaster hudToaster,
      EmployeeManagement employeeManagement,
      OpenTicketsRunner openTicketsRunner,
      OpenTicketsSettings openTicketSettings,
      MainThread mainThread,
      GlassSpinner spinner) {
    // The presenter's @Inject constructor has no access modifier, so only code in
    // com.squareup.ui.ticket, like this factory, can call it.
    return new TicketBulkVoidScreen.TicketBulkVoidPresenter(
        analytics,
        res,
        flow,
        voidReasonsCache,
        ticketActionScopeRunner,
        hudToaster,
        employeeManagement,
        openTicketsRunner,
        openTicketSettings,
        mainThread,
        spinner);
  }
}
