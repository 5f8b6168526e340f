/*
 * Presents a connect v2 Card proto as the SDK's Card and reads its fields on each access; equality
 * goes by the wrapped proto.
 */
package com.squareup.sdk.orders.api.models.payment

/** @suppress */
internal class CardAdapter(
  private val backingProto: com.squareup.protos.connect.v2.resources.Card
) : Card {
  /**
   * An empty last_4 string reads as null.
   */
  override val last4: String?
    get() = backingProto.last_4.ifEmpty { null }

  /**
   * A proto brand with no matching constant reads as null.
   */
  override val cardBrand: Card.CardBrand?
    get() = Card.CardBrand.values().firstOrNull { it.protoEnum == backingProto.card_brand }

  override fun toProto(): com.squareup.protos.connect.v2.resources.Card = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is CardAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
