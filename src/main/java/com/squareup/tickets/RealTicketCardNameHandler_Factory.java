/*
 * Builds a RealTicketCardNameHandler for Dagger from resources, a HUD toaster, a
 * SwipeBusWhenVisible and the open tickets settings. get() resolves all four providers on each
 * call and delegates to newInstance, which calls the constructor with the values in the same
 * order.
 */
package com.squareup.tickets;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTicketCardNameHandler_Factory
    implements Factory<RealTicketCardNameHandler> {
  private final Provider<Res> resProvider;

  private final Provider<HudToaster> toasterProvider;

  /**
   * Holds the SwipeBusWhenVisible provider under the name badBus; its value becomes the handler's
   * third constructor argument.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  public RealTicketCardNameHandler_Factory(
      Provider<Res> resProvider,
      Provider<HudToaster> toasterProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider) {
    this.resProvider = resProvider;
    this.toasterProvider = toasterProvider;
    this.badBusProvider = badBusProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
  }

  @Override
  public RealTicketCardNameHandler get() {
    // A new handler is constructed on every call; any single-instance behavior must come from
    // scoping outside this factory.
    return newInstance(
        resProvider.get(),
        toasterProvider.get(),
        badBusProvider.get(),
        openTicketsSettingsProvider.get());
  }

  public static RealTicketCardNameHandler_Factory create(
      Provider<Res> resProvider,
      Provider<HudToaster> toasterProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider) {
    // Wraps the providers without resolving any of them.
    return new RealTicketCardNameHandler_Factory(resProvider, toasterProvider, badBusProvider, openTicketsSettingsProvider);
  }

  public static RealTicketCardNameHandler newInstance(
      Res res,
      HudToaster toaster,
      SwipeBusWhenVisible badBus,
      OpenTicketsSettings openTicketsSettings) {
    return new RealTicketCardNameHandler(res, toaster, badBus, openTicketsSettings);
  }
}
