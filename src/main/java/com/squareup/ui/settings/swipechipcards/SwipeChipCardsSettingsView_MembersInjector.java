/*
 * Dagger members injector for SwipeChipCardsSettingsView: injectMembers takes a presenter from its
 * provider and writes it into the view's presenter field through the static injectPresenter.
 */
package com.squareup.ui.settings.swipechipcards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwipeChipCardsSettingsView_MembersInjector
    implements MembersInjector<SwipeChipCardsSettingsView> {
  private final Provider<SwipeChipCardsSettingsScreen.Presenter> presenterProvider;

  public SwipeChipCardsSettingsView_MembersInjector(
      Provider<SwipeChipCardsSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SwipeChipCardsSettingsView> create(
      Provider<SwipeChipCardsSettingsScreen.Presenter> presenterProvider) {
    return new SwipeChipCardsSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SwipeChipCardsSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SwipeChipCardsSettingsView instance, SwipeChipCardsSettingsScreen.Presenter presenter) {
    // A direct field write, which works because the field is package-private and this class shares
    // its package.
    instance.presenter = presenter;
  }
}
