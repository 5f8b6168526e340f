/*
 * Supplies the ConfigureItemNavigator for the configure-item scope by delegating to
 * ConfigureItemScope.Module.provideConfigureItemNavigator. The module instance is fixed when the
 * factory is built, while a fresh Device and Flow are taken from their providers on every get().
 * The module's result goes through Preconditions.checkNotNullFromProvides, so a null navigator
 * fails at once instead of reaching callers.
 */
package com.squareup.configure.item;

import com.squareup.util.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import flow.Flow;

import javax.inject.Provider;

public final class ConfigureItemScope_Module_ProvideConfigureItemNavigatorFactory implements Factory<ConfigureItemNavigator> {
  private final ConfigureItemScope.Module module;

  private final Provider<Device> deviceProvider;

  private final Provider<Flow> flowProvider;

  public ConfigureItemScope_Module_ProvideConfigureItemNavigatorFactory(
      ConfigureItemScope.Module module,
      Provider<Device> deviceProvider,
      Provider<Flow> flowProvider) {
    this.module = module;
    this.deviceProvider = deviceProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public ConfigureItemNavigator get() {
    // Device is resolved before Flow on each call, and both are handed to the static provide
    // method together with the stored module.
    return provideConfigureItemNavigator(module, deviceProvider.get(), flowProvider.get());
  }

  public static ConfigureItemScope_Module_ProvideConfigureItemNavigatorFactory create(
      ConfigureItemScope.Module module, Provider<Device> deviceProvider,
      Provider<Flow> flowProvider) {
    return new ConfigureItemScope_Module_ProvideConfigureItemNavigatorFactory(module, deviceProvider, flowProvider);
  }

  public static ConfigureItemNavigator provideConfigureItemNavigator(
      ConfigureItemScope.Module instance, Device device, Flow flow) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigureItemNavigator(device, flow));
  }
}
