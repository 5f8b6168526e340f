/*
 * Supplies FavoritePageTileCreator instances, resolving the Cogs provider on each get() call and
 * passing the result to the constructor.
 */
package com.squareup.orderentry;

import com.squareup.cogs.Cogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePageTileCreator_Factory implements Factory<FavoritePageTileCreator> {
  private final Provider<Cogs> cogsProvider;

  public FavoritePageTileCreator_Factory(Provider<Cogs> cogsProvider) {
    this.cogsProvider = cogsProvider;
  }

  @Override
  public FavoritePageTileCreator get() {
    return newInstance(cogsProvider.get());
  }

  public static FavoritePageTileCreator_Factory create(Provider<Cogs> cogsProvider) {
    return new FavoritePageTileCreator_Factory(cogsProvider);
  }

  /**
   * Usable directly with an explicit Cogs, bypassing the provider.
   */
  public static FavoritePageTileCreator newInstance(Cogs cogs) {
    return new FavoritePageTileCreator(cogs);
  }
}
