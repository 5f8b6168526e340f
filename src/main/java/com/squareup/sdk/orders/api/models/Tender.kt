package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** A payment toward an order. */
interface Tender : OrdersSdkModel<com.squareup.protos.connect.v2.resources.Tender> {
  val id: String?

  /** The card part; null for a tender not paid by card. */
  val cardDetails: CardDetails?

  override fun toProto(): com.squareup.protos.connect.v2.resources.Tender

  /** The card part of a card tender. */
  interface CardDetails {
    /** The card payment's status; null when the proto names none or one not listed here. */
    val status: Status?

    enum class Status {
      AUTHORIZED,
      CAPTURED,
      VOIDED,
      FAILED,
    }
  }

  /** How a tender was paid. */
  enum class Type {
    UNKNOWN_TYPE,
    CARD,
    CASH,
    THIRD_PARTY_CARD,
    SQUARE_GIFT_CARD,
    NO_SALE,
    OTHER,
    WALLET,
  }
}
