/*
 * Dagger factory that wires seven dependencies into a WorkflowLoggedOutContainer. The constructor
 * and create() only store the seven providers. get() resolves each provider in field order and
 * passes the results by position to newInstance, which forwards them unchanged to the container's
 * constructor. Adding, removing or reordering a container dependency means changing the fields,
 * constructor, create(), get() and newInstance together, because each of them lists the
 * dependencies in the same order.
 */
package com.squareup.loggedout;

import com.squareup.accessibility.AccessibilityScrubberSetup;
import com.squareup.container.ContainerBackgroundsProvider;
import com.squareup.flowlegacy.ScreenChangeLedgerManager;
import com.squareup.gatekeeper.GatekeeperRootWorkflowWrapper;
import com.squareup.navigation.ScreenNavigationES1Logger;
import com.squareup.ui.loggedout.LoggedOutScopeRunner;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowLoggedOutContainer_Factory
    implements Factory<WorkflowLoggedOutContainer> {
  private final Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ContainerBackgroundsProvider> containerBackgroundsProvider;

  private final Provider<ScreenChangeLedgerManager> screenChangeLedgerManagerProvider;

  private final Provider<ScreenNavigationES1Logger> screenNavigationLoggerProvider;

  private final Provider<LoggedOutScopeRunner> runnerProvider;

  private final Provider<GatekeeperRootWorkflowWrapper> gatekeepersWorkflowWrapperProvider;

  /**
   * Keeps the providers without calling them, so building the factory constructs none of the
   * container's dependencies.
   */
  public WorkflowLoggedOutContainer_Factory(
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider,
      Provider<Device> deviceProvider,
      Provider<ContainerBackgroundsProvider> containerBackgroundsProvider,
      Provider<ScreenChangeLedgerManager> screenChangeLedgerManagerProvider,
      Provider<ScreenNavigationES1Logger> screenNavigationLoggerProvider,
      Provider<LoggedOutScopeRunner> runnerProvider,
      Provider<GatekeeperRootWorkflowWrapper> gatekeepersWorkflowWrapperProvider) {
    this.accessibilityScrubberSetupProvider = accessibilityScrubberSetupProvider;
    this.deviceProvider = deviceProvider;
    this.containerBackgroundsProvider = containerBackgroundsProvider;
    this.screenChangeLedgerManagerProvider = screenChangeLedgerManagerProvider;
    this.screenNavigationLoggerProvider = screenNavigationLoggerProvider;
    this.runnerProvider = runnerProvider;
    this.gatekeepersWorkflowWrapperProvider = gatekeepersWorkflowWrapperProvider;
  }

  @Override
  public WorkflowLoggedOutContainer get() {
    // Each provider is called once per get(), in the same order as the newInstance parameters, so
    // every get() builds a new container. Whether the dependency objects themselves are fresh or
    // shared is decided by each provider, not by this factory.
    return newInstance(
        accessibilityScrubberSetupProvider.get(),
        deviceProvider.get(),
        containerBackgroundsProvider.get(),
        screenChangeLedgerManagerProvider.get(),
        screenNavigationLoggerProvider.get(),
        runnerProvider.get(),
        gatekeepersWorkflowWrapperProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order; it returns a new factory
   * on each call.
   */
  public static WorkflowLoggedOutContainer_Factory create(
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider,
      Provider<Device> deviceProvider,
      Provider<ContainerBackgroundsProvider> containerBackgroundsProvider,
      Provider<ScreenChangeLedgerManager> screenChangeLedgerManagerProvider,
      Provider<ScreenNavigationES1Logger> screenNavigationLoggerProvider,
      Provider<LoggedOutScopeRunner> runnerProvider,
      Provider<GatekeeperRootWorkflowWrapper> gatekeepersWorkflowWrapperProvider) {
    return new WorkflowLoggedOutContainer_Factory(
        accessibilityScrubberSetupProvider,
        deviceProvider,
        containerBackgroundsProvider,
        screenChangeLedgerManagerProvider,
        screenNavigationLoggerProvider,
        runnerProvider,
        gatekeepersWorkflowWrapperProvider);
  }

  /**
   * Bypasses providers, so code that already holds the dependencies can build a container
   * directly. The containerBackgrounds argument is a ContainerBackgroundsProvider object, not a
   * javax Provider, and is passed to the constructor as is. All seven parameters have distinct
   * types, so a misordered call fails to compile.
   */
  public static WorkflowLoggedOutContainer newInstance(
      AccessibilityScrubberSetup accessibilityScrubberSetup,
      Device device,
      ContainerBackgroundsProvider containerBackgrounds,
      ScreenChangeLedgerManager screenChangeLedgerManager,
      ScreenNavigationES1Logger screenNavigationLogger,
      LoggedOutScopeRunner runner,
      GatekeeperRootWorkflowWrapper gatekeepersWorkflowWrapper) {
    return new WorkflowLoggedOutContainer(
        accessibilityScrubberSetup,
        device,
        containerBackgrounds,
        screenChangeLedgerManager,
        screenNavigationLogger,
        runner,
        gatekeepersWorkflowWrapper);
  }
}
