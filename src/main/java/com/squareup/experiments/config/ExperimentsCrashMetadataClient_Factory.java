/*
 * Provides ExperimentsCrashMetadataClient, whose only dependency is an ExperimentsInspector. The
 * factory keeps the inspector's Provider. Each get() resolves it and passes it to newInstance,
 * which calls the client's constructor, and no client is cached.
 */
package com.squareup.experiments.config;

import com.squareup.experiments.ExperimentsInspector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsCrashMetadataClient_Factory implements Factory<ExperimentsCrashMetadataClient> {
  private final Provider<ExperimentsInspector> experimentsInspectorProvider;

  /**
   * Only stores the Provider; nothing is resolved until get() is called.
   */
  public ExperimentsCrashMetadataClient_Factory(
      Provider<ExperimentsInspector> experimentsInspectorProvider) {
    this.experimentsInspectorProvider = experimentsInspectorProvider;
  }

  @Override
  public ExperimentsCrashMetadataClient get() {
    return newInstance(experimentsInspectorProvider.get());
  }

  public static ExperimentsCrashMetadataClient_Factory create(
      Provider<ExperimentsInspector> experimentsInspectorProvider) {
    return new ExperimentsCrashMetadataClient_Factory(experimentsInspectorProvider);
  }

  public static ExperimentsCrashMetadataClient newInstance(
      ExperimentsInspector experimentsInspector) {
    return new ExperimentsCrashMetadataClient(experimentsInspector);
  }
}
