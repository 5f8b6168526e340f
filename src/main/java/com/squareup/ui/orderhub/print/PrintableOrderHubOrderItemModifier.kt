/*
 * Exposes an Order Hub line item modifier to printing. It gives the modifier's name, or an empty
 * string when the name is absent, and its total price converted to v1 money, which stays null when
 * the modifier has none.
 */
package com.squareup.ui.orderhub.print

import com.squareup.money.v2.toMoneyV1
import com.squareup.print.PrintableOrderItemModifier
import com.squareup.protos.common.Money
import com.squareup.sdk.orders.api.models.Modifier
import com.squareup.util.Res

/**
 * Order Hub line item modifier represented as a Printable.
 *
 * @param modifier Order Hub [com.squareup.sdk.orders.api.models.Modifier].
 */
class PrintableOrderHubOrderItemModifier(
  private val modifier: Modifier
) : PrintableOrderItemModifier {

  override fun getDisplayName(res: Res): String = modifier.name ?: ""

  override val basePriceTimesModifierQuantity: Money? = modifier.totalPriceMoney?.toProto()?.toMoneyV1()

  override val freeModifier: Boolean
    get() = false

  override val hideFromCustomer: Boolean = false
}
