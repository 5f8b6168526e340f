/*
 * Resource IDs and callbacks that fully describe the cancel-card confirmation screen.
 */
package com.squareup.balance.squarecard.cancel.confirm

import com.squareup.workflow.pos.legacy.LayerRendering

data class CancelSquareCardConfirmRendering(
  val buttonLabel: Int,
  val actionBarTitle: Int,
  val sorryMessage: Int,
  val onBack: () -> Unit,
  val onCancelCard: () -> Unit
) : LayerRendering
