/*
 * Builds EstimatesNavigationBarApplet with its EstimatesApplet wrapped in a Dagger Lazy. The
 * applet is not obtained from its provider until the navigation bar applet first asks the Lazy for
 * it.
 */
package com.squareup.invoices.estimates.navbarapplet;

import com.squareup.invoices.estimates.EstimatesApplet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimatesNavigationBarApplet_Factory implements Factory<EstimatesNavigationBarApplet> {
  private final Provider<EstimatesApplet> appletProvider;

  public EstimatesNavigationBarApplet_Factory(Provider<EstimatesApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public EstimatesNavigationBarApplet get() {
    // Each get() makes a new DoubleCheck wrapper, which calls the provider at most once and caches
    // the result, so each bar applet keeps its own cache.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static EstimatesNavigationBarApplet_Factory create(
      Provider<EstimatesApplet> appletProvider) {
    return new EstimatesNavigationBarApplet_Factory(appletProvider);
  }

  public static EstimatesNavigationBarApplet newInstance(Lazy<EstimatesApplet> lazyApplet) {
    return new EstimatesNavigationBarApplet(lazyApplet);
  }
}
