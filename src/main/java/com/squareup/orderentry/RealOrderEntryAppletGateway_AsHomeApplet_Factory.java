/*
 * Builds AsHomeApplet from an OrderEntryApplet and an AppletSelection provider. get() resolves the
 * applet provider once per call but passes the selection provider on unresolved.
 */
package com.squareup.orderentry;

import com.squareup.applet.AppletSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderEntryAppletGateway_AsHomeApplet_Factory
    implements Factory<RealOrderEntryAppletGateway.AsHomeApplet> {
  private final Provider<OrderEntryApplet> orderEntryAppletProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  public RealOrderEntryAppletGateway_AsHomeApplet_Factory(
      Provider<OrderEntryApplet> orderEntryAppletProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    this.orderEntryAppletProvider = orderEntryAppletProvider;
    this.appletSelectionProvider = appletSelectionProvider;
  }

  @Override
  public RealOrderEntryAppletGateway.AsHomeApplet get() {
    // Handing over the provider itself leaves it to AsHomeApplet to decide when, and how often, an
    // AppletSelection is fetched.
    return newInstance(orderEntryAppletProvider.get(), appletSelectionProvider);
  }

  public static RealOrderEntryAppletGateway_AsHomeApplet_Factory create(
      Provider<OrderEntryApplet> orderEntryAppletProvider,
      Provider<AppletSelection> appletSelectionProvider) {
    return new RealOrderEntryAppletGateway_AsHomeApplet_Factory(orderEntryAppletProvider, appletSelectionProvider);
  }

  /**
   * Takes the applet as a value but the selection as a provider, so direct callers must supply a
   * Provider too.
   */
  public static RealOrderEntryAppletGateway.AsHomeApplet newInstance(
      OrderEntryApplet orderEntryApplet, Provider<AppletSelection> appletSelectionProvider) {
    return new RealOrderEntryAppletGateway.AsHomeApplet(orderEntryApplet, appletSelectionProvider);
  }
}
