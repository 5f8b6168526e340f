package com.squareup.mailorderv2.warning

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A screen that should be shown in an [android.app.AlertDialog].
 */
data class WarningDialogScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val onDismiss: () -> Unit
) : LayerRendering
