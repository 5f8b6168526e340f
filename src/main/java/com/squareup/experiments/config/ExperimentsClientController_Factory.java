/*
 * Provides ExperimentsClientController by wrapping a Provider of ExperimentsClientInitializer.
 * Unlike the no-argument factories, create() returns a new factory on each call. Each get() asks
 * the Provider for an initializer and builds a fresh controller around it.
 */
package com.squareup.experiments.config;

import com.squareup.experiments.ExperimentsClientInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsClientController_Factory implements Factory<ExperimentsClientController> {
  private final Provider<ExperimentsClientInitializer> experimentsClientInitializerProvider;

  public ExperimentsClientController_Factory(
      Provider<ExperimentsClientInitializer> experimentsClientInitializerProvider) {
    this.experimentsClientInitializerProvider = experimentsClientInitializerProvider;
  }

  @Override
  public ExperimentsClientController get() {
    // The initializer is fetched on each call rather than kept from the constructor. The
    // controller gets whatever instance the Provider's scope yields at that moment.
    return newInstance(experimentsClientInitializerProvider.get());
  }

  public static ExperimentsClientController_Factory create(
      Provider<ExperimentsClientInitializer> experimentsClientInitializerProvider) {
    return new ExperimentsClientController_Factory(experimentsClientInitializerProvider);
  }

  public static ExperimentsClientController newInstance(
      ExperimentsClientInitializer experimentsClientInitializer) {
    return new ExperimentsClientController(experimentsClientInitializer);
  }
}
