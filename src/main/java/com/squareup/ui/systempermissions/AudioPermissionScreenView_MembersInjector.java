/*
 * Sets the presenter and appNameFormatter fields of an AudioPermissionScreenView from two
 * providers. create stores the providers. injectMembers resolves each one and assigns it through
 * the static helpers, which write the package-visible fields and can also be used alone with ready
 * values.
 */
package com.squareup.ui.systempermissions;

import com.squareup.util.AppNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPermissionScreenView_MembersInjector
    implements MembersInjector<AudioPermissionScreenView> {
  private final Provider<AudioPermissionScreen.Presenter> presenterProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public AudioPermissionScreenView_MembersInjector(
      Provider<AudioPermissionScreen.Presenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  public static MembersInjector<AudioPermissionScreenView> create(
      Provider<AudioPermissionScreen.Presenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new AudioPermissionScreenView_MembersInjector(presenterProvider, appNameFormatterProvider);
  }

  @Override
  public void injectMembers(AudioPermissionScreenView instance) {
    // Each call resolves the providers again, so the injected objects depend on each provider's
    // binding. The presenter is set first, then the formatter.
    injectPresenter(instance, presenterProvider.get());
    injectAppNameFormatter(instance, appNameFormatterProvider.get());
  }

  public static void injectPresenter(AudioPermissionScreenView instance,
      AudioPermissionScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppNameFormatter(AudioPermissionScreenView instance,
      AppNameFormatter appNameFormatter) {
    instance.appNameFormatter = appNameFormatter;
  }
}
