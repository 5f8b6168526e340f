/*
 * Sets the two injected fields of AboutDeviceSettingsView. injectMembers takes one presenter and
 * one AppNameFormatter from their providers and assigns them through the static helpers. Both
 * values are resolved at injection time, so the view holds the instances returned at that moment
 * rather than a provider.
 */
package com.squareup.ui.systempermissions;

import com.squareup.util.AppNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutDeviceSettingsView_MembersInjector implements MembersInjector<AboutDeviceSettingsView> {
  private final Provider<AboutDeviceSettingsPresenter> presenterProvider;

  private final Provider<AppNameFormatter> appNameFormatterProvider;

  public AboutDeviceSettingsView_MembersInjector(
      Provider<AboutDeviceSettingsPresenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  public static MembersInjector<AboutDeviceSettingsView> create(
      Provider<AboutDeviceSettingsPresenter> presenterProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new AboutDeviceSettingsView_MembersInjector(presenterProvider, appNameFormatterProvider);
  }

  @Override
  public void injectMembers(AboutDeviceSettingsView instance) {
    // Both fields are read in the view's onFinishInflate, so they must be assigned before
    // inflation finishes.
    injectPresenter(instance, presenterProvider.get());
    injectAppNameFormatter(instance, appNameFormatterProvider.get());
  }

  public static void injectPresenter(AboutDeviceSettingsView instance,
      AboutDeviceSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppNameFormatter(AboutDeviceSettingsView instance,
      AppNameFormatter appNameFormatter) {
    instance.appNameFormatter = appNameFormatter;
  }
}
