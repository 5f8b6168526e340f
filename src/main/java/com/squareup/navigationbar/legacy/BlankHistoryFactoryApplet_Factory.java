/*
 * Builds BlankHistoryFactoryApplet objects whose PosContainer is passed as a Lazy rather than
 * resolved at once.
 */
package com.squareup.navigationbar.legacy;

import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlankHistoryFactoryApplet_Factory
    implements Factory<BlankHistoryFactoryApplet> {
  private final Provider<PosContainer> containerProvider;

  public BlankHistoryFactoryApplet_Factory(Provider<PosContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public BlankHistoryFactoryApplet get() {
    // DoubleCheck.lazy fetches the container on first use and caches it in that wrapper; each get
    // makes a new wrapper, so separate applets do not share the cache.
    return newInstance(DoubleCheck.lazy(containerProvider));
  }

  public static BlankHistoryFactoryApplet_Factory create(
      Provider<PosContainer> containerProvider) {
    return new BlankHistoryFactoryApplet_Factory(containerProvider);
  }

  public static BlankHistoryFactoryApplet newInstance(Lazy<PosContainer> container) {
    return new BlankHistoryFactoryApplet(container);
  }
}
