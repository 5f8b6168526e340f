/*
 * Opens the photo gallery sheet for a tapped photo. While utterances are shown, it replaces
 * sheetState with a PhotoGallery that holds all the photos and the one to start on. In any other
 * state it logs the event as unsafe. No analytics event is sent.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.model.AttachmentSummary
import com.squareup.messages.ui.conversation.state.ConversationSheetState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class ViewPhotoEventHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater, Any?, Any?) -> Unit {

  override fun invoke(
    eventHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater,
    item1: Any?,
    item2: Any?
  ) {
    // Only handled while utterances are shown; otherwise the event is logged as unsafe.
    WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
        .takeIf { it.isSafe() }
        ?.run {
          // item2 is the photo that was tapped, and item1 is the full list, in the order
          // handleViewPhoto declares them.
          val startingPhoto = item2 as AttachmentSummary.PhotoAttachment
          // Generics are erased at runtime, so this cast checks only that item1 is a List. A wrong
          // element type would fail later, at the point where a photo is read.
          @Suppress("UNCHECKED_CAST")
          val photos = item1 as List<AttachmentSummary.PhotoAttachment>
          state = currentState.copy(sheetState = ConversationSheetState.PhotoGallery(photos, startingPhoto))
        } ?: workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
  }
}
