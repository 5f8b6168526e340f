/*
 * Fills the enable view's presenter field. injectMembers draws one Presenter from the provider and
 * passes it to injectPresenter, which assigns the field directly.
 */
package com.squareup.ui.settings.swipechipcards.optin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwipeChipCardsSettingsEnableView_MembersInjector implements MembersInjector<SwipeChipCardsSettingsEnableView> {
  private final Provider<SwipeChipCardsSettingsEnableScreen.Presenter> presenterProvider;

  public SwipeChipCardsSettingsEnableView_MembersInjector(
      Provider<SwipeChipCardsSettingsEnableScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SwipeChipCardsSettingsEnableView> create(
      Provider<SwipeChipCardsSettingsEnableScreen.Presenter> presenterProvider) {
    return new SwipeChipCardsSettingsEnableView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SwipeChipCardsSettingsEnableView instance) {
    // A new provider call for each injected view; whether views share a Presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SwipeChipCardsSettingsEnableView instance,
      SwipeChipCardsSettingsEnableScreen.Presenter presenter) {
    // A direct assignment works because the field has package access and this class is in the same
    // package.
    instance.presenter = presenter;
  }
}
