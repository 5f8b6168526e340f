/*
 * A Dagger members injector that fills TileAppearanceView's presenter field from a provider,
 * either through injectMembers or through the static injectPresenter.
 */
package com.squareup.ui.settings.tiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileAppearanceView_MembersInjector implements MembersInjector<TileAppearanceView> {
  private final Provider<TileAppearanceScreen.Presenter> presenterProvider;

  public TileAppearanceView_MembersInjector(
      Provider<TileAppearanceScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TileAppearanceView> create(
      Provider<TileAppearanceScreen.Presenter> presenterProvider) {
    return new TileAppearanceView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TileAppearanceView instance) {
    // Each injection calls the provider once, so whether views share a presenter depends on how
    // that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TileAppearanceView instance,
      TileAppearanceScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
