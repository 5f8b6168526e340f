/*
 * Dagger members injector for GridTileView: injectMembers takes one Picasso from the provider on
 * each call and assigns it to the package-visible picasso field through injectPicasso, which can
 * also be called directly with an instance in hand.
 */
package com.squareup.orderentry;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridTileView_MembersInjector implements MembersInjector<GridTileView> {
  private final Provider<Picasso> picassoProvider;

  public GridTileView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(GridTileView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static MembersInjector<GridTileView> create(Provider<Picasso> picassoProvider) {
    return new GridTileView_MembersInjector(picassoProvider);
  }

  public static void injectPicasso(GridTileView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
