/*
 * Builds ConfigureProfilesLayoutRunner.Factory instances for Dagger from a single RecyclerFactory
 * dependency. The provider is held unresolved and read only inside get(), which passes the result
 * to newInstance, while create() just wraps a provider in a new factory.
 */
package com.squareup.crm.settings.configureprofiles.view;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureProfilesLayoutRunner_Factory_Factory implements Factory<ConfigureProfilesLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public ConfigureProfilesLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public ConfigureProfilesLayoutRunner.Factory get() {
    // Each call asks the provider again, so whether instances share one RecyclerFactory depends on
    // how that provider is bound.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static ConfigureProfilesLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new ConfigureProfilesLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static ConfigureProfilesLayoutRunner.Factory newInstance(RecyclerFactory recyclerFactory) {
    return new ConfigureProfilesLayoutRunner.Factory(recyclerFactory);
  }
}
