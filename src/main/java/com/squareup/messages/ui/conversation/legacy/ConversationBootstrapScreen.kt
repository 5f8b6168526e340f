/*
 * A container key that keeps conversation props and, when its Mortar scope is registered, starts
 * the conversation workflow runner with them.
 */
package com.squareup.messages.ui.conversation.legacy

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.messages.ui.conversation.ConversationProps
import mortar.MortarScope

class ConversationBootstrapScreen(private val props: ConversationProps) :
  BackStackedBootstrapTreeKey(), IsConversationBootstrapScreen {

  override fun getParentKey() = ConversationScope

  override fun doRegister(scope: MortarScope) {
    // The runner is looked up from the scope this key is registered in, under ConversationScope.
    val runner = getWorkflowRunner<ConversationWorkflowRunner>(scope)
    runner.startWorkflow(props)
  }
}
