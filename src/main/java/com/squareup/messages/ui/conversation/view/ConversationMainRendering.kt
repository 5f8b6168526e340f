package com.squareup.messages.ui.conversation.view

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Each layer goes into its own stub, and onBackButtonPressed becomes the root back handler.
 */
internal data class ConversationMainRendering(
  val toolbarRendering: LayerRendering,
  /**
   * The banner is shown in its own stub and slides in when it first appears. It is hidden when null.
   */
  val bannerRendering: LayerRendering?,
  val contentRendering: LayerRendering,
  val onBackButtonPressed: () -> Unit
) : LayerRendering
