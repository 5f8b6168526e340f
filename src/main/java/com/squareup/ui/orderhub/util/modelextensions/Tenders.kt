package com.squareup.ui.orderhub.util.modelextensions

import androidx.annotation.StringRes
import com.squareup.card.ConnectCardBrandConverter
import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.Tender
import com.squareup.sdk.orders.api.models.Tender.CardDetails
import com.squareup.sdk.orders.api.models.Tender.Type
import com.squareup.sdk.orders.api.models.Tender.Type.BANK_ACCOUNT
import com.squareup.sdk.orders.api.models.Tender.Type.BUY_NOW_PAY_LATER
import com.squareup.sdk.orders.api.models.Tender.Type.CARD
import com.squareup.sdk.orders.api.models.Tender.Type.CASH
import com.squareup.sdk.orders.api.models.Tender.Type.CHECK
import com.squareup.sdk.orders.api.models.Tender.Type.MERCHANT_GIFT_CARD
import com.squareup.sdk.orders.api.models.Tender.Type.NO_SALE
import com.squareup.sdk.orders.api.models.Tender.Type.OTHER
import com.squareup.sdk.orders.api.models.Tender.Type.SQUARE_GIFT_CARD
import com.squareup.sdk.orders.api.models.Tender.Type.THIRD_PARTY_CARD
import com.squareup.sdk.orders.api.models.Tender.Type.THIRD_PARTY_E_MONEY
import com.squareup.sdk.orders.api.models.Tender.Type.WALLET
import com.squareup.sdk.orders.api.models.payment.Card
import com.squareup.text.CardBrandResources
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.util.text.CombineTextModels
import com.squareup.common.strings.R as CommonStringsR

/**
 * @return The rendering information for text describing the payment details of a tender.
 * This is the tender type; for card and Square gift card tenders with card details it is
 * the card brand (or the tender type when the brand is unknown) together with the last
 * four digits of the card, when known.
 */
val Tender.tenderDetailsTextModel: TextModel<CharSequence>
  get() {
    // The tender type text is built first because the card branch also falls back to it.
    val tenderTypeText = ResourceString(type.tenderTypeStringRes)

    // Only card and Square gift card tenders show card details. Third-party cards and merchant
    // gift cards show just the type text.
    return if (type != Type.CARD && type != Type.SQUARE_GIFT_CARD) {
      tenderTypeText
    } else {
      // If there are no card details, the result is the plain tender type text.
      val cardDetails = cardDetails?.toTextModelCardDetails(tenderTypeText)

      cardDetails ?: tenderTypeText
    }
  }

/**
 * @return The card brand, or [tenderTypeText] when the brand is unknown, combined with
 * the last four digits of the card when they are known.
 */
private fun CardDetails.toTextModelCardDetails(tenderTypeText: TextModel<CharSequence>): TextModel<CharSequence> {
  val cardBrandResourceString = cardBrandResourceString()

  // Falls back to the tender type text when no card brand is available
  val cardBrandText = cardBrandResourceString ?: tenderTypeText
  // This is null when the card or its last four digits are missing.
  val lastFourText = card?.last4?.let { last4 -> FixedText(last4) }

  return CombineTextModels(cardBrandText, lastFourText)
}

private fun CardDetails.cardBrandResourceString(): ResourceString? {
  // The brand goes from the proto enum to the card brand, then to its brand name resource. If the
  // card or brand is missing, the result is null and the caller falls back to the tender type
  // text.
  val cardBrandResourceString = card?.cardBrand?.let { cardBrand ->
    ConnectCardBrandConverter.toCardBrand(
        cardBrand.protoEnum
    ).let { cardBrandV1 ->
      CardBrandResources.forBrand(
          cardBrandV1
      ).let { cardBrandResources ->
        ResourceString(cardBrandResources.brandNameId)
      }
    }
  }
  return cardBrandResourceString
}

/** @return String resources for displaying specific tender types. */
@get:StringRes
val Type?.tenderTypeStringRes: Int
  get() {
    // Some types share a label: third-party cards read as card, both gift card kinds as gift card,
    // and third-party e-money as other.
    return when (this) {
      CARD -> R.string.orderhub_tender_type_card
      CASH -> R.string.orderhub_tender_type_cash
      CHECK -> R.string.orderhub_tender_type_check
      NO_SALE -> R.string.orderhub_tender_type_no_sale
      OTHER -> R.string.orderhub_tender_type_other
      THIRD_PARTY_CARD -> R.string.orderhub_tender_type_card
      SQUARE_GIFT_CARD -> R.string.orderhub_tender_type_gift_card
      MERCHANT_GIFT_CARD -> R.string.orderhub_tender_type_gift_card
      THIRD_PARTY_E_MONEY -> R.string.orderhub_tender_type_other
      BANK_ACCOUNT -> R.string.orderhub_tender_type_bank_account
      WALLET -> R.string.orderhub_tender_type_wallet_payment
      BUY_NOW_PAY_LATER -> R.string.orderhub_tender_type_bnpl
      // An unknown or null type still yields a resource id, so callers never need a null check.
      Type.UNKNOWN_TYPE, null -> CommonStringsR.string.empty
    }
  }
