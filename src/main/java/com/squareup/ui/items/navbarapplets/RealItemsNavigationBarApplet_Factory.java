/*
 * Dagger factory for the navigation bar applet; the items applet is passed lazily, so it is not
 * requested from its provider until first used.
 */
package com.squareup.ui.items.navbarapplets;

import com.squareup.ui.items.ItemsApplet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealItemsNavigationBarApplet_Factory implements Factory<RealItemsNavigationBarApplet> {
  private final Provider<ItemsApplet> appletProvider;

  public RealItemsNavigationBarApplet_Factory(Provider<ItemsApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public RealItemsNavigationBarApplet get() {
    // Each call wraps the provider in a new caching Lazy, so each built applet asks the provider
    // at most once.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static RealItemsNavigationBarApplet_Factory create(Provider<ItemsApplet> appletProvider) {
    return new RealItemsNavigationBarApplet_Factory(appletProvider);
  }

  public static RealItemsNavigationBarApplet newInstance(Lazy<ItemsApplet> applet) {
    return new RealItemsNavigationBarApplet(applet);
  }
}
