package com.squareup.print

import com.squareup.protos.common.Money
import com.squareup.util.Res

/** A discount applied to one item, as printouts show it. */
interface PrintableItemDiscount {
  fun getDisplayName(res: Res): String
  val amount: Money?
}
