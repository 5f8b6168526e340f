/*
 * Dagger factory that builds a CogsPurger from a Cogs provider.
 */
package com.squareup.cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CogsPurger_Factory implements Factory<CogsPurger> {
  private final Provider<Cogs> cogsProvider;

  public CogsPurger_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public CogsPurger get() {
    // Pulls a Cogs from the provider on each call and wraps it in a new CogsPurger; nothing is
    // cached.
    return newInstance(cogsProvider.get());
  }

  public static CogsPurger_Factory create(Provider<Cogs> cogsProvider) {
    return new CogsPurger_Factory(cogsProvider);
  }

  public static CogsPurger newInstance(Cogs cogs) {
    return new CogsPurger(cogs);
  }
}
