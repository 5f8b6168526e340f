package com.squareup.tenderpayment.sellercashreceived

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The sheet the seller sees after a cash tender of a split payment: the [change] to hand back out
 * of the [tendered] cash, and a button to go on with the rest of the bill.
 */
data class SoloSellerCashReceivedScreen(
  val change: Money,
  val tendered: Money,
  val onContinue: () -> Unit
) : LayerRendering
