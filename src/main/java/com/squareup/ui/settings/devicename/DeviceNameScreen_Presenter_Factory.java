/*
 * Dagger factory for the device name presenter. It keeps providers for the core settings
 * parameters, the device name preference and the sidebar refresher. Each get() reads one value
 * from each provider and passes them to newInstance, which calls the Presenter constructor, so
 * every get() yields a new presenter.
 */
package com.squareup.ui.settings.devicename;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceNameScreen_Presenter_Factory implements Factory<DeviceNameScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  /**
   * Unlike the presenter's constructor parameter, this provider's type carries no qualifier; the
   * binding that feeds it decides which preference it supplies.
   */
  private final Provider<Preference<String>> deviceNameSettingProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  public DeviceNameScreen_Presenter_Factory(Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Preference<String>> deviceNameSettingProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.deviceNameSettingProvider = deviceNameSettingProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  @Override
  public DeviceNameScreen.Presenter get() {
    return newInstance(coreParametersProvider.get(), deviceNameSettingProvider.get(), sidebarRefresherProvider.get());
  }

  public static DeviceNameScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Preference<String>> deviceNameSettingProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new DeviceNameScreen_Presenter_Factory(coreParametersProvider, deviceNameSettingProvider, sidebarRefresherProvider);
  }

  /**
   * Builds a presenter from plain values. The arguments follow the Presenter constructor order:
   * core parameters, preference, then refresher.
   */
  public static DeviceNameScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters coreParameters, Preference<String> deviceNameSetting,
      SidebarRefresher sidebarRefresher) {
    return new DeviceNameScreen.Presenter(coreParameters, deviceNameSetting, sidebarRefresher);
  }
}
