/*
 * Supplies LibraryDeleter instances through Dagger. Each get() call takes the current Cogs from
 * the provider and builds a new deleter with it, so callers never share one instance through this
 * factory.
 */
package com.squareup.ui.items;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryDeleter_Factory implements Factory<LibraryDeleter> {
  private final Provider<Cogs> cogsProvider;

  public LibraryDeleter_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public LibraryDeleter get() {
    return newInstance(cogsProvider.get());
  }

  public static LibraryDeleter_Factory create(Provider<Cogs> cogsProvider) {
    return new LibraryDeleter_Factory(cogsProvider);
  }

  public static LibraryDeleter newInstance(Cogs cogs) {
    return new LibraryDeleter(cogs);
  }
}
