/*
 * Sets SharedSettingsView's injected presenter field from a provider when the view's component
 * injects it.
 */
package com.squareup.ui.settings.sharedsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedSettingsView_MembersInjector
    implements MembersInjector<SharedSettingsView> {
  private final Provider<SharedSettingsScreen.Presenter> presenterProvider;

  public SharedSettingsView_MembersInjector(
      Provider<SharedSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharedSettingsView> create(
      Provider<SharedSettingsScreen.Presenter> presenterProvider) {
    return new SharedSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharedSettingsView instance) {
    // The provider is asked once per injection, so each view gets whatever presenter the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SharedSettingsView instance, SharedSettingsScreen.Presenter presenter) {
    // Assigns the field directly, which works because the field is package-private rather than
    // private.
    instance.presenter = presenter;
  }
}
