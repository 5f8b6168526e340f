/*
 * Dagger factory for RealAppletSelection. Each get wraps the applets provider in a new lazy, so
 * the selection obtains applets only when it first asks for them.
 */
package com.squareup.applet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAppletSelection_Factory implements Factory<RealAppletSelection> {
  private final Provider<Applets> appletsProvider;

  public RealAppletSelection_Factory(Provider<Applets> appletsProvider) {
    this.appletsProvider = appletsProvider;
  }

  @Override
  public RealAppletSelection get() {
    // DoubleCheck.lazy resolves the provider at most once per lazy and then returns that same
    // instance.
    return newInstance(DoubleCheck.lazy(appletsProvider));
  }

  public static RealAppletSelection_Factory create(Provider<Applets> appletsProvider) {
    return new RealAppletSelection_Factory(appletsProvider);
  }

  public static RealAppletSelection newInstance(Lazy<Applets> applets) {
    return new RealAppletSelection(applets);
  }
}
