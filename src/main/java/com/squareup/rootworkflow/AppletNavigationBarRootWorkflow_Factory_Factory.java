/*
 * Creates AppletNavigationBarRootWorkflow.Factory objects from two injected providers, one for
 * AppletNavigationWorkflow and one for MessageBarWorkflow. get() resolves both and hands them to
 * newInstance, which calls the nested Factory's constructor with them in that order.
 */
package com.squareup.rootworkflow;

import com.squareup.messagebar.v2.MessageBarWorkflow;
import com.squareup.navigationbar.AppletNavigationWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppletNavigationBarRootWorkflow_Factory_Factory implements Factory<AppletNavigationBarRootWorkflow.Factory> {
  private final Provider<AppletNavigationWorkflow> appletNavigationWorkflowProvider;

  private final Provider<MessageBarWorkflow> messageBarWorkflowProvider;

  public AppletNavigationBarRootWorkflow_Factory_Factory(
      Provider<AppletNavigationWorkflow> appletNavigationWorkflowProvider,
      Provider<MessageBarWorkflow> messageBarWorkflowProvider) {
    this.appletNavigationWorkflowProvider = appletNavigationWorkflowProvider;
    this.messageBarWorkflowProvider = messageBarWorkflowProvider;
  }

  @Override
  public AppletNavigationBarRootWorkflow.Factory get() {
    // A new Factory is made on each call, and both providers are resolved again each time. Whether
    // the two workflows are shared between calls depends on how those providers behave.
    return newInstance(appletNavigationWorkflowProvider.get(), messageBarWorkflowProvider.get());
  }

  /**
   * Only wraps the providers; neither workflow is obtained until get().
   */
  public static AppletNavigationBarRootWorkflow_Factory_Factory create(
      Provider<AppletNavigationWorkflow> appletNavigationWorkflowProvider,
      Provider<MessageBarWorkflow> messageBarWorkflowProvider) {
    return new AppletNavigationBarRootWorkflow_Factory_Factory(appletNavigationWorkflowProvider, messageBarWorkflowProvider);
  }

  public static AppletNavigationBarRootWorkflow.Factory newInstance(
      AppletNavigationWorkflow appletNavigationWorkflow,
      MessageBarWorkflow messageBarWorkflow) {
    return new AppletNavigationBarRootWorkflow.Factory(appletNavigationWorkflow, messageBarWorkflow);
  }
}
