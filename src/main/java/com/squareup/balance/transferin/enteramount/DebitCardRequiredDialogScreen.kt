/*
 * Rendering holding the two callbacks the debit-card dialog's buttons invoke.
 */
package com.squareup.balance.transferin.enteramount

import com.squareup.workflow.pos.legacy.LayerRendering

data class DebitCardRequiredDialogScreen(
  val onLinkCard: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
