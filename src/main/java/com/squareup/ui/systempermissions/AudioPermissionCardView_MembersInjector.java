/*
 * Fills the presenter and appNameFormatter fields of an AudioPermissionCardView from two
 * providers. create wraps the providers. injectMembers resolves each provider and writes the
 * values through the static helpers. Those helpers set the package-visible fields directly and can
 * also be called on their own with ready values.
 */
package com.squareup.ui.systempermissions;

import com.squareup.util.AppNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPermissionCardView_MembersInjector
    implements MembersInjector<AudioPermissionCardView> {
  private final Provider<AudioPermissionCardScreen.Presenter> presenterProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public AudioPermissionCardView_MembersInjector(
      Provider<AudioPermissionCardScreen.Presenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  public static MembersInjector<AudioPermissionCardView> create(
      Provider<AudioPermissionCardScreen.Presenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new AudioPermissionCardView_MembersInjector(presenterProvider, appNameFormatterProvider);
  }

  @Override
  public void injectMembers(AudioPermissionCardView instance) {
    // Presenter first, then formatter. Each call resolves the providers again, so a second call
    // may overwrite the fields with different objects, depending on the bindings.
    injectPresenter(instance, presenterProvider.get());
    injectAppNameFormatter(instance, appNameFormatterProvider.get());
  }

  public static void injectPresenter(AudioPermissionCardView instance,
      AudioPermissionCardScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppNameFormatter(AudioPermissionCardView instance,
      AppNameFormatter appNameFormatter) {
    instance.appNameFormatter = appNameFormatter;
  }
}
