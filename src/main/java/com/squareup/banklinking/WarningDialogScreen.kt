/*
 * Carries a warning to show in a dialog and a dismissal callback.
 */
package com.squareup.banklinking

import com.squareup.widgets.warning.Warning
import com.squareup.workflow.pos.legacy.LayerRendering

data class WarningDialogScreen(
  val warning: Warning,
  val onDismiss: () -> Unit
) : LayerRendering
