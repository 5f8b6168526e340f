/*
 * Turns a photo gallery output into a conversation state change, as a function value that the
 * workflow action machinery calls with an updater. It acts only when the SafeUpdater built for
 * ShowingUtterances reports isSafe. Otherwise it logs the handler name and current state through
 * the factory and leaves the state alone.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationSheetState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.photogallery.PhotoGalleryOutput
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

/**
 * Handle PhotoGalleryOutput
 */
internal class HandlePhotoGalleryOutputUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val output: PhotoGalleryOutput
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(outputHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, outputHandler)
      .takeIf { it.isSafe() }
    val message = event?.apply {
      // The when must cover every PhotoGalleryOutput; a dismissal clears the sheet and keeps every
      // other field.
      state = when (output) {
        PhotoGalleryOutput.PhotoGalleryDismissed -> currentState.copy(
          sheetState = ConversationSheetState.NoSheet
        )
      }
    }
    if (message == null)
      factory.logUnsafeEvent(name, outputHandler.state)
  }
}
