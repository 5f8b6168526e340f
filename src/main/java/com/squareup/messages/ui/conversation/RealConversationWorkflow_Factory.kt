/*
 * Wires a conversation workflow to its renderers. The factory holds one provider for each of four
 * renderer types: main, sheet, card and dialog. Each `get` call asks every provider for a renderer
 * and passes them, in that same order, through `newInstance` to the `RealConversationWorkflow`
 * constructor. `create` only wraps the given providers. `newInstance` builds a workflow directly
 * from renderers that already exist.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.renderers.ConversationCardRenderer
import com.squareup.messages.ui.conversation.renderers.ConversationDialogRenderer
import com.squareup.messages.ui.conversation.renderers.ConversationMainRenderer
import com.squareup.messages.ui.conversation.renderers.ConversationSheetRenderer
import dagger.internal.Factory
import javax.inject.Provider

public class RealConversationWorkflow_Factory(
  private val mainRenderer: Provider<ConversationMainRenderer>,
  private val sheetRenderer: Provider<ConversationSheetRenderer>,
  private val cardRenderer: Provider<ConversationCardRenderer>,
  private val dialogRenderer: Provider<ConversationDialogRenderer>
) : Factory<RealConversationWorkflow> {
  /**
   * Asks each provider again on every call, so scoping the providers decides whether renderers are
   * shared between workflows.
   */
  public override fun `get`(): RealConversationWorkflow = newInstance(
      mainRenderer.get(),
      sheetRenderer.get(),
      cardRenderer.get(),
      dialogRenderer.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      mainRenderer: Provider<ConversationMainRenderer>,
      sheetRenderer: Provider<ConversationSheetRenderer>,
      cardRenderer: Provider<ConversationCardRenderer>,
      dialogRenderer: Provider<ConversationDialogRenderer>
    ): RealConversationWorkflow_Factory = RealConversationWorkflow_Factory(
        mainRenderer,
        sheetRenderer,
        cardRenderer,
        dialogRenderer
    )

    // Keep the argument order in line with the workflow constructor's parameters.
    @JvmStatic
    public fun newInstance(
      mainRenderer: ConversationMainRenderer,
      sheetRenderer: ConversationSheetRenderer,
      cardRenderer: ConversationCardRenderer,
      dialogRenderer: ConversationDialogRenderer
    ): RealConversationWorkflow = RealConversationWorkflow(
        mainRenderer,
        sheetRenderer,
        cardRenderer,
        dialogRenderer
    )
  }
}
