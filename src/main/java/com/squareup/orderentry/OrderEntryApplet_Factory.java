/*
 * Builds OrderEntryApplet for Dagger, handing the applet lazy handles instead of resolved
 * dependencies. Each get() wraps the three providers with DoubleCheck.lazy. As a result, no
 * container, splicer or tickets settings object is requested until the applet first calls get() on
 * the matching handle. After that first call, the same handle keeps returning the value it got.
 * create and newInstance follow the same split as the other factories: one wraps the constructor,
 * the other calls the applet constructor.
 */
package com.squareup.orderentry;

import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.ticket.api.OpenTicketsHomeScreenSplicer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryApplet_Factory implements Factory<OrderEntryApplet> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<OpenTicketsHomeScreenSplicer> openTicketsHomeSplicerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  public OrderEntryApplet_Factory(
      Provider<PosContainer> containerProvider,
      Provider<OpenTicketsHomeScreenSplicer> openTicketsHomeSplicerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider
  ) {
    this.containerProvider = containerProvider;
    this.openTicketsHomeSplicerProvider = openTicketsHomeSplicerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
  }

  @Override
  public OrderEntryApplet get() {
    // DoubleCheck.lazy memoizes per handle, so repeated get() calls on one handle return a single
    // instance even when the underlying provider would create a new one each time.
    return newInstance(DoubleCheck.lazy(containerProvider), DoubleCheck.lazy(openTicketsHomeSplicerProvider), DoubleCheck.lazy(openTicketsSettingsProvider));
  }

  public static OrderEntryApplet_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<OpenTicketsHomeScreenSplicer> openTicketsHomeSplicerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider
  ) {
    return new OrderEntryApplet_Factory(containerProvider, openTicketsHomeSplicerProvider, openTicketsSettingsProvider);
  }

  public static OrderEntryApplet newInstance(Lazy<PosContainer> container,
      Lazy<OpenTicketsHomeScreenSplicer> openTicketsHomeSplicer,
      Lazy<OpenTicketsSettings> openTicketsSettings) {
    // The applet receives Lazy values, so it decides when each dependency is first resolved.
    return new OrderEntryApplet(container, openTicketsHomeSplicer, openTicketsSettings);
  }
}
