/*
 * A Dagger factory for EditTicketGroupPresenter. It keeps one Provider for each constructor
 * dependency, and each get() call asks every provider for a value and builds a new presenter from
 * them. The static create method builds the factory from the providers, and newInstance calls the
 * constructor directly, with arguments in the constructor's own order.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.cogs.Cogs;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EditTicketGroupPresenter_Factory implements Factory<EditTicketGroupPresenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PredefinedTickets> predefinedTicketsProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  /**
   * Provides the stream of naming-method confirmations that the presenter subscribes to when it
   * enters its scope.
   */
  private final Provider<Observable<Boolean>> onChangeTicketNamingMethodConfirmedProvider;

  public EditTicketGroupPresenter_Factory(
      Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Res> resProvider,
      Provider<Cogs> cogsProvider,
      Provider<Flow> flowProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Observable<Boolean>> onChangeTicketNamingMethodConfirmedProvider) {
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
    this.resProvider = resProvider;
    this.cogsProvider = cogsProvider;
    this.flowProvider = flowProvider;
    this.predefinedTicketsProvider = predefinedTicketsProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.onChangeTicketNamingMethodConfirmedProvider = onChangeTicketNamingMethodConfirmedProvider;
  }

  @Override
  public EditTicketGroupPresenter get() {
    // Providers are queried again on every call, so each presenter gets whatever value each
    // provider returns at that moment.
    return newInstance(
        deviceProvider.get(),
        analyticsProvider.get(),
        posEs2CdpLoggerProvider.get(),
        resProvider.get(),
        cogsProvider.get(),
        flowProvider.get(),
        predefinedTicketsProvider.get(),
        openTicketsSettingsProvider.get(),
        onChangeTicketNamingMethodConfirmedProvider.get());
  }

  /**
   * Builds a factory from the nine providers without querying any of them yet.
   */
  public static EditTicketGroupPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<Res> resProvider,
      Provider<Cogs> cogsProvider,
      Provider<Flow> flowProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Observable<Boolean>> onChangeTicketNamingMethodConfirmedProvider) {
    return new EditTicketGroupPresenter_Factory(deviceProvider, analyticsProvider,
        posEs2CdpLoggerProvider, resProvider, cogsProvider, flowProvider,
        predefinedTicketsProvider, openTicketsSettingsProvider,
        onChangeTicketNamingMethodConfirmedProvider);
  }

  /**
   * The arguments have to stay in the constructor's order, because several of them can be told
   * apart only by position in this list.
   */
  public static EditTicketGroupPresenter newInstance(Device device, Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger, Res res, Cogs cogs, Flow flow,
      PredefinedTickets predefinedTickets, OpenTicketsSettings openTicketsSettings,
      Observable<Boolean> onChangeTicketNamingMethodConfirmed) {
    return new EditTicketGroupPresenter(device, analytics, posEs2CdpLogger, res, cogs, flow,
        predefinedTickets, openTicketsSettings, onChangeTicketNamingMethodConfirmed);
  }
}
