/*
 * Dagger factory for VoidReasonsCache. get asks the Cogs provider for a Cogs on each call and
 * passes it to newInstance. newInstance can use the package-private injected constructor because
 * both classes share this package.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoidReasonsCache_Factory implements Factory<VoidReasonsCache> {
  private final Provider<Cogs> cogsProvider;

  public VoidReasonsCache_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public VoidReasonsCache get() {
    return newInstance(cogsProvider.get());
  }

  public static VoidReasonsCache_Factory create(Provider<Cogs> cogsProvider) {
    return new VoidReasonsCache_Factory(cogsProvider);
  }

  public static VoidReasonsCache newInstance(Cogs cogs) {
    return new VoidReasonsCache(cogs);
  }
}
