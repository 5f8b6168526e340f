/*
 * Builds MessagesAppletOverviewRenderer for Dagger from providers of the action factory, the
 * conversation list workflow, the toolbar workflow and the contact search workflow. Each get call
 * resolves the action factory and both the list and toolbar workflows eagerly, then builds a new
 * renderer. The contact search workflow reaches the renderer as a Lazy, so it is only created if
 * the renderer asks for it.
 */
package com.squareup.messages.ui.home.renderer;

import com.squareup.common.toolbar.view.ToolbarWorkflow;
import com.squareup.crm.customers.search.lite.LiteContactSearchWorkflow;
import com.squareup.messages.ui.conversation.list.ConversationListWorkflow;
import com.squareup.messages.ui.home.actions.MessagesAppletActionFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesAppletOverviewRenderer_Factory implements Factory<MessagesAppletOverviewRenderer> {
  private final Provider<MessagesAppletActionFactory> actionFactoryProvider;

  private final Provider<ConversationListWorkflow> conversationListWorkflowProvider;

  private final Provider<ToolbarWorkflow> toolbarWorkflowProvider;

  private final Provider<LiteContactSearchWorkflow> liteContactSearchWorkflowProvider;

  public MessagesAppletOverviewRenderer_Factory(
      Provider<MessagesAppletActionFactory> actionFactoryProvider,
      Provider<ConversationListWorkflow> conversationListWorkflowProvider,
      Provider<ToolbarWorkflow> toolbarWorkflowProvider,
      Provider<LiteContactSearchWorkflow> liteContactSearchWorkflowProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.conversationListWorkflowProvider = conversationListWorkflowProvider;
    this.toolbarWorkflowProvider = toolbarWorkflowProvider;
    this.liteContactSearchWorkflowProvider = liteContactSearchWorkflowProvider;
  }

  @Override
  public MessagesAppletOverviewRenderer get() {
    // Unlike in the detail renderer factory, the toolbar workflow is resolved eagerly here. Only
    // the contact search provider is wrapped, and DoubleCheck.lazy calls it at most once per
    // renderer, on the first Lazy.get, then returns the cached value.
    return newInstance(actionFactoryProvider.get(), conversationListWorkflowProvider.get(), toolbarWorkflowProvider.get(), DoubleCheck.lazy(liteContactSearchWorkflowProvider));
  }

  public static MessagesAppletOverviewRenderer_Factory create(
      Provider<MessagesAppletActionFactory> actionFactoryProvider,
      Provider<ConversationListWorkflow> conversationListWorkflowProvider,
      Provider<ToolbarWorkflow> toolbarWorkflowProvider,
      Provider<LiteContactSearchWorkflow> liteContactSearchWorkflowProvider) {
    return new MessagesAppletOverviewRenderer_Factory(actionFactoryProvider, conversationListWorkflowProvider, toolbarWorkflowProvider, liteContactSearchWorkflowProvider);
  }

  /**
   * Constructs the renderer directly: the first three arguments are used as given, and the contact
   * search workflow must be supplied as a Lazy.
   */
  public static MessagesAppletOverviewRenderer newInstance(
      MessagesAppletActionFactory actionFactory,
      ConversationListWorkflow conversationListWorkflow, ToolbarWorkflow toolbarWorkflow,
      Lazy<LiteContactSearchWorkflow> liteContactSearchWorkflow) {
    return new MessagesAppletOverviewRenderer(actionFactory, conversationListWorkflow, toolbarWorkflow, liteContactSearchWorkflow);
  }
}
