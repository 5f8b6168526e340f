/*
 * Builds SplitTicketCoordinator instances for Dagger from a single TicketSplitter provider. get()
 * resolves the provider and wraps the result in a new coordinator; create and newInstance offer
 * the same two steps as static methods.
 */
package com.squareup.ui.ticket;

import com.squareup.splitticket.TicketSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitTicketCoordinator_Factory implements Factory<SplitTicketCoordinator> {
  private final Provider<TicketSplitter> ticketSplitterProvider;

  public SplitTicketCoordinator_Factory(Provider<TicketSplitter> ticketSplitterProvider) {
    this.ticketSplitterProvider = ticketSplitterProvider;
  }

  @Override
  public SplitTicketCoordinator get() {
    // Two coordinators share a splitter only if the provider hands out the same one.
    return newInstance(ticketSplitterProvider.get());
  }

  public static SplitTicketCoordinator_Factory create(
      Provider<TicketSplitter> ticketSplitterProvider) {
    return new SplitTicketCoordinator_Factory(ticketSplitterProvider);
  }

  public static SplitTicketCoordinator newInstance(TicketSplitter ticketSplitter) {
    return new SplitTicketCoordinator(ticketSplitter);
  }
}
