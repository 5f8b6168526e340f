package com.squareup.balance.squarecard.customization.stamps

import com.squareup.protos.client.bizbank.Stamp
import com.squareup.workflow.pos.legacy.LayerRendering

/** Lists [stamps] to pick one from. */
data class CardCustomizationStampsPickerRendering(
  val stamps: List<Stamp>,
  val onDismissed: () -> Unit,
  val onStampSelected: (Stamp) -> Unit
) : LayerRendering
