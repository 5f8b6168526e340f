/*
 * Supplies ConversationListActionFactory objects to Dagger, combining analytics, a browser
 * launcher and a conversation summary cache taken from providers. The constructor only stores the
 * providers, so nothing is resolved until get runs. get then reads each provider once and hands
 * the three values to newInstance, which is the one place the action factory's constructor is
 * called.
 */
package com.squareup.messages.ui.conversation.list.actions;

import com.squareup.messages.ConversationSummaryCache;
import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListActionFactory_Factory implements Factory<ConversationListActionFactory> {
  private final Provider<MessagesAnalytics> analyticsProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<ConversationSummaryCache> conversationSummaryCacheProvider;

  public ConversationListActionFactory_Factory(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider) {
    this.analyticsProvider = analyticsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.conversationSummaryCacheProvider = conversationSummaryCacheProvider;
  }

  /**
   * The providers are read left to right, analytics first, and every call produces a new action
   * factory. Whether results share one summary cache depends on that provider's own binding.
   */
  @Override
  public ConversationListActionFactory get() {
    return newInstance(
        analyticsProvider.get(), browserLauncherProvider.get(), conversationSummaryCacheProvider.get());
  }

  public static ConversationListActionFactory_Factory create(
      Provider<MessagesAnalytics> analyticsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<ConversationSummaryCache> conversationSummaryCacheProvider) {
    return new ConversationListActionFactory_Factory(
        analyticsProvider, browserLauncherProvider, conversationSummaryCacheProvider);
  }

  public static ConversationListActionFactory newInstance(
      MessagesAnalytics analytics,
      BrowserLauncher browserLauncher,
      ConversationSummaryCache conversationSummaryCache) {
    return new ConversationListActionFactory(
        analytics, browserLauncher, conversationSummaryCache);
  }
}
