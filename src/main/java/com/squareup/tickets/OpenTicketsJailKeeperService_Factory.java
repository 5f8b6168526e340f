/*
 * Dagger factory for OpenTicketsJailKeeperService. It stores five providers: the void and comp
 * settings, the comp discounts cache, the void reasons cache, the ticket groups cache and the open
 * tickets settings. On each get() it resolves all five, in that order, and passes the results to
 * newInstance(), which calls the service constructor. Unlike the setting factories in this
 * package, it forwards no provider unresolved, so the service receives only concrete instances.
 * create() is a static alternative to the constructor and takes the same arguments.
 */
package com.squareup.tickets;

import com.squareup.tickets.voidcomp.CompDiscountsCache;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.tickets.voidcomp.VoidReasonsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsJailKeeperService_Factory
    implements Factory<OpenTicketsJailKeeperService> {
  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<CompDiscountsCache> compDiscountsCacheProvider;

  private final Provider<VoidReasonsCache> voidReasonsCacheProvider;

  private final Provider<TicketGroupsCache> ticketGroupsCacheProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  public OpenTicketsJailKeeperService_Factory(Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<TicketGroupsCache> ticketGroupsCacheProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider) {
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.compDiscountsCacheProvider = compDiscountsCacheProvider;
    this.voidReasonsCacheProvider = voidReasonsCacheProvider;
    this.ticketGroupsCacheProvider = ticketGroupsCacheProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
  }

  @Override
  public OpenTicketsJailKeeperService get() {
    // Each call resolves every dependency again and returns a new service, so two services share
    // caches only if their providers return the same instances.
    return newInstance(voidCompSettingsProvider.get(), compDiscountsCacheProvider.get(),
        voidReasonsCacheProvider.get(), ticketGroupsCacheProvider.get(),
        openTicketsSettingsProvider.get());
  }

  public static OpenTicketsJailKeeperService_Factory create(
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<TicketGroupsCache> ticketGroupsCacheProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider) {
    return new OpenTicketsJailKeeperService_Factory(voidCompSettingsProvider,
        compDiscountsCacheProvider, voidReasonsCacheProvider, ticketGroupsCacheProvider,
        openTicketsSettingsProvider);
  }

  /**
   * The parameter order here matches the service constructor, and get() passes its resolved values
   * in this same order.
   */
  public static OpenTicketsJailKeeperService newInstance(VoidCompSettings voidCompSettings,
      CompDiscountsCache compDiscountsCache, VoidReasonsCache voidReasonsCache,
      TicketGroupsCache ticketGroupsCache, OpenTicketsSettings openTicketsSettings) {
    return new OpenTicketsJailKeeperService(voidCompSettings, compDiscountsCache,
        voidReasonsCache, ticketGroupsCache, openTicketsSettings);
  }
}
