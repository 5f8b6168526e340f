/*
 * Creates RealReportsNavigationBarApplet instances that receive their ReportsApplet wrapped in a
 * Lazy instead of directly.
 */
package com.squareup.reportsapplet.navbarapplet;

import com.squareup.reportsapplet.ReportsApplet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReportsNavigationBarApplet_Factory implements Factory<RealReportsNavigationBarApplet> {
  private final Provider<ReportsApplet> appletProvider;

  public RealReportsNavigationBarApplet_Factory(Provider<ReportsApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public RealReportsNavigationBarApplet get() {
    // DoubleCheck.lazy defers resolving the applet until the Lazy's first get and then reuses that
    // value. Each factory get builds a new wrapper, so the reuse holds for one navigation-bar
    // applet only.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static RealReportsNavigationBarApplet_Factory create(
      Provider<ReportsApplet> appletProvider) {
    return new RealReportsNavigationBarApplet_Factory(appletProvider);
  }

  public static RealReportsNavigationBarApplet newInstance(Lazy<ReportsApplet> applet) {
    return new RealReportsNavigationBarApplet(applet);
  }
}
