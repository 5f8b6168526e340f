/*
 * Registers the business-name layout binding with the POS view builder.
 */
package com.squareup.balance.squarecard.order.businessname

import com.squareup.workflow.pos.BasePosViewBuilder

object CardOrderingBusinessNameViewBuilder : BasePosViewBuilder(
  CardOrderingBusinessNameLayoutRunner.Companion,
)
