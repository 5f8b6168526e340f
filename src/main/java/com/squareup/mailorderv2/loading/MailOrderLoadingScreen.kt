/*
 * Rendering for the loading layer: the title text to display and a back-press callback.
 */
package com.squareup.mailorderv2.loading

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class MailOrderLoadingScreen(
  val title: TextModel<CharSequence>,
  val onBack: () -> Unit
) : LayerRendering
