/*
 * Dagger factory for the installation id string. get() resolves both providers on every call and
 * routes them through the static provideInstallationId, which delegates to InstallationIdModule
 * and adds a null check so a null id never reaches an injection site.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationIdModule_ProvideInstallationIdFactory implements Factory<String> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<InstallationIdGenerator> generatorProvider;

  public InstallationIdModule_ProvideInstallationIdFactory(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<InstallationIdGenerator> generatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so each get() reads the preference and asks the generator again.
    return provideInstallationId(preferencesProvider.get(), generatorProvider.get());
  }

  public static InstallationIdModule_ProvideInstallationIdFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<InstallationIdGenerator> generatorProvider) {
    return new InstallationIdModule_ProvideInstallationIdFactory(
        preferencesProvider, generatorProvider);
  }

  public static String provideInstallationId(
      RxSharedPreferences rxSharedPreferences, InstallationIdGenerator generator) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        InstallationIdModule.provideInstallationId(rxSharedPreferences, generator));
  }
}
