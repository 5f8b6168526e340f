package com.squareup.ui.items

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Modal screen rendered by [MaximumObjectCountLimitAlertDialogFactory].
 */
class MaximumObjectCountLimitAlertScreen(
  val objectCountLimitAlertTitleId: Int,
  val objectCountLimitAlertMessageId: Int,
  val onDone: () -> Unit
) : LayerRendering
