/*
 * Builds RealTransactionsNavigationBarApplet for Dagger. It does not pass an ActivityApplet
 * straight in. Instead it wraps the provider in DoubleCheck.lazy, so the applet hands out a
 * memoized Lazy that resolves the ActivityApplet only when first asked for it and reuses that
 * value afterwards.
 */
package com.squareup.transactions.navbarapplet;

import com.squareup.ui.activity.ActivityApplet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTransactionsNavigationBarApplet_Factory implements Factory<RealTransactionsNavigationBarApplet> {
  private final Provider<ActivityApplet> appletProvider;

  public RealTransactionsNavigationBarApplet_Factory(Provider<ActivityApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public RealTransactionsNavigationBarApplet get() {
    // Each get() call makes a new Lazy. Two navigation bar applets therefore memoize separately,
    // unless the ActivityApplet provider itself is scoped.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static RealTransactionsNavigationBarApplet_Factory create(
      Provider<ActivityApplet> appletProvider) {
    return new RealTransactionsNavigationBarApplet_Factory(appletProvider);
  }

  public static RealTransactionsNavigationBarApplet newInstance(Lazy<ActivityApplet> lazyApplet) {
    return new RealTransactionsNavigationBarApplet(lazyApplet);
  }
}
