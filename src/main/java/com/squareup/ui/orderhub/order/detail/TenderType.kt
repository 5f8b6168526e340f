/*
 * Sorts a tender into cash, card or other, each keeping the nullable raw Tender.Type; only Card
 * also carries a brand, the last four digits and an optional currency.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.Card.Brand
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.orders.api.models.Tender

sealed class TenderType(open val type: Tender.Type?) {
  data class Cash(override val type: Tender.Type?) : TenderType(type)
  data class Other(override val type: Tender.Type?) : TenderType(type)
  data class Card(
    override val type: Tender.Type?,
    val cardBrand: Brand?,
    val last4: String?,
    val currencyCode: CurrencyCode? = null
  ) : TenderType(type)
}
