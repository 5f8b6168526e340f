/*
 * Dagger factory that builds RealSettingsNavigationBarApplet from a SettingsAppletFactory
 * provider. get() wraps the provider in a lazy handle and passes it to newInstance(), while
 * create() and newInstance() let callers build the factory or the applet directly.
 */
package com.squareup.settings.navbarapplet;

import com.squareup.ui.settings.SettingsAppletFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSettingsNavigationBarApplet_Factory implements Factory<RealSettingsNavigationBarApplet> {
  private final Provider<SettingsAppletFactory> appletFactoryProvider;

  public RealSettingsNavigationBarApplet_Factory(
      Provider<SettingsAppletFactory> appletFactoryProvider) {
    this.appletFactoryProvider = appletFactoryProvider;
  }

  @Override
  public RealSettingsNavigationBarApplet get() {
    // DoubleCheck.lazy puts off the provider lookup until the applet first asks for it, then
    // reuses that value. Each get() call makes a new lazy wrapper and a new applet.
    return newInstance(DoubleCheck.lazy(appletFactoryProvider));
  }

  public static RealSettingsNavigationBarApplet_Factory create(
      Provider<SettingsAppletFactory> appletFactoryProvider) {
    return new RealSettingsNavigationBarApplet_Factory(appletFactoryProvider);
  }

  public static RealSettingsNavigationBarApplet newInstance(
      Lazy<SettingsAppletFactory> lazyAppletFactory) {
    return new RealSettingsNavigationBarApplet(lazyAppletFactory);
  }
}
