/*
 * Holds the title, description and dismiss callback that the error dialog factory displays.
 */
package com.squareup.addons.ui.common.error

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class AddOnsErrorDialogRendering(
  val title: TextModel<CharSequence>,
  val description: TextModel<CharSequence>,
  val onDismissed: () -> Unit
) : LayerRendering
