/*
 * Builds AsNonHomeApplet from an OrderEntryApplet and an AppletSelection provider. get() resolves
 * the applet provider once per call and passes the selection provider through unresolved.
 */
package com.squareup.orderentry;

import com.squareup.applet.AppletSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderEntryAppletGateway_AsNonHomeApplet_Factory
    implements Factory<RealOrderEntryAppletGateway.AsNonHomeApplet> {
  private final Provider<OrderEntryApplet> orderEntryAppletProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  public RealOrderEntryAppletGateway_AsNonHomeApplet_Factory(
      Provider<OrderEntryApplet> orderEntryAppletProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    this.orderEntryAppletProvider = orderEntryAppletProvider;
    this.appletSelectionProvider = appletSelectionProvider;
  }

  @Override
  public RealOrderEntryAppletGateway.AsNonHomeApplet get() {
    // Handing over the provider itself leaves it to AsNonHomeApplet to decide when, and how often,
    // an AppletSelection is fetched.
    return newInstance(orderEntryAppletProvider.get(), appletSelectionProvider);
  }

  public static RealOrderEntryAppletGateway_AsNonHomeApplet_Factory create(
      Provider<OrderEntryApplet> orderEntryAppletProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    return new RealOrderEntryAppletGateway_AsNonHomeApplet_Factory(orderEntryAppletProvider, appletSelectionProvider);
  }

  /**
   * Takes the applet as a value but the selection as a provider, so direct callers must supply a
   * Provider too.
   */
  public static RealOrderEntryAppletGateway.AsNonHomeApplet newInstance(
      OrderEntryApplet orderEntryApplet, Provider<AppletSelection> appletSelectionProvider) {
    return new RealOrderEntryAppletGateway.AsNonHomeApplet(orderEntryApplet, appletSelectionProvider);
  }
}
