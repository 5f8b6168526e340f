/*
 * Turns receipt and ticket data into localized printable text: dates, times, money amounts with
 * labels, tax lines, card-payment details, ticket names and paper tip options. Resources, the
 * money formatter, the locale and the per-unit formatter are all taken once from the
 * LocaleOverrideFactory when the object is built, so every string follows that locale. Money
 * output flows through one chain: a resource id becomes a label string, which is paired with the
 * text from formatMoney(money). The merchant country code, also fixed at construction, changes
 * some output, while feature flags are read on each call.
 */
package com.squareup.print

import androidx.core.util.Pair

import com.squareup.CountryCode
import com.squareup.address.AddressFormatter
import com.squareup.checkout.Surcharge
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.ForTaxPercentage
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.OrderAdjustment
import com.squareup.permissions.Employee
import com.squareup.phrase.Phrase
import com.squareup.print.payload.LabelAmountPair
import com.squareup.print.sections.R
import com.squareup.print.util.PrintRendererUtils
import com.squareup.protos.client.bills.CardTender.Emv.CardholderVerificationMethod
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettings
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.PhoneNumberHelper
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Percentage
import com.squareup.util.Strings
import com.squareup.util.TaxBreakdown.IndividualTaxBreakdown
import com.squareup.util.TaxBreakdown.TaxBreakdownType
import com.squareup.util.TaxBreakdown.TaxBreakdownType.NONE
import com.squareup.util.TaxBreakdown.TaxBreakdownType.SIMPLE

import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date

import javax.inject.Inject

/**
 * The primary constructor takes the country code directly, so the formatter can be built for a
 * given country without a provider.
 */
class ReceiptFormatter(
  localeOverrideFactory: LocaleOverrideFactory,
  private val phoneNumbers: PhoneNumberHelper,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @ForTaxPercentage private val taxFormatter: Formatter<Percentage>,
  private val features: Features,
  private val countryCode: CountryCode
) {
  /**
   * The injected constructor reads the country code from the provider once, at construction, and
   * passes it to the primary constructor.
   */
  @Inject constructor(
    localeOverrideFactory: LocaleOverrideFactory,
    phoneNumbers: PhoneNumberHelper,
    @ForPercentage percentageFormatter: Formatter<Percentage>,
    @ForTaxPercentage taxFormatter: Formatter<Percentage>,
    features: Features,
    merchantCountryCodeProvider: MerchantCountryCodeProvider
  ) : this(
    localeOverrideFactory, phoneNumbers, percentageFormatter, taxFormatter, features,
    merchantCountryCodeProvider.countryCode
  )

  /**
   * Kotlin runs property initializers in declaration order, and the label properties below read
   * res, so these four must stay declared above them.
   */
  private val res = localeOverrideFactory.res
  private val moneyFormatter = localeOverrideFactory.moneyFormatter
  private val locale = localeOverrideFactory.locale
  private val perUnitFormatter: PerUnitFormatter = localeOverrideFactory.perUnitFormatter

  /**
   * These labels are resolved once, at construction, in the factory's locale, rather than on each
   * access.
   */
  val eMoneyReprintReceiptLabel =
    res.getString(R.string.receipt_felica_reprint)

  val formalReceiptTitle =
    res.getString(R.string.jp_formal_receipt_title)

  val formalReceiptName =
    res.getString(R.string.jp_formal_receipt_name)

  val formalReceiptItemHeader =
    res.getString(R.string.jp_formal_receipt_item_header)

  val formalReceiptItemReceivedConfirmation =
    res.getString(R.string.jp_formal_receipt_received_confirmation)

  val purchaseTransactionTypeHeader =
    res.getString(R.string.receipt_header_purchase_transaction_type)

  val refundTransactionTypeHeader =
    res.getString(R.string.receipt_header_refund_transaction_type)

  val approvedDispositionText =
    res.getString(R.string.buyer_printed_receipt_disposition_approved_uppercase)

  /**
   * The date to use for details.
   */
  fun getDateDetailString(time: Date): String {
    // The flag is checked on every call: MEDIUM when it is enabled, LONG otherwise. A new
    // DateFormat is created per call, because DateFormat instances are not thread-safe and should
    // not be shared.
    val format = if (features.isEnabled(Features.Feature.USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS)) DateFormat.MEDIUM else DateFormat.LONG
    val df = DateFormat.getDateInstance(format, locale)
    return df.format(time)
  }

  /**
   * Formal receipts always use LONG and ignore the medium-date feature flag.
   */
  fun getFormalDateDetailString(time: Date): String {
    val format = DateFormat.LONG
    val df = DateFormat.getDateInstance(format, locale)
    return df.format(time)
  }

  /**
   * The time to use for ticket details, without seconds.
   */
  fun getTimeDetailStringWithoutSeconds(time: Date): String {
    // SHORT time style omits seconds. This differs from the MEDIUM style used by
    // getTimeDetailStringWithSeconds.
    val df = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
    return df.format(time)
  }

  /**
   * The time to use for receipt details, with seconds.
   */
  fun getTimeDetailStringWithSeconds(time: Date): String {
    // MEDIUM time style includes seconds in most locales. ticketReprint relies on this method to
    // stamp the current time.
    val df = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale)
    return df.format(time)
  }

  /**
   * Each address line gets its own element.
   */
  fun addressLines(settings: MerchantLocationSettings) =
    AddressFormatter.formatForShippingDisplay(settings.receiptAddressWithUserCountryCode)

  /**
   * The raw number goes to the phone formatter as given, and a blank formatted result is turned
   * into null.
   */
  fun phoneNumberOrNull(number: String?): String? {
    return Strings.nullIfBlank(phoneNumbers.format(number))
  }

  /**
   * Only an ID of exactly 11 characters is formatted, split into groups of 2-3-3-3; for example,
   * "12345678901" becomes "ABN 12 345 678 901". A null ID or any other length returns an empty
   * string, and the characters are not checked to be digits.
   */
  fun businessAbn(merchantLocationSettings: MerchantLocationSettings): String {
    val taxId = merchantLocationSettings.businessAbn
    return if (taxId == null || taxId.length != 11) {
      ""
    } else String.format(
      "ABN %s %s %s %s", taxId.substring(0, 2), taxId.substring(2, 5),
      taxId.substring(5, 8), taxId.substring(8)
    )
  }

  /**
   * A blank username gives null, so callers can skip the line; otherwise a single "@" is prefixed.
   */
  fun twitterOrNull(username: String?): String? {
    return if (Strings.isBlank(username)) null else "@$username"
  }

  /**
   * Only one name is chosen, by country: the last name in Japan and the first name elsewhere. It
   * goes through removeBlanks and the result is joined with spaces. A null employee gives null.
   */
  fun employee(employee: Employee?): String? {
    return employee?.run {
      PrintRendererUtils.removeBlanks(if (countryCode == CountryCode.JP) lastName else firstName).joinToString(" ")
    }
  }

  fun remainingBalance(balance: Money?) =
    formatMoneyOrNull(R.string.buyer_printed_receipt_remaining_balance, balance)

  /**
   * Unlike most helpers here, a blank number yields an empty string, not null.
   */
  fun receiptNumber(receiptNumber: String?) = if (Strings.isBlank(receiptNumber)) {
    ""
  } else {
    res.phrase(R.string.buyer_printed_receipt_number)
        .put("receipt_number", receiptNumber)
        .format()
  }.toString()

  /**
   * Receipt numbers are formatted as "#123, #124, #200, #203"
   */
  fun receiptNumber(receiptNumbersList: List<String?>): String {
    // An empty list returns "". Otherwise every entry except the last is followed by ", ", so
    // ["123", "124", "200"] becomes "#123, #124, #200" inside the receipt-number phrase.
    if (receiptNumbersList.isEmpty()) {
      return ""
    }
    val builder = StringBuilder()
    val numberOfTenders = receiptNumbersList.size - 1
    for (i in 0 until numberOfTenders) {
      builder.append("#")
          .append(receiptNumbersList[i])
          .append(", ")
    }
    builder.append("#")
        .append(receiptNumbersList[receiptNumbersList.size - 1])
    return res.phrase(R.string.buyer_printed_receipt_number)
        .put("receipt_number", builder)
        .format()
        .toString()
  }

  /**
   * A blank number falls back to the plain simplified-invoice label; otherwise the number is put
   * into the numbered phrase.
   */
  fun simplifiedInvoiceNumber(sequentialTenderNumber: String?): String = if (Strings.isBlank(
        sequentialTenderNumber
      )
    ) {
    res.getString(R.string.buyer_printed_receipt_simplified_invoice)
  } else {
    res.phrase(R.string.buyer_printed_receipt_simplified_invoice_number)
        .put("invoice_number", sequentialTenderNumber)
        .format()
  }.toString()

  /**
   * A blank number returns null, so the invoice line can be left off.
   */
  fun sequentialTenderNumber(sequentialTenderNumber: String?): String? {
    return if (Strings.isBlank(sequentialTenderNumber)) {
      null
    } else {
      res.phrase(R.string.buyer_printed_receipt_invoice_number)
          .put(
            "invoice_number",
            sequentialTenderNumber
          )
          .format()
          .toString()
    }
  }

  /**
   * A blank AID gives null. Otherwise the AID is spaced into pairs and put into the AID phrase.
   */
  fun applicationIdOrNull(aidOrNull: String?): String? {
    return if (Strings.isBlank(aidOrNull)) {
      null
    } else {
      res.phrase(R.string.buyer_printed_receipt_aid)
          .put("aid", applicationIdWithSpaces(aidOrNull!!))
          .format()
          .toString()
    }
  }

  /**
   * Inserts a non-breaking space after every byte (two hex characters), then trims
   * leading and trailing control characters and spaces.
   */
  private fun applicationIdWithSpaces(applicationId: String): String =
    applicationId.toCharArray()
        .flatMapIndexed { index, char ->
          mutableListOf(char).apply {
            // Odd indexes end a two-character pair, so "A0B1" becomes A0, NBSP, B1, NBSP. The
            // non-breaking space stops a printed line from wrapping inside the ID.
            if (index % 2 == 1) {
              val nbspChar = '\u00a0'
              add(nbspChar)
            }
          }
        }
        .joinToString("").trim { it <= ' ' }

  fun applicationTransactionCounterOrNull(applicationTransactionCounter: String?): String? {
    // This line is only printed for Australian merchants with a non-blank counter; in every other
    // case the method returns null.
    if (countryCode == CountryCode.AU && !Strings.isBlank(applicationTransactionCounter)) {
      return res.phrase(R.string.buyer_printed_receipt_application_transaction_counter)
          .put("application_transaction_counter", applicationTransactionCounter)
          .format()
          .toString()
    }
    return null
  }

  fun primaryApplicationSequenceNumberOrNull(primaryAccountSequenceNumber: String?): String? {
    // As with the transaction counter, this is produced only for AU merchants, and only when the
    // value is not blank.
    if (countryCode == CountryCode.AU && !Strings.isBlank(primaryAccountSequenceNumber)) {
      return res.phrase(R.string.buyer_printed_receipt_primary_application_sequence_number)
          .put("primary_application_sequence_number", primaryAccountSequenceNumber)
          .format()
          .toString()
    }
    return null
  }

  fun cardholderVerificationMethodUsedOrNull(
    cardholderVerificationMethod: CardholderVerificationMethod?
  ): String? {
    // A null method gives null. PIN_AND_SIGNATURE prints the same PIN label as PIN, and any method
    // not listed here also gives null.
    if (cardholderVerificationMethod == null) {
      return null
    }
    return when (cardholderVerificationMethod) {
      CardholderVerificationMethod.ON_DEVICE -> res.getString(R.string.buyer_printed_receipt_verification_method_on_device)
      CardholderVerificationMethod.PIN -> res.getString(R.string.buyer_printed_receipt_verification_method_pin)
      CardholderVerificationMethod.PIN_AND_SIGNATURE -> res.getString(R.string.buyer_printed_receipt_verification_method_pin)
      else -> null
    }
  }

  /**
   * A null amount gives null instead of a zero line.
   */
  fun amountToTender(amount: Money?) =
    formatMoneyOrNull(R.string.buyer_printed_receipt_tender_amount, amount)

  fun total(amount: Money?): LabelAmountPair =
    formatMoney(R.string.buyer_printed_receipt_total, amount)

  fun formalReceiptTotal(amount: Money?): LabelAmountPair =
    formatMoney(R.string.jp_formal_receipt_total, amount)

  /**
   * A null change amount is replaced with zero in the given currency, so the change line is always
   * printed.
   */
  fun changeOrZero(amount: Money?, currencyCode: CurrencyCode): LabelAmountPair =
    formatMoneyOrZeroIfNull(R.string.buyer_printed_receipt_tender_change, amount, currencyCode)

  /**
   * An authorization code of "0" is treated the same as a blank one and gives null.
   */
  fun authorizationCodeOrNull(authorizationCode: String?) = if (Strings.isBlank(
          authorizationCode) || authorizationCode == "0"
  ) {
    null
  } else {
    res.phrase(R.string.buyer_printed_receipt_authorization_number)
        .put("authorization_number", authorizationCode)
        .format()
        .toString()
  }

  fun invoiceLabel(): String {
    return res.getString(R.string.buyer_printed_receipt_invoice)
  }

  fun taxInvoiceLabel(): String {
    return res.getString(R.string.buyer_printed_receipt_tax_invoice)
  }

  fun nonTaxableItemLabel(): String {
    return res.getString(R.string.buyer_printed_receipt_non_taxable)
  }

  fun deviceIdWithLabel(deviceId: String?): String? {
    // Null or empty input is returned unchanged, not formatted.
    if (deviceId.isNullOrEmpty()) {
      return deviceId
    }

    val phrase = res.phrase(R.string.device_id_label)
    // Hyphens are removed before the 16-character cut, so "1234-5678-9012-3456-7890" becomes
    // "12345678901234567890" and then "1234567890123456". Shorter IDs are kept whole.
    val formattedDeviceId = deviceId.replace("-", "")

    return phrase.put("value",
        formattedDeviceId.substring(0, Math.min(formattedDeviceId.length, 16)))
        .format().toString()
  }

  fun appVersionWithLabel(appVersion: String?): String? {
    // Null or empty input is returned unchanged, with no label added.
    if (appVersion.isNullOrEmpty()) {
      return appVersion
    }

    return res.phrase(R.string.app_version_label)
        .put("value", appVersion)
        .format().toString()
  }

  fun businessIdWithLabel(name: String?, value: String?): String? {
    // Both the name and the value must be non-empty, or no line is produced.
    if (name.isNullOrEmpty() || value.isNullOrEmpty()) {
      return null
    }

    return res.phrase(R.string.business_id_label)
        .put("name", name)
        .put("value", value)
        .format()
        .toString()
  }

  /**
   * This method returns the discount percentage formatted for customer receipts
   */
  fun formatDiscount(percentage: Percentage?): String {
    // Discounts use the general percentage formatter; tax lines use taxFormatter instead.
    return res.phrase(R.string.discount_receipt_format)
        .put("amount", percentageFormatter.format(percentage))
        .format()
        .toString()
  }

  /**
   * This method returns a plain percentage formatted with the percentage formatter.
   */
  fun formatPercentage(percentage: Percentage?): String = percentageFormatter.format(percentage).toString()

  fun subtotal(subtotal: Money?): LabelAmountPair =
    formatMoney(R.string.buyer_printed_receipt_subtotal, subtotal)

  fun purchaseSubtotal(subtotal: Money?): LabelAmountPair =
    formatMoney(R.string.buyer_printed_receipt_subtotal_purchase, subtotal)

  fun returnSubtotal(subtotal: Money?): LabelAmountPair =
    formatMoney(R.string.buyer_printed_receipt_subtotal_return, subtotal)

  fun discount(negativeAmount: Money?): LabelAmountPair =
    formatMoney(R.string.buyer_printed_receipt_discount, negativeAmount)

  fun comp(negativeAmount: Money?): LabelAmountPair =
    formatMoney(R.string.buyer_printed_receipt_comp, negativeAmount)

  /**
   * A zero tip gives null, so no tip line is printed, while a negative amount is still shown.
   */
  fun tipOrNullIfZero(tip: Money?) =
    formatMoneyOrNullIfZero(R.string.buyer_printed_receipt_tip, tip)

  fun swedishRoundingOrNullIfZero(swedishRounding: Money?) =
    formatMoneyOrNullIfZero(R.string.buyer_printed_receipt_rounding, swedishRounding)

  /**
   * A null amount is replaced by zero in currencyCode, so a row is always returned.
   */
  private fun formatMoneyOrZeroIfNull(
    label: Int,
    amount: Money?,
    currencyCode: CurrencyCode
  ) = amount?.run { formatMoney(label, this) } ?: formatMoney(label,
      MoneyBuilder.of(0L, currencyCode))

  private fun formatMoneyOrNullIfZero(
    label: Int,
    money: Money?
  ): LabelAmountPair? =
    money?.takeIf { it.amount != 0L }?.run {
      formatMoney(label, this)
    }

  private fun formatMoneyOrNull(
    label: Int,
    money: Money?
  ): LabelAmountPair? = money?.run { formatMoney(label, this) }

  /**
   * Resolves the resource id, then delegates to the string-label overload.
   */
  fun formatMoney(label: Int, money: Money?): LabelAmountPair =
    formatMoney(res.getString(label), money)

  fun formatMoney(label: String?, money: Money?): LabelAmountPair =
    LabelAmountPair(label, formatMoney(money))

  /**
   * Every money string in this class ends up here; a null amount goes to moneyFormatter as is.
   */
  fun formatMoney(money: Money?): String {
    return moneyFormatter.format(money).toString()
  }

  fun formatAdditiveTax(adjustment: OrderAdjustment): LabelAmountPair {
    val taxName = res.getString(R.string.tax_name)
    // When PRINT_TAX_PERCENTAGE is on, the name-and-percentage phrase is built first. It is then
    // discarded if the adjustment name is blank, and the generic tax name is used instead.
    val fullTaxName = if (features.isEnabled(Features.Feature.PRINT_TAX_PERCENTAGE)) {
      val formattedName = res.phrase(R.string.tax_breakdown_table_vat_rate_name_and_percentage)
          .put("name", adjustment.name)
          .put("percentage", adjustment.getPercentage(taxFormatter))
          .format()
          .toString()
      if (Strings.isBlank(adjustment.name)) taxName else formattedName
    } else {
      if (Strings.isBlank(adjustment.name)) taxName else adjustment.name
    }
    return formatMoney(fullTaxName, adjustment.appliedMoney)
  }

  fun formatSurcharge(
    surcharge: Surcharge,
    appliedMoney: Money?
  ): LabelAmountPair =
    formatMoney(surcharge.formattedName(res, true, countryCode), appliedMoney)

  fun formatBaseAmountInputs(
    amount: Money?,
    quantityAsString: String?,
    unitAbbreviation: String?,
    quantityPrecision: Int,
    quantitySuffix: String?
  ): String {
    // Preconditions: quantityAsString must parse as a BigDecimal and unitAbbreviation must be
    // non-null, otherwise this throws. The unit is wrapped in parentheses by the per-unit
    // formatter.
    val amountWithUnit =
        perUnitFormatter.money(amount).quantityAndPrecision(BigDecimal(quantityAsString),
        quantityPrecision)
            .unit(unitAbbreviation!!).inParentheses().format().toString()
    // A non-blank suffix is added directly after the parentheses, with no separator.
    return if (!Strings.isBlank(quantitySuffix)) amountWithUnit + quantitySuffix else amountWithUnit
  }

  fun surchargeDisclosure(
    surcharges: List<Surcharge>,
    seatCount: Int
  ): String? {
    val autoGratuity: Surcharge.AutoGratuity? = Surcharge.getAutoGratuity(surcharges)
    // Only an auto-gratuity surcharge produces disclosure text, and it is scaled by seat count;
    // without one the result is null.
    return autoGratuity?.disclosureText(res, seatCount, countryCode)
  }

  /**
   * A blank item name is replaced by the keypad item label, so the !! only runs on a name that
   * passed the blank check.
   */
  fun itemNameOrCustomIfBlank(itemName: String?): String =
    if (Strings.isBlank(itemName)) res.getString(R.string.buyer_printed_receipt_keypad_item_name) else itemName!!

  fun taxBreakdownLabelAndPercentage(breakdown: IndividualTaxBreakdown): String {
    // The breakdown percentage uses taxFormatter, which matches the rate format used by
    // formatAdditiveTax.
    val percent = taxFormatter.format(breakdown.taxPercentage)
    return res.phrase(R.string.tax_breakdown_table_vat_rate_name_and_percentage)
        .put("name", breakdown.label)
        .put("percentage", percent)
        .format()
        .toString()
  }

  /**
   * Neither value is checked, so callers decide whether a tax ID line should be printed.
   */
  fun taxId(name: String?, number: String?) =
      res.phrase(R.string.buyer_printed_receipt_tax_id)
      .put("tax_id_name", name)
      .put("tax_id_number", number)
      .format()
      .toString()

  fun inclusiveTaxTitleAndAmount(
    taxBreakdownType: TaxBreakdownType,
    additiveTaxes: List<OrderAdjustment>,
    inclusiveTaxes: List<OrderAdjustment>,
    inclusiveTotal: Money?
  ): String? {
    // No line is printed when the breakdown type is NONE, or when there are no additive and no
    // inclusive taxes.
    return if (taxBreakdownType != NONE && (!additiveTaxes.isEmpty() || !inclusiveTaxes.isEmpty())) {
      res.phrase(R.string.buyer_printed_receipt_taxes_inclusive_tax_format)
          .put("tax_label",
              getInclusiveTaxTitle(taxBreakdownType, additiveTaxes, inclusiveTaxes))
          .put("amount", moneyFormatter.format(inclusiveTotal))
          .format()
          .toString()
    } else null
  }

  private fun getInclusiveTaxTitle(
    taxBreakdownType: TaxBreakdownType,
    additiveTaxes: List<OrderAdjustment>,
    inclusiveTaxes: List<OrderAdjustment>
  ): String {
    // The title is chosen in this order. SIMPLE with one additive tax shows that tax's rate, and
    // with several shows the generic items title. In all other cases exactly one inclusive tax
    // shows its rate, and anything else gets the generic total title. So a non-SIMPLE type with
    // one additive and one inclusive tax uses the inclusive rate.
    return if (taxBreakdownType == SIMPLE && !additiveTaxes.isEmpty()) {
      if (additiveTaxes.size == 1) {
        res.phrase(R.string.buyer_printed_receipt_taxes_included_items_format)
            .put("percentage", taxFormatter.format(additiveTaxes[0].decimalPercentage))
            .format()
            .toString()
      } else {
        res.getString(R.string.buyer_printed_receipt_taxes_included_items)
      }
    } else if (inclusiveTaxes.size == 1) {
      res.phrase(R.string.buyer_printed_receipt_taxes_included_total_format)
          .put("percentage", taxFormatter.format(inclusiveTaxes[0].decimalPercentage))
          .format()
          .toString()
    } else {
      res.getString(R.string.buyer_printed_receipt_taxes_included_total)
    }
  }

  /**
   * A blank name gives null; otherwise the name goes into the ticket phrase.
   */
  fun ticketNameOrNull(ticketName: CharSequence?) : String? =
      if (Strings.isBlank(ticketName))
        null
      else
        res.phrase(R.string.buyer_printed_receipt_ticket)
            .put("name", ticketName)
            .format()
            .toString()

  /**
   * A null name becomes an empty string, and the name is not wrapped in any phrase.
   */
  fun ticketNameOrBlank(ticketName: CharSequence?): String =
      ticketName?.toString().orEmpty()

  fun deviceNameOrNull(name: String) = Strings.nullIfBlank(name)

  /**
   * The current time is taken at the moment of the call, with seconds, and placed into the reprint
   * label.
   */
  fun ticketReprint() = Phrase.from(res.getString(R.string.ticket_reprint_label))
      .put("time", getTimeDetailStringWithSeconds(Date()))
      .format()
      .toString()

  fun receiptReprint() = res.getString(R.string.receipt_reprint_label)

  fun voidLabel() = res.getString(R.string.printed_ticket_void)

  fun compLabel() = res.getString(R.string.comp_initial_label)

  fun noteOrNull(note: String?): String? = if (Strings.isBlank(note)) null else note

  fun labelAndUnitPrice(label: String?, price: Money?, unitAbbreviation: String?): String? {
    // A positive price adds the per-unit price to the label. Any other price returns the label
    // alone. unitAbbreviation must be non-null when the price is positive.
    return if (MoneyMath.isPositive(price)) {
      res.phrase(R.string.buyer_printed_receipt_label_and_price)
          .put("label", label)
          .put("price",
              perUnitFormatter.money(price).unit(unitAbbreviation!!).format().toString())
          .format()
          .toString()
    } else {
      label
    }
  }

  fun additionsLabelAndUnitPrice(price: Money?, unitAbbreviation: String?): String {
    // The price is always printed here, whatever its sign, and unitAbbreviation must not be null.
    return res.phrase(R.string.buyer_printed_receipt_additions_label_and_price)
        .put("price",
            perUnitFormatter.money(price).unit(unitAbbreviation!!).format().toString())
        .format()
        .toString()
  }

  fun quantity(quantity: String?): String {
    // The quantity string must parse as a BigDecimal, or the call throws.
    return perUnitFormatter.quantity(BigDecimal(quantity)).format().toString()
  }

  fun unitQuantity(
    quantity: String?,
    quantityPrecision: Int,
    unitAbbreviation: String?
  ): String {
    // Uses the given precision for the quantity before adding the unit; both the parse and the
    // unit have the same preconditions as quantity above.
    return perUnitFormatter.quantityAndPrecision(BigDecimal(quantity), quantityPrecision).unit(
        unitAbbreviation!!).format().toString()
  }

  /**
   * Traditional tip labels
   */
  fun traditionalTipLabel(hasAutoGratuity: Boolean): String {
    // When auto gratuity is present, the tip line is labeled as an additional tip, because a
    // gratuity has already been applied.
    return res.getString(if (hasAutoGratuity)
      R.string.paper_signature_traditional_additional_tip_label
    else
      R.string.paper_signature_traditional_tip_label)
  }

  fun traditionalTipTotalLabel(): String {
    return res.getString(R.string.paper_signature_traditional_total_label)
  }

  /**
   * Quick tip labels
   */
  fun quickTipTitle(): String {
    return res.getString(R.string.paper_signature_quick_tip_title_label)
  }

  fun quickTipCustomTipLabel(): String {
    return res.getString(R.string.paper_signature_quick_tip_tip_label)
  }

  fun quickTipCustomTotalLabel(): String {
    return res.getString(R.string.paper_signature_quick_tip_total_label)
  }

  fun quickTipNoTipLabel(): String {
    return res.getString(R.string.paper_signature_quick_tip_no_tip_label)
  }

  fun tipPercentage(percentage: Percentage): String {
    // The percentage uses its own toString, not percentageFormatter.
    return res.phrase(
            R.string.paper_signature_quick_tip_percentage_pattern)
        .put("percentage", percentage.toString())
        .format()
        .toString()
  }

  /**
   * Both amounts go through formatMoney, so a quick-tip option reads as a tip and the total it
   * would give.
   */
  fun calculatedOption(tip: Money?, total: Money?): String {
    return res.phrase(R.string.paper_signature_quick_tip_calculated_amount_and_total_pattern)
        .put("tip", formatMoney(tip))
        .put("total", formatMoney(total))
        .format()
        .toString()
  }

  /**
   * Used for an option where only the resulting total is shown.
   */
  fun calculatedOption(total: Money?): String {
    return res.phrase(R.string.paper_signature_quick_tip_calculated_total_pattern)
        .put("total", formatMoney(total))
        .format()
        .toString()
  }

  /**
   * Customer/merchant copy labels
   */
  fun whichCopy(customerCopy: Boolean): String? {
    // Picks the uppercase customer-copy label or the merchant-copy label.
    return res.getString(if (customerCopy) R.string.uppercase_receipt_customer_copy else R.string.uppercase_receipt_merchant_copy)
  }

  /**
   * Returns the ticket's index out of the total, or null if there is no index.
   */
  fun ticketIndexLabelOrNull(indexPair: Pair<Int, Int>?): String? {
    // A null pair gives null. Both parts must be non-null, or the !! throws.
    return indexPair?.run {
      res.phrase(R.string.individual_ticket_index_of_total)
          .put("index", first!!)
          .put("total", second!!)
          .format()
          .toString()
    }
  }

  /**
   *  If the ticket name is numeric, it is formatted with the ticket number label.
   **/
  fun ticketNameTitle(ticketName: String): String {
    // Only names that Strings.isNumeric accepts are wrapped in the ticket-number phrase; other
    // names are returned unchanged.
    return if (Strings.isNumeric(ticketName)) res.phrase(R.string.ticket_name_number).put("name",
        ticketName).format().toString()
    else ticketName
  }

  fun ticketQuantityX(): String = TICKET_ITEM_QUANTITY_UNIT

  companion object {
    /**
     * Appended to the names of items that are not taxable.
     */
    const val UNTAXED_ITEM_ANNOTATION = "*"

    /**
     * The leading space separates the marker from the quantity before it, so a quantity of 2 reads
     * as "2 ×".
     */
    private const val TICKET_ITEM_QUANTITY_UNIT = " ×"
  }
}
