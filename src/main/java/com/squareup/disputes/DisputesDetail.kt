/*
 * Shared lookups for dispute handling: resolution and actionable-status lists for classifying
 * disputes, and a mapping from a payment's instrument type to a card brand. The brand mapping
 * feeds nameForInstrument, which turns an instrument into a short brand-name string resource.
 */
package com.squareup.disputes

import androidx.annotation.StringRes
import com.squareup.Card.Brand
import com.squareup.protos.client.cbms.ActionableStatus
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.common.instrument.InstrumentType
import com.squareup.protos.common.instrument.InstrumentType.*
import com.squareup.text.CardBrandResources

/**
 * Resolutions of disputes that are still open.
 */
val OPEN_DISPUTE_RESOLUTIONS = listOf(
    DisputedPayment.Resolution.NEW_DISPUTE,
    DisputedPayment.Resolution.DISPUTE_REOPENED,
    DisputedPayment.Resolution.PENDING_RESOLUTION,
    DisputedPayment.Resolution.UNDER_REVIEW
)

/**
 * Action statuses that leave the merchant no action to take.
 */
val NO_ACTION_STATUSES = listOf(
    ActionableStatus.NO_ACTION_DISPUTED_AMOUNT_TOO_LOW,
    ActionableStatus.NO_ACTION_REFUNDED,
    ActionableStatus.NOT_ACTIONABLE
)

/**
 * Chains cardBrandForInstrumentType into CardBrandResources, so an instrument such as EBT resolves
 * through Brand.UNKNOWN to whatever short name that brand carries.
 */
@StringRes fun nameForInstrument(instrumentType: InstrumentType): Int =
  CardBrandResources.forBrand(cardBrandForInstrumentType(instrumentType)).shortBrandNameId

/**
 * Instrument types with no matching card brand (EBT, balances, wallets, pay-later) fall back to
 * Brand.UNKNOWN. With no else branch, this when must list every InstrumentType constant, so a
 * newly added constant stops compilation until it is mapped here.
 */
fun cardBrandForInstrumentType(instrumentType: InstrumentType): Brand = when (instrumentType) {
  AMERICAN_EXPRESS -> Brand.AMERICAN_EXPRESS
  DISCOVER -> Brand.DISCOVER
  DISCOVER_DINERS -> Brand.DISCOVER_DINERS
  EFTPOS -> Brand.EFTPOS
  EBT -> Brand.UNKNOWN
  FELICA -> Brand.FELICA
  INTERAC -> Brand.INTERAC
  JCB -> Brand.JCB
  MASTER_CARD -> Brand.MASTER_CARD
  SQUARE_ACCOUNT_BALANCE -> Brand.UNKNOWN
  SQUARE_CAPITAL_CARD -> Brand.SQUARE_CAPITAL_CARD
  SQUARE_GIFT_CARD_V2 -> Brand.SQUARE_GIFT_CARD_V2
  UNION_PAY -> Brand.UNION_PAY
  VISA -> Brand.VISA
  UNKNOWN -> Brand.UNKNOWN
  ALIPAY -> Brand.UNKNOWN
  BALANCE -> Brand.UNKNOWN
  CASH_APP -> Brand.UNKNOWN
  PAYPAY -> Brand.UNKNOWN
  AFTERPAY -> Brand.UNKNOWN
}
