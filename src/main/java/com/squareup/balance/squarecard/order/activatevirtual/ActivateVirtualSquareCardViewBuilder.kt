package com.squareup.balance.squarecard.order.activatevirtual

import com.squareup.workflow.pos.BasePosViewBuilder

/** Builds [ActivateVirtualSquareCardScreen]. */
object ActivateVirtualSquareCardViewBuilder :
    BasePosViewBuilder(
      ActivateVirtualSquareCardLayoutRunner
    )
