/*
 * Builds ConversationListRenderer objects for Dagger's Factory interface from two providers, one
 * for the action factory and one for the row factory. get() resolves both providers and passes the
 * results to newInstance, which calls the renderer constructor.
 */
package com.squareup.messages.ui.conversation.list.renderer;

import com.squareup.messages.ui.conversation.list.actions.ConversationListActionFactory;
import com.squareup.messages.ui.conversation.list.data.ConversationListRowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListRenderer_Factory implements Factory<ConversationListRenderer> {
  private final Provider<ConversationListActionFactory> actionFactoryProvider;

  private final Provider<ConversationListRowFactory> rowFactoryProvider;

  public ConversationListRenderer_Factory(
      Provider<ConversationListActionFactory> actionFactoryProvider,
      Provider<ConversationListRowFactory> rowFactoryProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.rowFactoryProvider = rowFactoryProvider;
  }

  @Override
  public ConversationListRenderer get() {
    // Nothing is kept between calls, so each call asks both providers again, action factory first,
    // and returns a new renderer.
    return newInstance(actionFactoryProvider.get(), rowFactoryProvider.get());
  }

  public static ConversationListRenderer_Factory create(
      Provider<ConversationListActionFactory> actionFactoryProvider,
      Provider<ConversationListRowFactory> rowFactoryProvider) {
    return new ConversationListRenderer_Factory(actionFactoryProvider, rowFactoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding them can build a renderer
   * without any provider.
   */
  public static ConversationListRenderer newInstance(
      ConversationListActionFactory actionFactory, ConversationListRowFactory rowFactory) {
    return new ConversationListRenderer(actionFactory, rowFactory);
  }
}
