package com.squareup.crm.workflow

import com.squareup.ui.model.resources.TextModel

/**
 * A customers request that failed: [displayData] says what to show, [onRetry] runs when retry is
 * shown and tapped, [onCancel] when cancel is tapped.
 */
data class ErrorDialogScreen(
  val displayData: DisplayData,
  val onRetry: () -> Unit,
  val onCancel: () -> Unit
) {
  data class DisplayData(
    val title: TextModel<CharSequence>,
    val message: TextModel<CharSequence>,
    val showRetry: Boolean
  )
}
