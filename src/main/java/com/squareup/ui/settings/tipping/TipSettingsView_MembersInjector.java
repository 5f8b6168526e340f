/*
 * Fills the injected fields of a TipSettingsView from two providers. injectMembers takes one
 * presenter from its provider at injection time and assigns it. For the Locale, it stores the
 * provider itself on the view, so the view can ask for a Locale later instead of receiving one
 * fixed value. The static inject methods each assign a single field and can be called on their
 * own.
 */
package com.squareup.ui.settings.tipping;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class TipSettingsView_MembersInjector
    implements MembersInjector<TipSettingsView> {
  private final Provider<TipSettingsPresenter> presenterProvider;

  private final Provider<Locale> localeProvider;

  public TipSettingsView_MembersInjector(
      Provider<TipSettingsPresenter> presenterProvider,
      Provider<Locale> localeProvider) {
    this.presenterProvider = presenterProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<TipSettingsView> create(
      Provider<TipSettingsPresenter> presenterProvider,
      Provider<Locale> localeProvider) {
    return new TipSettingsView_MembersInjector(presenterProvider, localeProvider);
  }

  @Override
  public void injectMembers(TipSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
    // The provider is passed, not localeProvider.get(), so no Locale is resolved here; each later
    // get() on the view goes back to the provider.
    injectLocaleProvider(instance, localeProvider);
  }

  @InjectedFieldSignature("com.squareup.ui.settings.tipping.TipSettingsView.presenter")
  public static void injectPresenter(TipSettingsView instance, TipSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.squareup.ui.settings.tipping.TipSettingsView.localeProvider")
  public static void injectLocaleProvider(TipSettingsView instance,
      Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }
}
