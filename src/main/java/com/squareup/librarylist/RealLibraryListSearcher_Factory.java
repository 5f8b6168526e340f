/*
 * Supplies RealLibraryListSearcher objects from a Cogs provider. Each get() call resolves the
 * provider and constructs a new searcher, which is the same construction
 * SimpleLibraryListModule.provideLibraryListSearcher performs.
 */
package com.squareup.librarylist;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLibraryListSearcher_Factory implements Factory<RealLibraryListSearcher> {
  private final Provider<Cogs> cogsProvider;

  public RealLibraryListSearcher_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public RealLibraryListSearcher get() {
    return newInstance(cogsProvider.get());
  }

  public static RealLibraryListSearcher_Factory create(Provider<Cogs> cogsProvider) {
    return new RealLibraryListSearcher_Factory(cogsProvider);
  }

  public static RealLibraryListSearcher newInstance(Cogs cogs) {
    return new RealLibraryListSearcher(cogs);
  }
}
