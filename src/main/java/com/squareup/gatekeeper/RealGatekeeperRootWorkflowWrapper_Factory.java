/*
 * Dagger factory that builds RealGatekeeperRootWorkflowWrapper from a provider of the gatekeepers
 * workflow factory and a provider of the contributed Gatekeeper set. The static create method
 * wraps the two providers in a factory. Each get call resolves both providers again and hands the
 * results to newInstance, which calls the constructor directly. No instance is cached here, so
 * every get returns a new wrapper.
 */
package com.squareup.gatekeeper;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class RealGatekeeperRootWorkflowWrapper_Factory
    implements Factory<RealGatekeeperRootWorkflowWrapper> {
  private final Provider<GatekeepersRootWorkflow.Factory> gatekeeperWorkflowFactoryProvider;

  private final Provider<Set<Gatekeeper>> contributedGatekeepersProvider;

  public RealGatekeeperRootWorkflowWrapper_Factory(
      Provider<GatekeepersRootWorkflow.Factory> gatekeeperWorkflowFactoryProvider,
      Provider<Set<Gatekeeper>> contributedGatekeepersProvider
  ) {
    this.gatekeeperWorkflowFactoryProvider = gatekeeperWorkflowFactoryProvider;
    this.contributedGatekeepersProvider = contributedGatekeepersProvider;
  }

  @Override
  public RealGatekeeperRootWorkflowWrapper get() {
    // Both providers are resolved on every call, workflow factory first, then the set.
    return newInstance(gatekeeperWorkflowFactoryProvider.get(), contributedGatekeepersProvider.get());
  }

  public static RealGatekeeperRootWorkflowWrapper_Factory create(
      Provider<GatekeepersRootWorkflow.Factory> gatekeeperWorkflowFactoryProvider,
      Provider<Set<Gatekeeper>> contributedGatekeepersProvider
  ) {
    return new RealGatekeeperRootWorkflowWrapper_Factory(
        gatekeeperWorkflowFactoryProvider, contributedGatekeepersProvider);
  }

  public static RealGatekeeperRootWorkflowWrapper newInstance(
      GatekeepersRootWorkflow.Factory gatekeeperWorkflowFactory,
      Set<Gatekeeper> contributedGatekeepers) {
    return new RealGatekeeperRootWorkflowWrapper(gatekeeperWorkflowFactory, contributedGatekeepers);
  }
}
