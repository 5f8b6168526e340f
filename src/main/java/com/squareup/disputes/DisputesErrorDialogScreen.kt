/*
 * Error dialog rendering whose title and body default to the load-more error strings, leaving
 * onCancel as the only required argument.
 */
package com.squareup.disputes

import com.squareup.disputes.impl.R
import com.squareup.workflow.pos.legacy.LayerRendering

data class DisputesErrorDialogScreen(
  val title: Int = R.string.dispute_load_more_error_title,
  val body: Int = R.string.dispute_load_more_error_body,
  val onCancel: () -> Unit
) : LayerRendering
