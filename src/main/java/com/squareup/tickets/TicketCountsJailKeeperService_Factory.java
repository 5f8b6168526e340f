/*
 * Builds TicketCountsJailKeeperService for Dagger from providers of OpenTicketsSettings and
 * TicketCountsCache. get resolves both providers when called and hands them to newInstance, which
 * invokes the constructor; create wraps the providers in a new factory.
 */
package com.squareup.tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketCountsJailKeeperService_Factory
    implements Factory<TicketCountsJailKeeperService> {
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<TicketCountsCache> ticketCountsCacheProvider;

  public TicketCountsJailKeeperService_Factory(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider) {
    // Only stores the providers; nothing is resolved until get.
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.ticketCountsCacheProvider = ticketCountsCacheProvider;
  }

  @Override
  public TicketCountsJailKeeperService get() {
    // Settings come first and the counts cache second, matching the constructor; each call builds
    // a new service.
    return newInstance(openTicketsSettingsProvider.get(), ticketCountsCacheProvider.get());
  }

  public static TicketCountsJailKeeperService_Factory create(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider) {
    return new TicketCountsJailKeeperService_Factory(openTicketsSettingsProvider,
        ticketCountsCacheProvider);
  }

  public static TicketCountsJailKeeperService newInstance(
      OpenTicketsSettings openTicketsSettings,
      TicketCountsCache ticketCountsCache) {
    return new TicketCountsJailKeeperService(openTicketsSettings, ticketCountsCache);
  }
}
