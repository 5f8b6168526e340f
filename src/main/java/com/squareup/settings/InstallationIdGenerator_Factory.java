/*
 * Builds InstallationIdGenerator instances for Dagger: get() pulls a Unique from the held provider
 * on every call and passes it to newInstance, so each call yields a new generator.
 */
package com.squareup.settings;

import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationIdGenerator_Factory implements Factory<InstallationIdGenerator> {
  private final Provider<Unique> uniqueProvider;

  public InstallationIdGenerator_Factory(Provider<Unique> uniqueProvider) {
    this.uniqueProvider = uniqueProvider;
  }

  @Override
  public InstallationIdGenerator get() {
    return newInstance(uniqueProvider.get());
  }

  /**
   * Wraps the provider without resolving it; no Unique is fetched until get() runs.
   */
  public static InstallationIdGenerator_Factory create(Provider<Unique> uniqueProvider) {
    return new InstallationIdGenerator_Factory(uniqueProvider);
  }

  public static InstallationIdGenerator newInstance(Unique unique) {
    return new InstallationIdGenerator(unique);
  }
}
