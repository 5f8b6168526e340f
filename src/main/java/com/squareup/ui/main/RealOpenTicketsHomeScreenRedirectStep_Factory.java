/*
 * Creates RealOpenTicketsHomeScreenRedirectStep instances for Dagger from two providers, one for
 * the open tickets splicer and one for the timecards redirector. get resolves both and hands them
 * to newInstance, while create wraps the given providers in a new factory.
 */
package com.squareup.ui.main;

import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer;
import com.squareup.ui.timecards.api.TimecardsHomeScreenRedirector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOpenTicketsHomeScreenRedirectStep_Factory
    implements Factory<RealOpenTicketsHomeScreenRedirectStep> {
  private final Provider<OpenTicketsHomeScreenSplicer> openTicketsSplicerProvider;

  private final Provider<TimecardsHomeScreenRedirector> timecardsHomeScreenRedirectorProvider;

  public RealOpenTicketsHomeScreenRedirectStep_Factory(
      Provider<OpenTicketsHomeScreenSplicer> openTicketsSplicerProvider,
      Provider<TimecardsHomeScreenRedirector> timecardsHomeScreenRedirectorProvider) {
    this.openTicketsSplicerProvider = openTicketsSplicerProvider;
    this.timecardsHomeScreenRedirectorProvider = timecardsHomeScreenRedirectorProvider;
  }

  @Override
  public RealOpenTicketsHomeScreenRedirectStep get() {
    // Both providers are queried on every call, in constructor argument order, so each get yields
    // a new redirect step; any sharing comes from the providers themselves.
    return newInstance(
        openTicketsSplicerProvider.get(), timecardsHomeScreenRedirectorProvider.get());
  }

  public static RealOpenTicketsHomeScreenRedirectStep_Factory create(
      Provider<OpenTicketsHomeScreenSplicer> openTicketsSplicerProvider,
      Provider<TimecardsHomeScreenRedirector> timecardsHomeScreenRedirectorProvider) {
    return new RealOpenTicketsHomeScreenRedirectStep_Factory(
        openTicketsSplicerProvider, timecardsHomeScreenRedirectorProvider);
  }

  /**
   * Lets callers build the step from already resolved dependencies without going through a
   * factory.
   */
  public static RealOpenTicketsHomeScreenRedirectStep newInstance(
      OpenTicketsHomeScreenSplicer openTicketsSplicer,
      TimecardsHomeScreenRedirector timecardsHomeScreenRedirector) {
    return new RealOpenTicketsHomeScreenRedirectStep(
        openTicketsSplicer, timecardsHomeScreenRedirector);
  }
}
