package com.squareup.protos.connect.v2.resources

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** A payment toward an order: its id, amount and, for a card, the card payment's status. */
class Tender(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val id: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val amount_money: Money? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.connect.v2.resources.Tender${'$'}CardDetails#ADAPTER"
  )
  @JvmField
  val card_details: CardDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Tender, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Tender && unknownFields() == other.unknownFields() && id == other.id &&
      amount_money == other.amount_money && card_details == other.card_details

  override fun hashCode(): Int = listOf(unknownFields(), id, amount_money, card_details).hashCode()

  /** The card part of a card tender. */
  class CardDetails(
    /** The card payment's status: AUTHORIZED, CAPTURED, VOIDED or FAILED. */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val status: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean =
      other is CardDetails && unknownFields() == other.unknownFields() && status == other.status

    override fun hashCode(): Int = listOf(unknownFields(), status).hashCode()

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardDetails> = ProtoAdapter.newMessageAdapter(CardDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tender> = ProtoAdapter.newMessageAdapter(Tender::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
