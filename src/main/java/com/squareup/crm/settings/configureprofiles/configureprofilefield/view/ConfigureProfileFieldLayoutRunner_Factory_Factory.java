/*
 * Dagger factory for the layout runner's nested Factory, which needs only a RecyclerFactory. get()
 * resolves the recycler factory provider on each call and delegates to newInstance, so both paths
 * build the nested Factory the same way.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureProfileFieldLayoutRunner_Factory_Factory implements Factory<ConfigureProfileFieldLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public ConfigureProfileFieldLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public ConfigureProfileFieldLayoutRunner.Factory get() {
    // The provider is read here rather than in the constructor, so no RecyclerFactory is requested
    // until a nested Factory is built.
    return newInstance(recyclerFactoryProvider.get());
  }

  public static ConfigureProfileFieldLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new ConfigureProfileFieldLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  public static ConfigureProfileFieldLayoutRunner.Factory newInstance(
      RecyclerFactory recyclerFactory) {
    return new ConfigureProfileFieldLayoutRunner.Factory(recyclerFactory);
  }
}
