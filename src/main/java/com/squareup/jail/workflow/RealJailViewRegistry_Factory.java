/*
 * A Dagger factory for RealJailViewRegistry. get reads one RealJailViewBuilder from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get call builds a
 * new registry.
 */
package com.squareup.jail.workflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJailViewRegistry_Factory implements Factory<RealJailViewRegistry> {
  private final Provider<RealJailViewBuilder> jailViewFactoryProvider;

  public RealJailViewRegistry_Factory(
      Provider<RealJailViewBuilder> jailViewFactoryProvider) {
    this.jailViewFactoryProvider = jailViewFactoryProvider;
  }

  @Override public RealJailViewRegistry get() {
    return newInstance(jailViewFactoryProvider.get());
  }

  public static RealJailViewRegistry_Factory create(
      Provider<RealJailViewBuilder> jailViewFactoryProvider) {
    return new RealJailViewRegistry_Factory(jailViewFactoryProvider);
  }

  public static RealJailViewRegistry newInstance(RealJailViewBuilder jailViewFactory) {
    return new RealJailViewRegistry(jailViewFactory);
  }
}
