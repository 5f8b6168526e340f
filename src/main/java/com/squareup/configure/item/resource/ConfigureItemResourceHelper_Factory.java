/*
 * Builds a ConfigureItemResourceHelper from a single Res provider. create wraps the provider, and
 * each get reads it once and hands the value to newInstance, which calls the constructor.
 */
package com.squareup.configure.item.resource;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigureItemResourceHelper_Factory implements Factory<ConfigureItemResourceHelper> {
  private final Provider<Res> resProvider;

  public ConfigureItemResourceHelper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public ConfigureItemResourceHelper get() {
    // A fresh helper is constructed on every call.
    return newInstance(resProvider.get());
  }

  public static ConfigureItemResourceHelper_Factory create(Provider<Res> resProvider) {
    return new ConfigureItemResourceHelper_Factory(resProvider);
  }

  public static ConfigureItemResourceHelper newInstance(Res res) {
    return new ConfigureItemResourceHelper(res);
  }
}
