/*
 * Dagger factory for CompDiscountsCache. get asks the Cogs provider for a Cogs on each call and
 * hands it to newInstance, which calls the injected constructor.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompDiscountsCache_Factory implements Factory<CompDiscountsCache> {
  private final Provider<Cogs> cogsProvider;

  public CompDiscountsCache_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public CompDiscountsCache get() {
    return newInstance(cogsProvider.get());
  }

  public static CompDiscountsCache_Factory create(Provider<Cogs> cogsProvider) {
    return new CompDiscountsCache_Factory(cogsProvider);
  }

  /**
   * Builds the cache with an empty list; it holds nothing until loadAndPost completes.
   */
  public static CompDiscountsCache newInstance(Cogs cogs) {
    return new CompDiscountsCache(cogs);
  }
}
