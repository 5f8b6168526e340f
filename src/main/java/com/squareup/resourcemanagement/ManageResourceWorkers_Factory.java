/*
 * Builds ManageResourceWorkers from three injected providers: an ID generator, a String user token
 * and a Cogs instance. The factory keeps the providers and asks each of them for a value only when
 * get() runs, so the values are fetched per call rather than when the factory is constructed.
 */
package com.squareup.resourcemanagement;

import com.squareup.cogs.Cogs;
import com.squareup.cogs.NewIDGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageResourceWorkers_Factory implements Factory<ManageResourceWorkers> {
  private final Provider<NewIDGenerator> idGeneratorProvider;

  private final Provider<String> userTokenProvider;

  private final Provider<Cogs> cogsProvider;

  public ManageResourceWorkers_Factory(
      Provider<NewIDGenerator> idGeneratorProvider,
      Provider<String> userTokenProvider,
      Provider<Cogs> cogsProvider) {
    this.idGeneratorProvider = idGeneratorProvider;
    this.userTokenProvider = userTokenProvider;
    this.cogsProvider = cogsProvider;
  }

  @Override
  public ManageResourceWorkers get() {
    // The providers are queried in constructor-parameter order, and a fresh ManageResourceWorkers
    // is returned on every call.
    return newInstance(idGeneratorProvider.get(), userTokenProvider.get(), cogsProvider.get());
  }

  public static ManageResourceWorkers_Factory create(
      Provider<NewIDGenerator> idGeneratorProvider,
      Provider<String> userTokenProvider,
      Provider<Cogs> cogsProvider) {
    return new ManageResourceWorkers_Factory(idGeneratorProvider, userTokenProvider, cogsProvider);
  }

  /**
   * This static path bypasses the providers, for callers that already hold the three values.
   */
  public static ManageResourceWorkers newInstance(
      NewIDGenerator idGenerator, String userToken, Cogs cogs) {
    return new ManageResourceWorkers(idGenerator, userToken, cogs);
  }
}
