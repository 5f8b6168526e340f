/*
 * Registers CardOrderingSuccessLayoutRunner's layout binding as a view builder.
 */
package com.squareup.balance.squarecard.order.success

import com.squareup.workflow.pos.BasePosViewBuilder

object CardOrderingSuccessViewBuilder :
  BasePosViewBuilder(CardOrderingSuccessLayoutRunner)
