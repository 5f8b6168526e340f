/*
 * A Dagger factory for ConversationWorkflowRunner. It holds one provider per constructor argument.
 * On each get it asks every provider for a value and passes the values to newInstance, which calls
 * the constructor directly.
 */
package com.squareup.messages.ui.conversation.legacy

import com.squareup.messages.ui.conversation.ConversationViewBuilder
import com.squareup.messages.ui.conversation.ConversationWorkflow
import com.squareup.ui.main.PosContainer
import dagger.internal.Factory
import javax.inject.Provider

class ConversationWorkflowRunner_Factory(
  private val viewFactory: Provider<ConversationViewBuilder>,
  private val conversationWorkflow: Provider<ConversationWorkflow>,
  private val container: Provider<PosContainer>
) : Factory<ConversationWorkflowRunner> {
  override fun get(): ConversationWorkflowRunner {
    // The providers are read on every call, and a new runner is built each time.
    return newInstance(viewFactory.get(), conversationWorkflow.get(), container.get())
  }

  companion object {
    /**
     * Only wraps the given providers; no runner is built until get is called.
     */
    @JvmStatic
    fun create(
      viewFactory: Provider<ConversationViewBuilder>,
      conversationWorkflow: Provider<ConversationWorkflow>,
      container: Provider<PosContainer>
    ): ConversationWorkflowRunner_Factory {
      return ConversationWorkflowRunner_Factory(viewFactory, conversationWorkflow, container)
    }

    @JvmStatic
    fun newInstance(
      viewFactory: ConversationViewBuilder,
      conversationWorkflow: ConversationWorkflow,
      container: PosContainer
    ): ConversationWorkflowRunner {
      return ConversationWorkflowRunner(viewFactory, conversationWorkflow, container)
    }
  }
}
