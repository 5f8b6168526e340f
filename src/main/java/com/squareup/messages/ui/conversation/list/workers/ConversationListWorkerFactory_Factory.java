/*
 * Builds ConversationListWorkerFactory objects from five providers: the conversation list action
 * factory, the messages data store, the foreground activity provider, the conversation summary
 * cache and the messages notifier. The constructor and create only store the providers and resolve
 * nothing. get() pulls one value from each provider and passes them to newInstance. newInstance is
 * the one place that calls the target constructor, so get() and any direct caller use the same
 * argument order.
 */
package com.squareup.messages.ui.conversation.list.workers;

import com.squareup.messages.ConversationSummaryCache;
import com.squareup.messages.MessagesDataStore;
import com.squareup.messages.MessagesNotifier;
import com.squareup.messages.ui.conversation.list.actions.ConversationListActionFactory;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListWorkerFactory_Factory implements
    Factory<ConversationListWorkerFactory> {
  private final Provider<ConversationListActionFactory> actionFactoryProvider;

  private final Provider<MessagesDataStore> messagesDataStoreProvider;

  /**
   * Holds a Provider of a ForegroundActivityProvider, so get() unwraps only the outer layer and
   * passes the inner provider on unchanged.
   */
  private final Provider<ForegroundActivityProvider> activityProvider;

  private final Provider<ConversationSummaryCache> conversationSummaryCacheProvider;

  private final Provider<MessagesNotifier> messagesNotifierProvider;

  public ConversationListWorkerFactory_Factory(
      Provider<ConversationListActionFactory> actionFactoryProvider,
      Provider<MessagesDataStore> messagesDataStoreProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider,
      Provider<MessagesNotifier> messagesNotifierProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.messagesDataStoreProvider = messagesDataStoreProvider;
    this.activityProvider = activityProvider;
    this.conversationSummaryCacheProvider = conversationSummaryCacheProvider;
    this.messagesNotifierProvider = messagesNotifierProvider;
  }

  @Override
  public ConversationListWorkerFactory get() {
    // Java evaluates arguments left to right, so providers are asked in field order, action
    // factory first and notifier last. No result is kept, so two calls yield two separate worker
    // factories.
    return newInstance(actionFactoryProvider.get(), messagesDataStoreProvider.get(), activityProvider.get(), conversationSummaryCacheProvider.get(), messagesNotifierProvider.get());
  }

  public static ConversationListWorkerFactory_Factory create(
      Provider<ConversationListActionFactory> actionFactoryProvider,
      Provider<MessagesDataStore> messagesDataStoreProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider,
      Provider<MessagesNotifier> messagesNotifierProvider) {
    return new ConversationListWorkerFactory_Factory(actionFactoryProvider, messagesDataStoreProvider, activityProvider, conversationSummaryCacheProvider, messagesNotifierProvider);
  }

  /**
   * The parameter order mirrors get(). Every parameter has a distinct type, so a mismatched order
   * fails to type-check instead of silently swapping values.
   */
  public static ConversationListWorkerFactory newInstance(
      ConversationListActionFactory actionFactory, MessagesDataStore messagesDataStore,
      ForegroundActivityProvider activityProvider,
      ConversationSummaryCache conversationSummaryCache, MessagesNotifier messagesNotifier) {
    return new ConversationListWorkerFactory(actionFactory, messagesDataStore, activityProvider, conversationSummaryCache, messagesNotifier);
  }
}
