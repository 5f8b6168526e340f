/*
 * Dagger factory for the device name page entry. It holds providers for the legacy settings
 * workflow factory and the feature flags. Each get() reads one value from each provider and
 * constructs a new entry through newInstance.
 */
package com.squareup.ui.settings.devicename;

import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceNamePageEntry_Factory implements Factory<DeviceNamePageEntry> {
  private final Provider<SettingsLegacyWorkflowFactory> workflowFactoryProvider;

  private final Provider<Features> featuresProvider;

  public DeviceNamePageEntry_Factory(Provider<SettingsLegacyWorkflowFactory> workflowFactoryProvider,
      Provider<Features> featuresProvider) {
    this.workflowFactoryProvider = workflowFactoryProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DeviceNamePageEntry get() {
    // The workflow factory is passed first and features second, matching the entry constructor.
    return newInstance(workflowFactoryProvider.get(), featuresProvider.get());
  }

  public static DeviceNamePageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> workflowFactoryProvider,
      Provider<Features> featuresProvider) {
    return new DeviceNamePageEntry_Factory(workflowFactoryProvider, featuresProvider);
  }

  /**
   * Builds an entry from resolved values, with no providers involved.
   */
  public static DeviceNamePageEntry newInstance(SettingsLegacyWorkflowFactory workflowFactory,
      Features features) {
    return new DeviceNamePageEntry(workflowFactory, features);
  }
}
