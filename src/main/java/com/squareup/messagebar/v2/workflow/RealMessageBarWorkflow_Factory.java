/*
 * Assembles RealMessageBarWorkflow objects for Dagger from six dependencies: the state worker, the
 * V2 flag, the status bar controller, the click broadcaster, analytics and the concrete message
 * bar controller. One Provider per dependency is stored at construction, and none is resolved
 * until get() runs, so the graph is not touched until a workflow is requested.
 */
package com.squareup.messagebar.v2.workflow;

import com.squareup.analytics.Analytics;
import com.squareup.messagebar.v2.MessageBarOnClickBroadcaster;
import com.squareup.messagebar.v2.MessageBarStateWorker;
import com.squareup.messagebar.v2.RealMessageBarController;
import com.squareup.messagebar.v2.StatusBarController;
import com.squareup.messagebar.v2.UseMessageBarV2Flag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessageBarWorkflow_Factory implements Factory<RealMessageBarWorkflow> {
  private final Provider<MessageBarStateWorker> stateWorkerProvider;

  private final Provider<UseMessageBarV2Flag> useV2FlagProvider;

  private final Provider<StatusBarController> statusBarControllerProvider;

  /**
   * Supplies the MessageBarOnClickBroadcaster that ends up in the workflow's relay parameter.
   */
  private final Provider<MessageBarOnClickBroadcaster> relayProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RealMessageBarController> messageBarControllerProvider;

  /**
   * Provider is invariant and each of the six has a distinct type argument, so swapping two
   * arguments here or in create() does not compile.
   */
  public RealMessageBarWorkflow_Factory(Provider<MessageBarStateWorker> stateWorkerProvider,
      Provider<UseMessageBarV2Flag> useV2FlagProvider,
      Provider<StatusBarController> statusBarControllerProvider,
      Provider<MessageBarOnClickBroadcaster> relayProvider, Provider<Analytics> analyticsProvider,
      Provider<RealMessageBarController> messageBarControllerProvider) {
    this.stateWorkerProvider = stateWorkerProvider;
    this.useV2FlagProvider = useV2FlagProvider;
    this.statusBarControllerProvider = statusBarControllerProvider;
    this.relayProvider = relayProvider;
    this.analyticsProvider = analyticsProvider;
    this.messageBarControllerProvider = messageBarControllerProvider;
  }

  @Override
  public RealMessageBarWorkflow get() {
    // Providers are resolved left to right in constructor order, once per call, and a new workflow
    // is built each time; nothing is cached between calls.
    return newInstance(stateWorkerProvider.get(), useV2FlagProvider.get(),
        statusBarControllerProvider.get(), relayProvider.get(), analyticsProvider.get(),
        messageBarControllerProvider.get());
  }

  public static RealMessageBarWorkflow_Factory create(
      Provider<MessageBarStateWorker> stateWorkerProvider,
      Provider<UseMessageBarV2Flag> useV2FlagProvider,
      Provider<StatusBarController> statusBarControllerProvider,
      Provider<MessageBarOnClickBroadcaster> relayProvider, Provider<Analytics> analyticsProvider,
      Provider<RealMessageBarController> messageBarControllerProvider) {
    return new RealMessageBarWorkflow_Factory(stateWorkerProvider, useV2FlagProvider, statusBarControllerProvider, relayProvider, analyticsProvider, messageBarControllerProvider);
  }

  public static RealMessageBarWorkflow newInstance(MessageBarStateWorker stateWorker,
      UseMessageBarV2Flag useV2Flag, StatusBarController statusBarController,
      MessageBarOnClickBroadcaster relay, Analytics analytics,
      RealMessageBarController messageBarController) {
    // Arguments are passed by position to the workflow constructor, so their order must match its
    // parameter list.
    return new RealMessageBarWorkflow(stateWorker, useV2Flag, statusBarController, relay, analytics, messageBarController);
  }
}
