package com.squareup.sdk.reader2.payment

/**
 * A payment card as the SDK shows it: brand, last four digits, expiry and, when known, the name
 * on it and the card's server id. Built through [Builder].
 */
data class Card private constructor(
  val brand: Brand,
  val lastFourDigits: String,
  /** 1 to 12, or -1 when unknown. */
  val expirationMonth: Int,
  /** The four-digit year, or -1 when unknown. */
  val expirationYear: Int,
  val cardholderName: String?,
  val id: String?
) {
  enum class Brand {
    OTHER_BRAND,
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    JCB,
    CHINA_UNIONPAY,
    SQUARE_GIFT_CARD,
    ALIPAY,
    CASH_APP,
    EFTPOS,
    FELICA,
    INTERAC,
    SQUARE_CAPITAL_CARD,
  }

  /** The setters change this builder and return it. */
  class Builder(
    private val brand: Brand,
    private val lastFourDigits: String,
    private val expirationMonth: Int,
    private val expirationYear: Int
  ) {
    private var cardholderName: String? = null
    private var id: String? = null

    fun cardholderName(cardholderName: String): Builder = apply { this.cardholderName = cardholderName }

    fun id(id: String): Builder = apply { this.id = id }

    fun build(): Card =
      Card(brand, lastFourDigits, expirationMonth, expirationYear, cardholderName, id)
  }
}
