/*
 * Dagger Factory that builds RealCustomersNavigationBarApplet with lazy access to a
 * CustomersApplet. get wraps the provider so the applet is not created when the navigation bar
 * applet is. newInstance takes the Lazy directly, for callers that already hold one.
 */
package com.squareup.customers.navbarapplet;

import com.squareup.ui.crm.applet.CustomersApplet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomersNavigationBarApplet_Factory implements Factory<RealCustomersNavigationBarApplet> {
  private final Provider<CustomersApplet> appletProvider;

  public RealCustomersNavigationBarApplet_Factory(Provider<CustomersApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public RealCustomersNavigationBarApplet get() {
    // DoubleCheck.lazy calls the provider on the first Lazy.get and returns that same applet
    // afterwards. A new Lazy is made on each get, so the caching holds per navigation bar applet.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static RealCustomersNavigationBarApplet_Factory create(
      Provider<CustomersApplet> appletProvider) {
    return new RealCustomersNavigationBarApplet_Factory(appletProvider);
  }

  public static RealCustomersNavigationBarApplet newInstance(Lazy<CustomersApplet> applet) {
    return new RealCustomersNavigationBarApplet(applet);
  }
}
