/*
 * Dagger factory for the authorizing-employee BundleKey. Each get() pulls a Gson from the provider
 * and hands it to the module's static provides method. The static helper wraps that result so that
 * a null return fails with an exception instead of entering the graph. Nothing is cached here, so
 * every get() builds a new key.
 */
package com.squareup.ui.main;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.protos.client.Employee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosMainActivityComponent_Module_ProvideAuthorizingEmployeeBundleKeyFactory
    implements Factory<BundleKey<Employee>> {
  private final Provider<Gson> gsonProvider;

  public PosMainActivityComponent_Module_ProvideAuthorizingEmployeeBundleKeyFactory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<Employee> get() {
    return provideAuthorizingEmployeeBundleKey(gsonProvider.get());
  }

  public static PosMainActivityComponent_Module_ProvideAuthorizingEmployeeBundleKeyFactory create(
      Provider<Gson> gsonProvider) {
    return new PosMainActivityComponent_Module_ProvideAuthorizingEmployeeBundleKeyFactory(
        gsonProvider);
  }

  public static BundleKey<Employee> provideAuthorizingEmployeeBundleKey(Gson gson) {
    return Preconditions.checkNotNullFromProvides(
        PosMainActivityComponent.Module.provideAuthorizingEmployeeBundleKey(gson));
  }
}
