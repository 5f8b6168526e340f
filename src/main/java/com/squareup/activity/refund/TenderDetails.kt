package com.squareup.activity.refund

import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.Money

/** One tender of the bill and the part of the refund that goes back to it. */
data class TenderDetails(
  val sourceTenderToken: String,
  val type: TenderHistory.Type,
  val name: String,
  val glyph: GlyphTypeface.Glyph,
  /** A vector for the tender's brand, or 0 to show [glyph]. */
  val imageResourceId: Int,
  /** What the tender paid at first. */
  val totalMoney: Money,
  /** What is still refundable after earlier refunds. */
  val residualRefundableMoney: Money,
  /** The part of this refund that goes back to the tender. */
  val refundMoney: Money,
  val editable: Boolean,
  val cardBrand: String? = null,
  val cardLastFour: String? = null,
  val felicaBrand: CardTender.Card.FelicaBrand? = null,
  val accountType: CardTender.AccountType? = null,
  /** The card must be presented again before money goes back to it. */
  val isCardPresenceRequired: Boolean = false,
  val readerType: CardData.ReaderType? = null,
  val authorizationData: ByteArray? = null
) {

  fun copyWithRefundAmount(refundMoney: Money): TenderDetails = copy(refundMoney = refundMoney)

  /** Money goes back to a card that must be present and has not been read yet. */
  fun requiresCardAuthorization(): Boolean =
    isCardPresenceRequired && refundMoney.amount > 0 && authorizationData == null

  /** Earlier refunds took some of what the tender paid. */
  fun hasBeenAtLeastPartiallyRefunded(): Boolean =
    residualRefundableMoney.amount < totalMoney.amount
}
