/*
 * Supplies MoreApplet instances whose PosContainer is handed over as a Lazy rather than resolved
 * when the applet is built.
 */
package com.squareup.invoices.moreapplet;

import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreApplet_Factory implements Factory<MoreApplet> {
  private final Provider<PosContainer> containerProvider;

  public MoreApplet_Factory(Provider<PosContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public MoreApplet get() {
    // DoubleCheck.lazy defers containerProvider.get() to the first Lazy.get() and then reuses that
    // result; each call here makes a new Lazy, so two MoreApplets each do their own first lookup.
    return new MoreApplet(DoubleCheck.lazy(containerProvider));
  }

  public static MoreApplet_Factory create(Provider<PosContainer> containerProvider) {
    return new MoreApplet_Factory(containerProvider);
  }

  public static MoreApplet newInstance(Lazy<PosContainer> container) {
    return new MoreApplet(container);
  }
}
