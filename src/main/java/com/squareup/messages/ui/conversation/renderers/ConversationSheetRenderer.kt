/*
 * Produces the optional sheet layer of the conversation screen. renderSheetLayer inspects the
 * conversation state, and only when utterances are showing with a photo-gallery sheet does it
 * render the photo gallery as a child workflow adapted to a legacy screen. Every other state
 * yields null, meaning no sheet is shown.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.state.ConversationSheetState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.photogallery.PhotoGalleryProps
import com.squareup.messages.ui.photogallery.PhotoGalleryWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.BaseRenderContext
import dagger.Lazy
import javax.inject.Inject

/**
 * Render context typed to the conversation workflow's props, state and output, which lets child
 * outputs be turned into conversation actions.
 */
private typealias ConversationContext =
    BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>

class ConversationSheetRenderer @Inject constructor(
  private val actionFactory: ConversationActionFactory,
  private val photoGalleryWorkflow: Lazy<PhotoGalleryWorkflow>
) {
  fun renderSheetLayer(
    renderState: ConversationState,
    context: ConversationContext
  ): Screen<*, *>? {
    // States other than ShowingUtterances never carry a sheet, so they fall through to null.
    return when (renderState) {
      is ConversationState.ShowingUtterances -> {
        // Only the PhotoGallery sheet produces a screen; NoSheet returns null.
        when (renderState.sheetState) {
          is ConversationSheetState.PhotoGallery -> {
            renderPhotoGallery(context, renderState.sheetState)
          }
          is ConversationSheetState.NoSheet -> null
        }
      }
      else -> null
    }
  }

  private fun renderPhotoGallery(
    context: ConversationContext,
    sheetState: ConversationSheetState.PhotoGallery
  ): Screen<*, *> {
    // The photos and selected photo from the sheet state become the gallery props, and gallery
    // outputs are routed through handlePhotoGalleryOutput into this workflow's actions; the Lazy
    // creates the gallery workflow on first use and returns that same instance afterwards.
    return context.renderChild(
        photoGalleryWorkflow.get(),
        PhotoGalleryProps(sheetState.photos, sheetState.selectedPhoto),
        handler = actionFactory::handlePhotoGalleryOutput
    ).asLegacyScreen()
  }
}
