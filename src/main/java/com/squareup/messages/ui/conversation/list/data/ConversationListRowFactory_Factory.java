/*
 * Produces ConversationListRowFactory objects whose only dependency is a
 * ConversationListDateRenderer. The renderer is fetched from a provider when get runs, not when
 * this factory is built.
 */
package com.squareup.messages.ui.conversation.list.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListRowFactory_Factory implements Factory<ConversationListRowFactory> {
  private final Provider<ConversationListDateRenderer> dateRendererProvider;

  public ConversationListRowFactory_Factory(
      Provider<ConversationListDateRenderer> dateRendererProvider) {
    this.dateRendererProvider = dateRendererProvider;
  }

  /**
   * Each call yields a new row factory holding whatever renderer the provider returns at that
   * moment.
   */
  @Override
  public ConversationListRowFactory get() {
    return newInstance(dateRendererProvider.get());
  }

  public static ConversationListRowFactory_Factory create(
      Provider<ConversationListDateRenderer> dateRendererProvider) {
    return new ConversationListRowFactory_Factory(dateRendererProvider);
  }

  public static ConversationListRowFactory newInstance(ConversationListDateRenderer dateRenderer) {
    return new ConversationListRowFactory(dateRenderer);
  }
}
