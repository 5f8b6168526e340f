/*
 * Builds display data for an invoice's payments and refunds: an icon and a localized status line
 * per tender or refund, plus money totals used to decide whether an invoice counts as partially
 * paid. Tender details and refunds each pass their tender type, brand string, last four and amount
 * or date into shared private helpers, so both render identically for the same tender type. Brand
 * strings are matched against Brand enum names and fall back to UNKNOWN. The total helpers return
 * zero in the given currency for an empty list, and isPartiallyPaid combines completed payments
 * with refunds.
 */
package com.squareup.invoices

import com.squareup.Card.Brand
import com.squareup.common.invoices.R
import com.squareup.debitcard.cardDrawable
import com.squareup.glyph.GlyphTypeface.Glyph.OTHER_TENDER
import com.squareup.invoices.PartialTransactionData.Icon
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.PaymentRequestState
import com.squareup.protos.client.invoice.InvoiceRefund
import com.squareup.protos.client.invoice.InvoiceTenderDetails
import com.squareup.protos.client.invoice.InvoiceTenderDetails.TenderType
import com.squareup.protos.client.invoice.InvoiceTenderDetails.TenderType.CARD
import com.squareup.protos.client.invoice.InvoiceTenderDetails.TenderType.CASH
import com.squareup.protos.client.invoice.InvoiceTenderDetails.TenderType.CHECK
import com.squareup.protos.client.invoice.InvoiceTenderDetails.TenderType.INSTRUMENT
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.CardBrandResources
import com.squareup.util.ProtoDates
import com.squareup.util.ProtoGlyphs
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import com.squareup.vectoricons.R as VectorR
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal fun InvoiceTenderDetails.getIcon(defaultCurrencyCode: CurrencyCode): Icon {
  return icon(tender_type, brand, total_amount, defaultCurrencyCode)
}

internal fun InvoiceRefund.getIcon(defaultCurrencyCode: CurrencyCode): Icon {
  return icon(tender_type, brand, refunded_money, defaultCurrencyCode)
}

/**
 * Maps a tender type to its icon; a missing tender type gets the same generic other-tender glyph
 * as check, other, register and capital tenders.
 */
private fun icon(
  tenderType: TenderType?,
  brand: String?,
  amount: Money?,
  defaultCurrencyCode: CurrencyCode
): Icon {
  return when (tenderType) {
    null -> Icon.GlyphWrapper(OTHER_TENDER)
    TenderType.CHECK,
    TenderType.OTHER,
    TenderType.SQ_REGISTER,
    TenderType.CAPITAL -> Icon.GlyphWrapper(OTHER_TENDER)
    TenderType.CASH -> {
      // The amount's own currency wins; the default is used only when the amount or its currency
      // code is absent, so a EUR payment on a USD-default account still shows the EUR cash glyph.
      val currency = amount?.currency_code ?: defaultCurrencyCode
      Icon.GlyphWrapper(ProtoGlyphs.cash(currency))
    }
    TenderType.CARD,
    TenderType.INSTRUMENT -> {
      // An unrecognized or null brand becomes Brand.UNKNOWN, so cardDrawable always receives a
      // valid enum value.
      val cardBrand = brandFromString(brand)
      val currency = amount?.currency_code ?: defaultCurrencyCode
      Icon.DrawableResourceWrapper(cardDrawable(cardBrand, currency))
    }
    // Bank transfers use one fixed drawable regardless of currency or brand.
    TenderType.BANK_TRANSFER -> Icon.DrawableResourceWrapper(VectorR.drawable.sq_product_capital_24)
  }
}

internal fun InvoiceTenderDetails.getStatusText(
  dateFormat: DateFormat,
  locale: Locale,
  res: Res
): CharSequence {
  return getStatusTextPhrase(
      tender_type,
      brand,
      last_four,
      ProtoTimes.asDate(tendered_at, locale),
      res,
      dateFormat
  )
}

internal fun InvoiceRefund.getStatusText(dateFormat: DateFormat, res: Res): CharSequence {
  return getStatusTextPhrase(
      tender_type,
      brand,
      last_four,
      ProtoDates.tryParseIso8601Date(refunded_at),
      res,
      dateFormat
  )
}

private fun getStatusTextPhrase(
  tenderType: TenderType?,
  brand: String?,
  lastFour: String?,
  date: Date,
  res: Res,
  dateFormat: DateFormat
): CharSequence {
  val phrase = when {
    // A card or instrument tender with no brand falls back to the generic other-payment phrase
    // instead of a card phrase.
    tenderType == null || (isCardOrCoF(tenderType) && brand == null) ->
      res.phrase(R.string.partial_payments_other_payment_status)
    else -> {
      when (tenderType) {
        TenderType.OTHER,
        TenderType.SQ_REGISTER,
        TenderType.CAPITAL -> res.phrase(
            R.string.partial_payments_other_payment_status
        )
        // Cash and check share one template; only the localized tender name inserted as
        // payment_type differs.
        CASH,
        CHECK -> res.phrase(R.string.partial_payments_cash_check_payment_status)
            .put(
                "payment_type",
                res.getString(
                    if (tenderType == CASH) {
                      R.string.record_payment_tender_type_cash
                    } else {
                      R.string.record_payment_tender_type_check
                    }
                )
            )
        // With last four present the phrase gets a last_four value; either card template then
        // receives the short brand name.
        CARD,
        INSTRUMENT -> {
          if (lastFour != null) {
            res.phrase(R.string.partial_payments_card_payment_status)
                .put("last_four", lastFour)
          } else {
            res.phrase(R.string.partial_payments_card_payment_status_no_last_four)
          }.put("brand", res.getString(humanBrandNameRes(brand)))
        }
        TenderType.BANK_TRANSFER -> res.phrase(
            R.string.partial_payments_bank_transfer_payment_status
        )
      }
    }
  }
  // Every branch's phrase receives the date, formatted with the caller's DateFormat, before the
  // final string is produced.
  return phrase.put("date", dateFormat.format(date)).format()
}

/**
 * Similar to [getTotalCompletedAmount],
 * but subtracts each payment's tip from its total amount before summing.
 */
internal fun getPaidAmount(
  payments: List<InvoiceTenderDetails>,
  currencyCode: CurrencyCode
): Money {
  val zeroMoney: Money = MoneyBuilder.of(0, currencyCode)
  if (payments.isEmpty()) {
    return zeroMoney
  }
  // Payments without a total are skipped and a missing tip counts as zero; totals 100 and 50 with
  // tips 10 and none give 90 + 50 = 140.
  return payments.filter { it.total_amount != null }
      .map {
        val total = it.total_amount
        val tip = it.tip_amount ?: zeroMoney
        MoneyMath.subtract(total, tip)
      }
      .ifEmpty { listOf(zeroMoney) }
      .reduce { sum, tipSubtractedPayment -> MoneyMath.sum(sum, tipSubtractedPayment) }
}

internal fun getTotalCompletedAmount(
  payments: List<PaymentRequestState>,
  currencyCode: CurrencyCode
): Money {
  val zeroMoney: Money = MoneyBuilder.of(0, currencyCode)
  if (payments.isEmpty()) {
    return zeroMoney
  }
  // Unlike the other totals, no null filtering is done here, and zeroMoney is returned only for an
  // empty list since reduce starts from the first element.
  return payments.map { it.total_completed_amount }
      .reduce { sum, money -> MoneyMath.sum(sum, money) }
}

internal fun getRefundedAmount(refunds: List<InvoiceRefund>, currencyCode: CurrencyCode): Money {
  val zeroMoney: Money = MoneyBuilder.of(0, currencyCode)
  if (refunds.isEmpty()) {
    return zeroMoney
  }
  // Refunds without refunded_money are dropped, and a single zero stands in if none remain so
  // reduce has an element.
  return refunds.filter { it.refunded_money != null }
      .map { it.refunded_money }
      .ifEmpty { listOf(zeroMoney) }
      .reduce { sum, money -> MoneyMath.sum(sum, money) }
}

/**
 * True only when something net of refunds was paid but less than the invoice amount: paid 100,
 * refunded 30 leaves 70, so an invoice of 100 is partial while one of 70 is not, and refunding all
 * 100 leaves zero, which is false.
 */
internal fun isPartiallyPaid(
  payments: List<PaymentRequestState>,
  refunds: List<InvoiceRefund>,
  invoiceAmount: Money,
  defaultCurrencyCode: CurrencyCode
): Boolean {
  val totalPaid = getTotalCompletedAmount(payments, defaultCurrencyCode)
  // Early return for 0 total paid to avoid calculations.
  val moreThanZeroTotalPaid = MoneyMath.greaterThanZero(totalPaid)
  if (!moreThanZeroTotalPaid) {
    return false
  }
  val refundedAmount = getRefundedAmount(refunds, defaultCurrencyCode)
  val totalPaidMinusRefundedAmount = MoneyMath.subtract(totalPaid, refundedAmount)
  return MoneyMath.greaterThanZero(totalPaidMinusRefundedAmount) &&
      MoneyMath.greaterThan(invoiceAmount, totalPaidMinusRefundedAmount)
}

private fun humanBrandNameRes(brand: String?): Int {
  return CardBrandResources.forBrand(brandFromString(brand))
      .shortBrandNameId
}

private fun brandFromString(brand: String?): Brand {
  // Matching is by exact enum name, so a case difference such as "visa" versus "VISA" yields
  // UNKNOWN rather than an exception from valueOf.
  return if (brand != null && Brand.values().map { it.name }
          .contains(brand)) {
    Brand.valueOf(brand)
  } else {
    Brand.UNKNOWN
  }
}

/**
 * CARD and INSTRUMENT are handled alike for both icons and status text.
 */
private fun isCardOrCoF(tenderType: TenderType) =
  tenderType == CARD || tenderType == INSTRUMENT
