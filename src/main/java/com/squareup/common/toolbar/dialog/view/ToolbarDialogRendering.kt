/*
 * Bundles a dialog mode and its actions as a layer rendering, plus callbacks for the view to call
 * on selection or dismissal.
 */
package com.squareup.common.toolbar.dialog.view

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode
import com.squareup.workflow.pos.legacy.LayerRendering

data class ToolbarDialogRendering(
  val dialogMode: ToolbarDialogMode,
  val actions: List<ToolbarDialogAction>,
  val onActionSelected: (ToolbarDialogAction) -> Unit,
  val onDismissed: () -> Unit,
) : LayerRendering
