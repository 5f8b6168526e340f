/*
 * Dagger factory for RealPredefinedTickets that holds one provider per constructor dependency and
 * resolves those providers only when get() is called. create() wraps the given providers in a new
 * factory. get() pulls a value from every provider and passes them to newInstance(), which is the
 * static path for callers that already hold resolved values. Nothing is cached here, so each get()
 * yields a new RealPredefinedTickets; whether its dependencies are shared depends only on what the
 * providers return.
 */
package com.squareup.opentickets;

import com.squareup.cogs.Cogs;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.tickets.Tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPredefinedTickets_Factory implements Factory<RealPredefinedTickets> {
  /**
   * Providers are stored rather than their values, so no dependency is looked up until get().
   */
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<AvailableTemplateCountCache> availableTemplateCountCacheProvider;

  private final Provider<TicketGroupsCache> ticketGroupsCacheProvider;

  public RealPredefinedTickets_Factory(Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Tickets> ticketsProvider, Provider<Cogs> cogsProvider,
      Provider<AvailableTemplateCountCache> availableTemplateCountCacheProvider,
      Provider<TicketGroupsCache> ticketGroupsCacheProvider) {
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.ticketsProvider = ticketsProvider;
    this.cogsProvider = cogsProvider;
    this.availableTemplateCountCacheProvider = availableTemplateCountCacheProvider;
    this.ticketGroupsCacheProvider = ticketGroupsCacheProvider;
  }

  @Override
  public RealPredefinedTickets get() {
    // Each provider is queried once per call, in the order the RealPredefinedTickets constructor
    // takes its parameters: settings, tickets, Cogs, template-count cache, then ticket-groups
    // cache.
    return newInstance(openTicketsSettingsProvider.get(), ticketsProvider.get(), cogsProvider.get(), availableTemplateCountCacheProvider.get(), ticketGroupsCacheProvider.get());
  }

  public static RealPredefinedTickets_Factory create(Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Tickets> ticketsProvider, Provider<Cogs> cogsProvider,
      Provider<AvailableTemplateCountCache> availableTemplateCountCacheProvider,
      Provider<TicketGroupsCache> ticketGroupsCacheProvider) {
    // Unlike the no-argument factories, each create() call returns a new factory bound to the
    // supplied providers.
    return new RealPredefinedTickets_Factory(openTicketsSettingsProvider, ticketsProvider, cogsProvider, availableTemplateCountCacheProvider, ticketGroupsCacheProvider);
  }

  public static RealPredefinedTickets newInstance(OpenTicketsSettings openTicketsSettings,
      Tickets tickets, Cogs cogs, AvailableTemplateCountCache availableTemplateCountCache,
      TicketGroupsCache ticketGroupsCache) {
    // Forwards the arguments unchanged to the constructor; this factory performs no null checks.
    return new RealPredefinedTickets(openTicketsSettings, tickets, cogs, availableTemplateCountCache, ticketGroupsCache);
  }
}
