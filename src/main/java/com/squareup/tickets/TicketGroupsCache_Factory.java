/*
 * Builds TicketGroupsCache for Dagger from a Cogs provider; get resolves the provider on each call
 * and constructs a new cache through newInstance.
 */
package com.squareup.tickets;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketGroupsCache_Factory implements Factory<TicketGroupsCache> {
  private final Provider<Cogs> cogsProvider;

  public TicketGroupsCache_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public TicketGroupsCache get() {
    // No instance is kept, so each call yields a separate cache with an empty group list.
    return newInstance(cogsProvider.get());
  }

  public static TicketGroupsCache_Factory create(Provider<Cogs> cogsProvider) {
    return new TicketGroupsCache_Factory(cogsProvider);
  }

  public static TicketGroupsCache newInstance(Cogs cogs) {
    return new TicketGroupsCache(cogs);
  }
}
