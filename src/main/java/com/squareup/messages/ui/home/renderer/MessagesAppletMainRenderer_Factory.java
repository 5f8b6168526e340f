/*
 * Builds MessagesAppletMainRenderer for Dagger by combining the action factory, the overview and
 * detail renderers, and a deferred permission workflow. Its get method resolves the first three
 * providers immediately. Creating a main renderer therefore also creates one overview renderer and
 * one detail renderer through their own providers, while the permission workflow is passed on as a
 * Lazy.
 */
package com.squareup.messages.ui.home.renderer;

import com.squareup.messages.ui.home.actions.MessagesAppletActionFactory;
import com.squareup.permissionworkflow.PermissionWorkflow;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesAppletMainRenderer_Factory implements Factory<MessagesAppletMainRenderer> {
  private final Provider<MessagesAppletActionFactory> actionFactoryProvider;

  private final Provider<MessagesAppletOverviewRenderer> overviewRendererProvider;

  private final Provider<MessagesAppletDetailRenderer> detailRendererProvider;

  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  public MessagesAppletMainRenderer_Factory(
      Provider<MessagesAppletActionFactory> actionFactoryProvider,
      Provider<MessagesAppletOverviewRenderer> overviewRendererProvider,
      Provider<MessagesAppletDetailRenderer> detailRendererProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.overviewRendererProvider = overviewRendererProvider;
    this.detailRendererProvider = detailRendererProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
  }

  @Override
  public MessagesAppletMainRenderer get() {
    // Only the permission workflow is wrapped by DoubleCheck.lazy. Its provider runs on the first
    // Lazy.get, and that single instance is reused afterwards, so a main renderer that never needs
    // the permission workflow never builds it.
    return newInstance(actionFactoryProvider.get(), overviewRendererProvider.get(), detailRendererProvider.get(), DoubleCheck.lazy(permissionWorkflowProvider));
  }

  public static MessagesAppletMainRenderer_Factory create(
      Provider<MessagesAppletActionFactory> actionFactoryProvider,
      Provider<MessagesAppletOverviewRenderer> overviewRendererProvider,
      Provider<MessagesAppletDetailRenderer> detailRendererProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider) {
    return new MessagesAppletMainRenderer_Factory(actionFactoryProvider, overviewRendererProvider, detailRendererProvider, permissionWorkflowProvider);
  }

  /**
   * Takes collaborators that are already built, letting callers skip the providers, though the
   * permission workflow must still arrive as a Lazy.
   */
  public static MessagesAppletMainRenderer newInstance(
      MessagesAppletActionFactory actionFactory,
      MessagesAppletOverviewRenderer overviewRenderer, MessagesAppletDetailRenderer detailRenderer,
      Lazy<PermissionWorkflow> permissionWorkflow) {
    return new MessagesAppletMainRenderer(actionFactory, overviewRenderer, detailRenderer, permissionWorkflow);
  }
}
