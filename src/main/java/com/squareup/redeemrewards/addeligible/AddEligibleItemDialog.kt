/*
 * Holds the title, body and accept and cancel callbacks of a confirmation dialog.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.workflow.pos.legacy.LayerRendering

data class AddEligibleItemDialog(
  val title: String,
  val body: String,
  val onAccept: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
