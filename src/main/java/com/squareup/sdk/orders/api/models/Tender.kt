package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** A payment toward an order. */
interface Tender : OrdersSdkModel<com.squareup.protos.connect.v2.resources.Tender> {
  val id: String?

  /** How the tender was paid; null when the proto names no type. */
  val type: Type?

  val amountMoney: Money?

  /** When the tender was made; null when the proto gives no time. */
  val createdAt: OffsetDateTime?

  /** The card part; null for a tender not paid by card. */
  val cardDetails: CardDetails?

  /** The digital wallet part; null for a tender not paid by a digital wallet. */
  val walletDetails: DigitalWalletDetails?

  override fun toProto(): com.squareup.protos.connect.v2.resources.Tender

  /** The card part of a card tender. */
  interface CardDetails {
    /** The card payment's status; null when the proto names none or one not listed here. */
    val status: Status?

    /** The card that paid; null when the proto carries none. */
    val card: com.squareup.sdk.orders.api.models.payment.Card?

    enum class Status {
      AUTHORIZED,
      CAPTURED,
      VOIDED,
      FAILED,
    }
  }

  /** The digital wallet part of a wallet tender. */
  interface DigitalWalletDetails {
    /** The wallet payment's status; null when the proto names none or one not listed here. */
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
    CHECK,
    MERCHANT_GIFT_CARD,
    THIRD_PARTY_E_MONEY,
    BANK_ACCOUNT,
    BUY_NOW_PAY_LATER,
  }
}
