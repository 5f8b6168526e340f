/*
 * Supplies RealLimitedScalesWorkflow to Dagger, built from a NoConnectedScalesWorkflow, a
 * ShowingConnectedScalesWorkflow and a ConnectedScalesRepository. The constructor and create()
 * only store the three providers; get() calls them in that same order and forwards the results to
 * newInstance. newInstance takes already resolved objects and passes them straight to the workflow
 * constructor.
 */
package com.squareup.scales;

import com.squareup.connectedscalesdata.ConnectedScalesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLimitedScalesWorkflow_Factory implements Factory<RealLimitedScalesWorkflow> {
  /**
   * Typed as NoConnectedScalesWorkflow rather than a concrete class; the object handed in is
   * whatever this provider returns.
   */
  private final Provider<NoConnectedScalesWorkflow> noConnectedScalesWorkflowProvider;

  private final Provider<ShowingConnectedScalesWorkflow> showingConnectedScalesWorkflowProvider;

  /**
   * Source of the repository passed as the third constructor argument.
   */
  private final Provider<ConnectedScalesRepository> connectedScalesRepositoryProvider;

  public RealLimitedScalesWorkflow_Factory(
      Provider<NoConnectedScalesWorkflow> noConnectedScalesWorkflowProvider,
      Provider<ShowingConnectedScalesWorkflow> showingConnectedScalesWorkflowProvider,
      Provider<ConnectedScalesRepository> connectedScalesRepositoryProvider) {
    this.noConnectedScalesWorkflowProvider = noConnectedScalesWorkflowProvider;
    this.showingConnectedScalesWorkflowProvider = showingConnectedScalesWorkflowProvider;
    this.connectedScalesRepositoryProvider = connectedScalesRepositoryProvider;
  }

  @Override
  public RealLimitedScalesWorkflow get() {
    // Each get() resolves all three providers anew and builds a new workflow; if any provider
    // throws, no workflow is created.
    return newInstance(noConnectedScalesWorkflowProvider.get(), showingConnectedScalesWorkflowProvider.get(), connectedScalesRepositoryProvider.get());
  }

  public static RealLimitedScalesWorkflow_Factory create(
      Provider<NoConnectedScalesWorkflow> noConnectedScalesWorkflowProvider,
      Provider<ShowingConnectedScalesWorkflow> showingConnectedScalesWorkflowProvider,
      Provider<ConnectedScalesRepository> connectedScalesRepositoryProvider) {
    return new RealLimitedScalesWorkflow_Factory(noConnectedScalesWorkflowProvider, showingConnectedScalesWorkflowProvider, connectedScalesRepositoryProvider);
  }

  public static RealLimitedScalesWorkflow newInstance(
      NoConnectedScalesWorkflow noConnectedScalesWorkflow,
      ShowingConnectedScalesWorkflow showingConnectedScalesWorkflow,
      ConnectedScalesRepository connectedScalesRepository) {
    return new RealLimitedScalesWorkflow(noConnectedScalesWorkflow, showingConnectedScalesWorkflow, connectedScalesRepository);
  }
}
