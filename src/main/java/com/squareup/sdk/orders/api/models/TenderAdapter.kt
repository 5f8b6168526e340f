/*
 * Presents a connect v2 Tender proto as the SDK's Tender and derives each property from the proto
 * on every read. The tender type maps by constant name and the creation time by parsing. Card and
 * wallet details become anonymous views whose statuses match by name.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.payment.Card
import com.squareup.sdk.orders.api.models.payment.CardAdapter
import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class TenderAdapter(
  private val backingProto: com.squareup.protos.connect.v2.resources.Tender
) : Tender {
  override val id: String?
    get() = backingProto.id

  /**
   * valueOf throws IllegalArgumentException when the proto's type has no SDK constant of the same
   * name.
   */
  override val type: Tender.Type?
    get() = backingProto.type?.let { Tender.Type.valueOf(it.name) }

  override val amountMoney: Money?
    get() = backingProto.amount_money?.let(::MoneyAdapter)

  /**
   * Throws DateTimeParseException when created_at is not an offset date-time string.
   */
  override val createdAt: OffsetDateTime?
    get() = backingProto.created_at?.let(OffsetDateTime::parse)

  override val cardDetails: Tender.CardDetails?
    get() = backingProto.card_details?.let { details ->
      object : Tender.CardDetails {
        // Computed once each time cardDetails is read; a status string no constant names gives
        // null.
        override val status: Tender.CardDetails.Status? =
          Tender.CardDetails.Status.values().firstOrNull { it.name == details.status }
        override val card: Card? = details.card?.let(::CardAdapter)
      }
    }

  override val walletDetails: Tender.DigitalWalletDetails?
    get() = backingProto.digital_wallet_details?.let { details ->
      object : Tender.DigitalWalletDetails {
        override val status: Tender.DigitalWalletDetails.Status? =
          Tender.DigitalWalletDetails.Status.values().firstOrNull { it.name == details.status }
      }
    }

  override fun toProto(): com.squareup.protos.connect.v2.resources.Tender = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is TenderAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
