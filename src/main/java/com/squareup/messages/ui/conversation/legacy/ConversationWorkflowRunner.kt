/*
 * Runs the conversation workflow inside the legacy container. The bootstrap screen supplies props
 * and starts it. Each rendering becomes a card-layered screen that is pushed onto the container,
 * and outputs come back to handleOutput. Of those outputs, only an up-button tap changes anything:
 * it goes back past this workflow.
 */
package com.squareup.messages.ui.conversation.legacy

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PausesForLegacyWorkflow
import com.squareup.container.PosLayering
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.ConversationViewBuilder
import com.squareup.messages.ui.conversation.ConversationWorkflow
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.util.exhaustive
import com.squareup.workflow1.mapRendering
import javax.inject.Inject
import mortar.MortarScope

class ConversationWorkflowRunner @Inject constructor(
  viewFactory: ConversationViewBuilder,
  conversationWorkflow: ConversationWorkflow,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<ConversationProps, ConversationOutput>(
    NAME,
    container.nextHistory(),
    viewFactory
) {
  override val workflow1 = PausesForLegacyWorkflow(
      container.nextHistory(),
      NAME,
      { it is ConversationBootstrapScreen },
      conversationWorkflow.mapRendering { it.asLayeredScreen(PosLayering.CARD) }
  )

  fun startWorkflow(initialProps: ConversationProps) {
    // Props are set before ensureWorkflow is called, so they are in place when the workflow is
    // ensured.
    setProps(initialProps)
    ensureWorkflow()
  }

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)

    onUpdateScreens().subscribeWith(scope, container::pushLayeredStack)

    // Handle outputs from the conversation workflow.
    onResult().subscribeWith(scope, ::handleOutput)
  }

  internal fun handleOutput(output: ConversationOutput) {
    when (output) {
      ConversationOutput.UpButtonTapped -> container.goBackPastWorkflow(NAME)
      is ConversationOutput.MarkedAsUnread, is ConversationOutput.SelectConversation,
      is ConversationOutput.ViewTransaction -> Unit
    }.exhaustive
  }

  companion object {
    /**
     * The runner's fully qualified class name, used as the workflow name and as the target that
     * goBackPastWorkflow leaves.
     */
    val NAME: String = ConversationWorkflowRunner::class.java.name
  }
}
