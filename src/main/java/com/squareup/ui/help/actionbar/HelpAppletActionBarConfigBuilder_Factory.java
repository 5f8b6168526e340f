/*
 * Supplies HelpAppletActionBarConfigBuilder instances to Dagger by pulling a Flow and a Device
 * from their providers on each get call.
 */
package com.squareup.ui.help.actionbar;

import com.squareup.util.Device;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class HelpAppletActionBarConfigBuilder_Factory
    implements Factory<HelpAppletActionBarConfigBuilder> {
  private final Provider<Flow> flowProvider;

  private final Provider<Device> deviceProvider;

  public HelpAppletActionBarConfigBuilder_Factory(
      Provider<Flow> flowProvider, Provider<Device> deviceProvider) {
    this.flowProvider = flowProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public HelpAppletActionBarConfigBuilder get() {
    // Both providers are read afresh on every call and a new builder is made, so no instance is
    // kept here.
    return newInstance(flowProvider.get(), deviceProvider.get());
  }

  public static HelpAppletActionBarConfigBuilder_Factory create(
      Provider<Flow> flowProvider, Provider<Device> deviceProvider) {
    return new HelpAppletActionBarConfigBuilder_Factory(flowProvider, deviceProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold a Flow and a Device.
   */
  public static HelpAppletActionBarConfigBuilder newInstance(Flow flow, Device device) {
    return new HelpAppletActionBarConfigBuilder(flow, device);
  }
}
