/*
 * Holds the error dialog's string resource ids, its retry flag, and its cancel and retry
 * callbacks.
 */
package com.squareup.crm.settings.configureprofiles.errors.updating

import com.squareup.workflow.pos.legacy.LayerRendering

data class FailedServerUpdateErrorDialogScreen(
  val titleId: Int,
  val messageId: Int,
  val isUpdateRetryable: Boolean,
  val onCancel: () -> Unit,
  val onRetry: () -> Unit
) : LayerRendering
