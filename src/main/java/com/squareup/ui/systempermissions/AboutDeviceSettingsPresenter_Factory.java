/*
 * Supplies AboutDeviceSettingsPresenter instances from three providers. get() resolves the device,
 * action bar and flow providers each time and hands the results to newInstance, so every call
 * constructs a new presenter. create() only stores the providers.
 */
package com.squareup.ui.systempermissions;

import com.squareup.marin.widgets.MarinCardActionBar;
import com.squareup.util.Device;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class AboutDeviceSettingsPresenter_Factory implements Factory<AboutDeviceSettingsPresenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<MarinCardActionBar> actionBarProvider;

  private final Provider<Flow> flowProvider;

  public AboutDeviceSettingsPresenter_Factory(
      Provider<Device> deviceProvider,
      Provider<MarinCardActionBar> actionBarProvider,
      Provider<Flow> flowProvider) {
    this.deviceProvider = deviceProvider;
    this.actionBarProvider = actionBarProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public AboutDeviceSettingsPresenter get() {
    // Providers are resolved in constructor-argument order; whether each returns a shared or a
    // fresh object depends on the provider, not on this class.
    return newInstance(deviceProvider.get(), actionBarProvider.get(), flowProvider.get());
  }

  public static AboutDeviceSettingsPresenter_Factory create(
      Provider<Device> deviceProvider,
      Provider<MarinCardActionBar> actionBarProvider,
      Provider<Flow> flowProvider) {
    return new AboutDeviceSettingsPresenter_Factory(deviceProvider, actionBarProvider, flowProvider);
  }

  public static AboutDeviceSettingsPresenter newInstance(
      Device device,
      MarinCardActionBar actionBar,
      Flow flow) {
    // The presenter's constructor is package-private, so this call compiles only because the
    // factory shares the presenter's package.
    return new AboutDeviceSettingsPresenter(device, actionBar, flow);
  }
}
