/*
 * Supplies RealIposHomeNavigationBarApplet objects to Dagger. Each one gets a Lazy IposHomeApplet,
 * so the home applet is resolved only when the navigation bar applet first asks for it.
 */
package com.squareup.invoices.home;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealIposHomeNavigationBarApplet_Factory implements Factory<RealIposHomeNavigationBarApplet> {
  private final Provider<IposHomeApplet> appletProvider;

  public RealIposHomeNavigationBarApplet_Factory(Provider<IposHomeApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public RealIposHomeNavigationBarApplet get() {
    // DoubleCheck.lazy memoizes the first value from appletProvider, so repeated Lazy.get() calls
    // return the same IposHomeApplet.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static RealIposHomeNavigationBarApplet_Factory create(
      Provider<IposHomeApplet> appletProvider) {
    return new RealIposHomeNavigationBarApplet_Factory(appletProvider);
  }

  public static RealIposHomeNavigationBarApplet newInstance(
      Lazy<IposHomeApplet> lazyApplet) {
    return new RealIposHomeNavigationBarApplet(lazyApplet);
  }
}
