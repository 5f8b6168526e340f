/*
 * Builds MessagesAppletActionFactory objects for Dagger from two providers, one for analytics and
 * one for the conversation summary cache. The constructor and create only store the providers, and
 * nothing is resolved until get runs. Then get pulls one value from each provider and hands both
 * to newInstance, so every get call builds a new action factory.
 */
package com.squareup.messages.ui.home.actions;

import com.squareup.messages.ConversationSummaryCache;
import com.squareup.messages.ui.common.MessagesAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesAppletActionFactory_Factory implements Factory<MessagesAppletActionFactory> {
  private final Provider<MessagesAnalytics> analyticsProvider;

  private final Provider<ConversationSummaryCache> conversationSummaryCacheProvider;

  public MessagesAppletActionFactory_Factory(Provider<MessagesAnalytics> analyticsProvider,
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider) {
    this.analyticsProvider = analyticsProvider;
    this.conversationSummaryCacheProvider = conversationSummaryCacheProvider;
  }

  @Override
  public MessagesAppletActionFactory get() {
    return newInstance(analyticsProvider.get(), conversationSummaryCacheProvider.get());
  }

  public static MessagesAppletActionFactory_Factory create(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider) {
    return new MessagesAppletActionFactory_Factory(analyticsProvider, conversationSummaryCacheProvider);
  }

  /**
   * Constructs the action factory directly from dependencies the caller already holds, with no
   * providers involved.
   */
  public static MessagesAppletActionFactory newInstance(MessagesAnalytics analytics,
      ConversationSummaryCache conversationSummaryCache) {
    return new MessagesAppletActionFactory(analytics, conversationSummaryCache);
  }
}
