/*
 * Supplies IposHomeApplet objects to Dagger. Each applet gets a Lazy PosContainer rather than the
 * container itself, so the container is not resolved when the applet is built.
 */
package com.squareup.invoices.home;

import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposHomeApplet_Factory implements Factory<IposHomeApplet> {
  private final Provider<PosContainer> containerProvider;

  public IposHomeApplet_Factory(Provider<PosContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public IposHomeApplet get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() fetches the container and
    // later calls on that Lazy return the same value.
    return newInstance(DoubleCheck.lazy(containerProvider));
  }

  public static IposHomeApplet_Factory create(Provider<PosContainer> containerProvider) {
    return new IposHomeApplet_Factory(containerProvider);
  }

  public static IposHomeApplet newInstance(Lazy<PosContainer> container) {
    return new IposHomeApplet(container);
  }
}
