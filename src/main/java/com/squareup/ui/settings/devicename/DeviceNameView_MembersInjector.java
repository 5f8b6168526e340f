/*
 * Dagger members injector for the device name view. injectMembers takes one presenter from the
 * provider per call and stores it through injectPresenter.
 */
package com.squareup.ui.settings.devicename;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceNameView_MembersInjector implements MembersInjector<DeviceNameView> {
  private final Provider<DeviceNameScreen.Presenter> presenterProvider;

  public DeviceNameView_MembersInjector(
      Provider<DeviceNameScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceNameView> create(
      Provider<DeviceNameScreen.Presenter> presenterProvider) {
    return new DeviceNameView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceNameView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The Object parameter is cast to the presenter type, so any other object fails with
   * ClassCastException. The direct field write relies on sharing the view's package.
   */
  public static void injectPresenter(DeviceNameView instance, Object presenter) {
    instance.presenter = (DeviceNameScreen.Presenter) presenter;
  }
}
