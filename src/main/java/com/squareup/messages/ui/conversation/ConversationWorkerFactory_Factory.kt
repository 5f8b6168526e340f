/*
 * Dagger factory that builds a ConversationWorkerFactory from four providers of its dependencies.
 * The constructor only stores the providers and resolves none of them. Each get() then resolves
 * all four and hands the values to newInstance, which is a plain constructor call. Because nothing
 * is cached here, every get() yields a new ConversationWorkerFactory.
 */
package com.squareup.messages.ui.conversation

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.messages.MessagesDataStore
import com.squareup.messages.MessagesNotifier
import dagger.internal.Factory
import javax.inject.Provider

class ConversationWorkerFactory_Factory(
  private val messagesDataStore: Provider<MessagesDataStore>,
  private val notifier: Provider<MessagesNotifier>,
  private val actionFactory: Provider<ConversationActionFactory>,
  private val multipassHelper: Provider<MultipassOtkHelper>
) : Factory<ConversationWorkerFactory> {
  /**
   * The arguments are evaluated left to right, so the providers are resolved in declaration order,
   * from messagesDataStore through multipassHelper.
   */
  override fun get(): ConversationWorkerFactory {
    return newInstance(
        messagesDataStore.get(), notifier.get(), actionFactory.get(),
        multipassHelper.get())
  }

  companion object {
    @JvmStatic
    fun create(
      messagesDataStore: Provider<MessagesDataStore>,
      notifier: Provider<MessagesNotifier>,
      actionFactory: Provider<ConversationActionFactory>,
      multipassHelper: Provider<MultipassOtkHelper>
    ): ConversationWorkerFactory_Factory =
        ConversationWorkerFactory_Factory(
            messagesDataStore, notifier, actionFactory, multipassHelper
            )

    /**
     * Lets callers that already hold resolved dependencies build the worker factory without
     * wrapping them in providers.
     */
    @JvmStatic
    fun newInstance(
      messagesDataStore: MessagesDataStore,
      notifier: MessagesNotifier,
      actionFactory: ConversationActionFactory,
      multipassHelper: MultipassOtkHelper
    ): ConversationWorkerFactory =
        ConversationWorkerFactory(messagesDataStore, notifier, actionFactory, multipassHelper)
  }
}
