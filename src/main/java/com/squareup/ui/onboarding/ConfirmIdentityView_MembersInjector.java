/*
 * Fills a ConfirmIdentityView's two injected fields from providers held since construction.
 * injectMembers asks the presenter provider for an instance on each call but stores the Locale
 * provider itself, so the view reads the locale only when it sets the question text. The static
 * inject methods each set one field directly.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ConfirmIdentityView_MembersInjector
    implements MembersInjector<ConfirmIdentityView> {
  private final Provider<ConfirmIdentityPresenter> presenterProvider;
  private final Provider<Locale> localeProvider;

  public ConfirmIdentityView_MembersInjector(
      Provider<ConfirmIdentityPresenter> presenterProvider,
      Provider<Locale> localeProvider) {
    this.presenterProvider = presenterProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<ConfirmIdentityView> create(
      Provider<ConfirmIdentityPresenter> presenterProvider,
      Provider<Locale> localeProvider) {
    return new ConfirmIdentityView_MembersInjector(presenterProvider, localeProvider);
  }

  @Override
  public void injectMembers(ConfirmIdentityView instance) {
    // Calls get once per injected view; whether that gives a shared presenter is up to the
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectLocaleProvider(instance, localeProvider);
  }

  public static void injectPresenter(ConfirmIdentityView instance,
      ConfirmIdentityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocaleProvider(ConfirmIdentityView instance,
      Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }
}
