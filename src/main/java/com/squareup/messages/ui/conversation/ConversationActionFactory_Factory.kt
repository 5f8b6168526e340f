/*
 * Dagger factory that builds ConversationActionFactory from nine providers, one for each
 * constructor argument. get resolves every provider each time it is called and passes the values
 * to newInstance, so each call yields a new ConversationActionFactory built from whatever the
 * providers return at that moment. create only wraps the providers. newInstance skips them and
 * calls the constructor directly with values the caller already holds.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.MessagesNotifier
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.conversation.data.ClientIdGenerator
import com.squareup.messages.ui.conversation.util.MessagesBrowserLauncher
import com.squareup.settings.server.Features
import com.squareup.util.Clock
import com.squareup.util.ForegroundActivityProvider

import dagger.internal.Factory

import javax.inject.Provider

class ConversationActionFactory_Factory(
  private val analytics: Provider<MessagesAnalytics>,
  private val clock: Provider<Clock>,
  private val notifier: Provider<MessagesNotifier>,
  private val conversationEvents: Provider<ConversationEvents>,
  private val browserLauncher: Provider<MessagesBrowserLauncher>,
  private val clientIdGenerator: Provider<ClientIdGenerator>,
  private val activityProvider: Provider<ForegroundActivityProvider>,
  private val conversationSummaryCache: Provider<ConversationSummaryCache>,
  private val features: Provider<Features>
) : Factory<ConversationActionFactory> {
  /**
   * Each provider is queried once per call, in constructor order. All nine parameter types differ,
   * so a mismatched order fails to compile.
   */
  override fun get(): ConversationActionFactory =
      newInstance(analytics.get(),
          clock.get(),
          notifier.get(),
          conversationEvents.get(),
          browserLauncher.get(),
          clientIdGenerator.get(),
          activityProvider.get(),
          conversationSummaryCache.get(),
          features.get())

  companion object {
    // JvmStatic exposes create and newInstance as static methods for Java callers of the
    // companion.
    @JvmStatic
    fun create(
      analytics: Provider<MessagesAnalytics>,
      clock: Provider<Clock>,
      notifier: Provider<MessagesNotifier>,
      conversationEvents: Provider<ConversationEvents>,
      browserLauncher: Provider<MessagesBrowserLauncher>,
      clientIdGenerator: Provider<ClientIdGenerator>,
      activityProvider: Provider<ForegroundActivityProvider>,
      conversationSummaryCache: Provider<ConversationSummaryCache>,
      features: Provider<Features>
    ): ConversationActionFactory_Factory = ConversationActionFactory_Factory(
        analytics, clock, notifier, conversationEvents, browserLauncher, clientIdGenerator, activityProvider, conversationSummaryCache, features)

    @JvmStatic
    fun newInstance(
      analytics: MessagesAnalytics,
      clock: Clock,
      notifier: MessagesNotifier,
      conversationEvents: ConversationEvents,
      browserLauncher: MessagesBrowserLauncher,
      clientIdGenerator: ClientIdGenerator,
      activityProvider: ForegroundActivityProvider,
      conversationSummaryCache: ConversationSummaryCache,
      features: Features
    ): ConversationActionFactory = ConversationActionFactory(analytics, clock, notifier,
        conversationEvents, browserLauncher, clientIdGenerator, activityProvider, conversationSummaryCache,
        features)
  }
}
