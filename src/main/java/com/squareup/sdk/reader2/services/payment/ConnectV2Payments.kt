/*
 * Converts Connect V2 payment protos into the SDK's public payment classes. toPayment walks the
 * proto's card details, cash details and top-level fields, passing each present value to a builder
 * and converting money and timestamps through the toMoney and toRFC3339Date helpers. Required
 * fields are checked with requireNotNull, so a missing id, status, amount or timestamp throws
 * IllegalArgumentException, while absent optional fields are skipped. Enum fields map by exact
 * name: most use valueOf and throw on an unknown name, but verification method, verification
 * results and account type fall back to null through valueOfOrNull.
 * Card.Brand.toConnectV2CardBrand maps brands in the other direction.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.protos.connect.v2.CashPaymentDetails
import com.squareup.protos.connect.v2.CardPaymentDetails as CxCardDetails
import com.squareup.protos.connect.v2.Payment as CxPayment
import com.squareup.protos.connect.v2.common.Money as CxMoney
import com.squareup.protos.connect.v2.resources.Card as CxCard
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.CashDetails
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.PaymentProcessingFee
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Convert from a Connect V2 payment data class to the public data class. */
fun CxPayment.toPayment(): Payment {
  // The run block executes only when card_details is present and yields null otherwise; inside it
  // the proto's fields are in scope. A card_details block without a card throws.
  val cardDetails = card_details?.run {
    val card = requireNotNull(card) { "Card must be non-null for $this." }

    // The brand is mapped by identical enum name, so a proto brand with no public constant of the
    // same name throws IllegalArgumentException; expiry month and year are narrowed to Int.
    var cardBuilder = Card.Builder(
        Card.Brand.valueOf(card.card_brand.name),
        card.last_4,
        card.exp_month.toInt(),
        card.exp_year.toInt()
    )

    // Each optional setter is applied only when its value is present; the elvis keeps the current
    // builder when the value is null.
    cardBuilder = card.id?.let { cardBuilder.id(it) } ?: cardBuilder
    cardBuilder = card.cardholder_name?.let { cardBuilder.cardholderName(it) } ?: cardBuilder

    // Status and entry method must both be present and must match a public enum constant exactly,
    // or this throws.
    var builder = CardPaymentDetails
        .Builder(
            CardPaymentDetails.Status.valueOf(requireNotNull(status)),
            CardPaymentDetails.EntryMethod.valueOf(requireNotNull(entry_method)),
            cardBuilder.build()
        )

    builder = auth_result_code?.let { builder.authorizationCode(it) } ?: builder
    builder = application_identifier?.let { builder.applicationId(it) } ?: builder
    builder = application_name?.let { builder.applicationName(it) } ?: builder
    builder = application_transaction_counter?.let { builder.applicationCounter(it) } ?: builder
    // pan_sequence_number is widened to Long for the public builder.
    builder = card.pan_sequence_number?.let { builder.panSequenceNumber(it.toLong()) } ?: builder
    // Unlike status above, an unrecognised verification method string is passed on as null instead
    // of throwing; the same holds for verification results and account type below.
    builder = verification_method?.let {
      builder.verificationMethod(
          valueOfOrNull<CardPaymentDetails.VerificationMethod>(
              verification_method
          )
      )
    } ?: builder
    builder = verification_results?.let {
      builder.verificationResults(
          valueOfOrNull<CardPaymentDetails.VerificationResult>(
              verification_results
          )
      )
    } ?: builder
    builder = account_type?.let {
      builder.accountType(
          valueOfOrNull<CardPaymentDetails.AccountType>(
              account_type
          )
      )
    } ?: builder
    builder.build()
  }

  // Once cash_details is present, both buyer-supplied and change-back amounts are required.
  val cashDetails = cash_details?.run {
    val suppliedMoney = requireNotNull(buyer_supplied_money) {
      "Buyer supplied money must be non-null for $this."
    }
    val changeBackMoney = requireNotNull(change_back_money) {
      "Change back money must be non-null for $this."
    }

    CashDetails.Builder(suppliedMoney.toMoney(), changeBackMoney.toMoney()).build()
  }

  // The five constructor arguments plus created_at, total_money and capabilities are all required;
  // capabilities arrives as a list and becomes a set, so duplicate entries collapse.
  var builder = Payment
      .Builder(
          id = requireNotNull(id),
          amountMoney = requireNotNull(amount_money).toMoney(),
          status = Payment.Status.valueOf(requireNotNull(status)),
          locationId = requireNotNull(location_id),
          sourceType = Payment.SourceType.valueOf(requireNotNull(source_type))
      )
      .createdAt(requireNotNull(created_at).toRFC3339Date())
      .totalMoney(requireNotNull(total_money).toMoney())
      .capabilities(capabilities.toCapabilities())

  // cardDetails and cashDetails are null when the matching proto block was absent, so nothing is
  // set in that case.
  cardDetails?.let { builder.cardDetails(it) }
  cashDetails?.let { builder.cashDetails(it) }
  builder = updated_at?.let { builder.updatedAt(it.toRFC3339Date()) } ?: builder
  builder = tip_money?.let { builder.tipMoney(it.toMoney()) } ?: builder
  builder = reference_id?.let { builder.referenceId(it) } ?: builder
  builder = note?.let { builder.note(it) } ?: builder
  builder =
    statement_description_identifier?.let { builder.statementDescription(it) } ?: builder
  builder = app_fee_money?.let { builder.appFeeMoney(it.toMoney()) } ?: builder
  // An empty fee list adds no fees; otherwise every entry must carry effective_at, type and
  // amount, and fees are added in list order.
  if (processing_fee.isNotEmpty()) {
    for (fee in processing_fee) {
      builder = builder.addProcessingFee(
          PaymentProcessingFee(
              requireNotNull(fee.effective_at).toRFC3339Date(),
              PaymentProcessingFee.Type.valueOf(requireNotNull(fee.type)),
              requireNotNull(fee.amount_money).toMoney()
          )
      )
    }
  }
  builder = order_id?.let { builder.orderId(it) } ?: builder
  builder = receipt_number?.let { builder.receiptNumber(it) } ?: builder
  builder = employee_id?.let { builder.employeeId(it) } ?: builder
  cash_details?.let {
    builder = builder.cashDetails(
        CashDetails(
            requireNotNull(it.buyer_supplied_money).toMoney(),
            requireNotNull(it.change_back_money).toMoney()
        )
    )
  }
  return builder.build()
}

/** Convert from a public [Card.Brand] to a Connect V2 [CxCard.Brand]. */
fun Card.Brand.toConnectV2CardBrand(): CxCard.Brand {
  // ALIPAY and CASH_APP map to OTHER_BRAND, and every other constant maps to its namesake. The
  // when is exhaustive, so adding a public brand requires a new branch here.
  return when (this) {
    Card.Brand.OTHER_BRAND -> CxCard.Brand.OTHER_BRAND
    Card.Brand.VISA -> CxCard.Brand.VISA
    Card.Brand.MASTERCARD -> CxCard.Brand.MASTERCARD
    Card.Brand.AMERICAN_EXPRESS -> CxCard.Brand.AMERICAN_EXPRESS
    Card.Brand.DISCOVER -> CxCard.Brand.DISCOVER
    Card.Brand.DISCOVER_DINERS -> CxCard.Brand.DISCOVER_DINERS
    Card.Brand.JCB -> CxCard.Brand.JCB
    Card.Brand.CHINA_UNIONPAY -> CxCard.Brand.CHINA_UNIONPAY
    Card.Brand.SQUARE_GIFT_CARD -> CxCard.Brand.SQUARE_GIFT_CARD
    Card.Brand.ALIPAY -> CxCard.Brand.OTHER_BRAND
    Card.Brand.CASH_APP -> CxCard.Brand.OTHER_BRAND
    Card.Brand.EFTPOS -> CxCard.Brand.EFTPOS
    Card.Brand.FELICA -> CxCard.Brand.FELICA
    Card.Brand.INTERAC -> CxCard.Brand.INTERAC
    Card.Brand.SQUARE_CAPITAL_CARD -> CxCard.Brand.SQUARE_CAPITAL_CARD
  }
}

/**
 * One formatter instance is shared by every call; SimpleDateFormat is not thread-safe, which is
 * why toRFC3339Date parses while holding its lock. The pattern expects a fractional-seconds part
 * and a numeric offset such as -0000.
 */
@Suppress("DateFormatCanBeIdiomatic")
private val RFC_3339 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

/**
 * Builds card details from a proto the same way as the card_details block in toPayment,
 * configuring the card builder inside also before building it.
 */
private fun createCardDetails(cardDetails: CxCardDetails): CardPaymentDetails {
  cardDetails.apply {
    val card = requireNotNull(card) { "Card must be non-null for $this." }

    var cardBuilder = Card.Builder(
        Card.Brand.valueOf(card.card_brand.name),
        card.last_4,
        card.exp_month.toInt(),
        card.exp_year.toInt()
    )
        .also {
          card.id?.let { squareId -> it.id(squareId) }
          card.cardholder_name?.let { cardholder -> it.cardholderName(cardholder) }
        }
        .build()

    var builder = CardPaymentDetails
        .Builder(
            CardPaymentDetails.Status.valueOf(requireNotNull(status)),
            CardPaymentDetails.EntryMethod.valueOf(requireNotNull(entry_method)), cardBuilder
        )

    builder = auth_result_code?.let { builder.authorizationCode(it) } ?: builder
    builder = application_identifier?.let { builder.applicationId(it) } ?: builder
    builder = application_name?.let { builder.applicationName(it) } ?: builder
    builder = application_transaction_counter?.let { builder.applicationCounter(it) } ?: builder
    builder = card.pan_sequence_number?.let { builder.panSequenceNumber(it.toLong()) } ?: builder
    builder = verification_method?.let { builder.verificationMethod(valueOfOrNull<CardPaymentDetails.VerificationMethod>(verification_method)) }
        ?: builder
    builder = verification_results?.let { builder.verificationResults(valueOfOrNull<CardPaymentDetails.VerificationResult>(verification_results)) } ?: builder
    builder = account_type?.let { builder.accountType(valueOfOrNull<CardPaymentDetails.AccountType>(account_type)) }
        ?: builder
    return builder.build()
  }
}

/**
 * Each require smart-casts its amount to non-null for the builder call below; if either amount is
 * missing, it throws IllegalArgumentException.
 */
private fun createCashDetails(cashDetails: CashPaymentDetails): CashDetails {
  cashDetails.apply {
    require(buyer_supplied_money != null) {
      "Buyer supplied money must be non-null for $this."
    }
    require(change_back_money != null) {
      "Change back money must be non-null for $this."
    }

    return CashDetails.Builder(
        buyer_supplied_money.toMoney(), change_back_money.toMoney()
    ).build()
  }
}

/**
 * Returns the constant whose name matches type exactly, or null when none does; the match is
 * case-sensitive, so "visa" would not match VISA.
 */
private inline fun <reified T : Enum<T>> valueOfOrNull(type: String): T? {
  return try {
    enumValueOf<T>(type)
  } catch (e: IllegalArgumentException) {
    null
  }
}

/**
 * Turns the capability strings into a set, dropping duplicates.
 */
private fun List<String>.toCapabilities() = Payment.Capabilities(toSet())

/**
 * Both amount and currency must be present, or !! throws NullPointerException; the currency maps
 * by enum name, so a code with no public constant throws.
 */
private fun CxMoney.toMoney(): Money {
  val m = com.squareup.sdk.reader2.payment.Money(
      this.amount!!,
      CurrencyCode.valueOf(this.currency!!.name)
  )
  return m
}

/**
 * A string like "2020-03-17T02:18:40Z" is not understandable by Java
 * unless we make it a "2020-03-17T02:18:40-0000"
 */
fun String.toRFC3339Date(): Date {
  // Every Z is replaced with -0000, and a colon in the third-to-last position is removed. For
  // example, "2020-03-17T02:18:40.123+05:30" becomes "2020-03-17T02:18:40.123+0530". Strings of
  // two characters or fewer skip the colon check.
  val utcFix = replace("Z", "-0000")
  val normalizedDate =
    if (utcFix.length > 2 && utcFix[utcFix.length - 3] == ':') {
      utcFix.removeRange(utcFix.length - 3, utcFix.length - 2)
    } else {
      utcFix
    }
  // Parsing happens while holding the formatter's lock; an input that does not match the pattern
  // throws ParseException.
  return synchronized(RFC_3339) { RFC_3339.parse(normalizedDate) }!!
}
