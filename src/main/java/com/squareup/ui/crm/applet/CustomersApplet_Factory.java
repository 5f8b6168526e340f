/*
 * Creates CustomersApplet objects, handing each applet its PosContainer wrapped in a Lazy and its
 * Features resolved at once.
 */
package com.squareup.ui.crm.applet;

import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersApplet_Factory implements Factory<CustomersApplet> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<Features> featuresProvider;

  public CustomersApplet_Factory(
      Provider<PosContainer> containerProvider, Provider<Features> featuresProvider) {
    this.containerProvider = containerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public CustomersApplet get() {
    // DoubleCheck.lazy wraps the container provider, so the PosContainer is fetched only on the
    // applet's first call to the Lazy's get, and that same object is returned on later calls.
    // Features, by contrast, is resolved immediately. Each call to this factory's get makes a new
    // Lazy and a new applet.
    return newInstance(DoubleCheck.lazy(containerProvider), featuresProvider.get());
  }

  public static CustomersApplet_Factory create(
      Provider<PosContainer> containerProvider, Provider<Features> featuresProvider) {
    return new CustomersApplet_Factory(containerProvider, featuresProvider);
  }

  public static CustomersApplet newInstance(Lazy<PosContainer> container, Features features) {
    return new CustomersApplet(container, features);
  }
}
