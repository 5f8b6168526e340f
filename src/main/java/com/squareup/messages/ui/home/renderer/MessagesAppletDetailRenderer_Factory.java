/*
 * Builds MessagesAppletDetailRenderer for Dagger from four providers: the action factory, the
 * conversation workflow, the toolbar workflow and the device. The providers are stored at
 * construction and read only in get. That call resolves the action factory and device at once but
 * passes the two workflows as Lazy wrappers. Each get therefore yields a new renderer whose
 * workflows are not created until it asks for them.
 */
package com.squareup.messages.ui.home.renderer;

import com.squareup.common.toolbar.view.ToolbarWorkflow;
import com.squareup.messages.ui.conversation.ConversationWorkflow;
import com.squareup.messages.ui.home.actions.MessagesAppletActionFactory;
import com.squareup.util.Device;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesAppletDetailRenderer_Factory implements Factory<MessagesAppletDetailRenderer> {
  private final Provider<MessagesAppletActionFactory> actionFactoryProvider;

  private final Provider<ConversationWorkflow> conversationWorkflowProvider;

  private final Provider<ToolbarWorkflow> toolbarWorkflowProvider;

  private final Provider<Device> deviceProvider;

  public MessagesAppletDetailRenderer_Factory(
      Provider<MessagesAppletActionFactory> actionFactoryProvider,
      Provider<ConversationWorkflow> conversationWorkflowProvider,
      Provider<ToolbarWorkflow> toolbarWorkflowProvider, Provider<Device> deviceProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.conversationWorkflowProvider = conversationWorkflowProvider;
    this.toolbarWorkflowProvider = toolbarWorkflowProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public MessagesAppletDetailRenderer get() {
    // DoubleCheck.lazy calls the wrapped provider at most once, on the first Lazy.get, and caches
    // the result, so each renderer reuses one workflow of each kind across repeated reads. Without
    // the wrap, both workflows would be built eagerly along with the renderer.
    return newInstance(actionFactoryProvider.get(), DoubleCheck.lazy(conversationWorkflowProvider), DoubleCheck.lazy(toolbarWorkflowProvider), deviceProvider.get());
  }

  public static MessagesAppletDetailRenderer_Factory create(
      Provider<MessagesAppletActionFactory> actionFactoryProvider,
      Provider<ConversationWorkflow> conversationWorkflowProvider,
      Provider<ToolbarWorkflow> toolbarWorkflowProvider, Provider<Device> deviceProvider) {
    return new MessagesAppletDetailRenderer_Factory(actionFactoryProvider, conversationWorkflowProvider, toolbarWorkflowProvider, deviceProvider);
  }

  public static MessagesAppletDetailRenderer newInstance(MessagesAppletActionFactory actionFactory,
      Lazy<ConversationWorkflow> conversationWorkflow, Lazy<ToolbarWorkflow> toolbarWorkflow,
      Device device) {
    return new MessagesAppletDetailRenderer(actionFactory, conversationWorkflow, toolbarWorkflow, device);
  }
}
