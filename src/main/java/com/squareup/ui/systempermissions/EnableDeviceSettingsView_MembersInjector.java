/*
 * Fills EnableDeviceSettingsView's two @Inject fields for Dagger from stored providers.
 * injectMembers resolves the presenter provider, then the formatter provider, and writes each into
 * the view through the static inject helpers. Those helpers assign the fields directly, which is
 * why the view's injected fields cannot be private.
 */
package com.squareup.ui.systempermissions;

import com.squareup.util.AppNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableDeviceSettingsView_MembersInjector implements MembersInjector<EnableDeviceSettingsView> {
  private final Provider<EnableDeviceSettingsPresenter> presenterProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public EnableDeviceSettingsView_MembersInjector(
      Provider<EnableDeviceSettingsPresenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  public static MembersInjector<EnableDeviceSettingsView> create(
      Provider<EnableDeviceSettingsPresenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new EnableDeviceSettingsView_MembersInjector(presenterProvider, appNameFormatterProvider);
  }

  /**
   * Each call resolves the providers anew, so the view receives whatever instances the bindings
   * yield at that moment.
   */
  @Override public void injectMembers(EnableDeviceSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppNameFormatter(instance, appNameFormatterProvider.get());
  }

  public static void injectPresenter(
      EnableDeviceSettingsView instance, EnableDeviceSettingsPresenter presenter) {
    // Assigns directly with no null check; a null here would only surface later when the view
    // calls the presenter.
    instance.presenter = presenter;
  }

  public static void injectAppNameFormatter(
      EnableDeviceSettingsView instance, AppNameFormatter appNameFormatter) {
    instance.appNameFormatter = appNameFormatter;
  }
}
