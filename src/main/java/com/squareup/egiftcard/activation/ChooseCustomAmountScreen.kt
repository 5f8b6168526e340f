package com.squareup.egiftcard.activation

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/** Typing an amount of one's own, from [minLoadAmount] to [maxLoadAmount]. */
data class ChooseCustomAmountScreen(
  val minLoadAmount: Money,
  val maxLoadAmount: Money
) : LayerRendering
