/*
 * Turns a finished reader payment and the bills cart proto it paid for into an itemized receipt
 * payload by building each receipt section and assembling them. The cart proto is converted once
 * into an Order and a TaxBreakdown, and both are handed to every section that prints line items or
 * totals, so all sections work from the same itemization. One ReceiptFormatter, built per call
 * from the locale override and country code, does the formatting for every section. Card data
 * comes from the payment's card details, while item, discount, return and fulfillment data come
 * from the Order.
 */
package com.squareup.print

import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.R
import com.squareup.dagger.ActivityScope
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.ForTaxPercentage
import com.squareup.money.MoneyBuilder
import com.squareup.payment.AvailableDiscountsStore
import com.squareup.payment.Order
import com.squareup.payment.OrderProtoConversions
import com.squareup.permissions.EmployeeManagement
import com.squareup.print.barcode.BarcodeOnReceiptSettings
import com.squareup.print.payload.ReceiptPayload
import com.squareup.print.payload.showsTransactionType
import com.squareup.print.sections.BarcodeSection
import com.squareup.print.sections.CodesSection
import com.squareup.print.sections.EmvSection
import com.squareup.print.sections.FooterSection
import com.squareup.print.sections.FulfillmentSection
import com.squareup.print.sections.HeaderSection
import com.squareup.print.sections.ItemsAndDiscountsSection
import com.squareup.print.sections.MultipleTaxBreakdownSection
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection
import com.squareup.print.sections.SavingsSection
import com.squareup.print.sections.SectionUtils
import com.squareup.print.sections.SubtotalAndAdjustmentsSection
import com.squareup.print.sections.TenderSection
import com.squareup.print.sections.TotalSection
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.cardreader.toSquareBrand
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.CardPaymentDetails.EntryMethod
import com.squareup.sdk.reader2.payment.CardPaymentDetails.VerificationMethod
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.text.CardBrandResources
import com.squareup.text.Cards
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.MediumFormNoYear
import com.squareup.text.PhoneNumberHelper
import com.squareup.text.TimeFormat
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.user.UserId
import com.squareup.util.Percentage
import com.squareup.util.PosSdkVersionName
import com.squareup.util.ReceiptTenderNameUtils
import com.squareup.util.Res
import com.squareup.util.TaxBreakdown

import java.text.DateFormat

import javax.inject.Inject

/**
 * Builds itemized [ReceiptPayload]s from a reader SDK [Payment] and the bills [Cart] proto
 * it was taken for.
 */
@ContributesBinding(ActivityScope::class)
internal class RealOrderPaymentReceiptPayloadFactory @Inject constructor(
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @ForTaxPercentage private val taxFormatter: Formatter<Percentage>,
  @UserId private val userId: String,
  @PosSdkVersionName private val posVersion: String,
  private val phoneNumbers: PhoneNumberHelper,
  @MediumFormNoYear private val dateFormat: DateFormat,
  @TimeFormat private val timeFormat: DateFormat,
  private val features: Features,
  private val employeeManagement: EmployeeManagement,
  private val settings: AccountStatusSettings,
  private val voidCompSettings: VoidCompSettings,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val receiptBarcodeSettingsProvider: BarcodeOnReceiptSettings,
  private val deviceIdProvider: DeviceIdProvider,
  private val categoryFactory: CatalogModelCategoryFactory
) : OrderPaymentReceiptPayloadFactory {

  /**
   * Each section is built independently from the payment, order and settings, then all are placed
   * into one payload whose receipt type is always ITEMIZED_RECEIPT; optional sections stay null
   * when their feature flag, setting or data is absent.
   */
  override fun createItemizedReceiptPayload(
    payment: Payment,
    renderType: ReceiptPayload.RenderType,
    localeOverride: LocaleOverrideFactory,
    countryCode: CountryCode,
    billsCartProto: Cart,
    orderTicketName: String?
  ): ReceiptPayload {
    // Built on each call rather than injected, because the locale override and country code arrive
    // per receipt.
    val formatter = ReceiptFormatter(localeOverride, phoneNumbers, percentageFormatter, taxFormatter, features, countryCode)
    // The account's rounding type is applied while converting the cart, so amounts in the Order
    // already reflect it.
    val roundingType = settings.paymentSettings.roundingType
    val order = OrderProtoConversions.makeOrderFromCartProto(
        cartProto = billsCartProto,
        roundingType = roundingType,
        res = localeOverride.res,
        appliesEmployeeDiscount = false,
        usesMaxDiscount = false,
        userId = userId,
        hardwarePrinterExtraCharges = emptyMap(),
        discountApplicationIdEnabled = availableDiscountsStore.isDiscountApplicationIdEnabled,
        categoryFactory = categoryFactory
    )
    // Computed once and shared by the item, total and multiple tax breakdown sections so their tax
    // figures agree.
    val taxBreakdown = TaxBreakdown.fromOrder(order)

    val headerSection = createHeaderSection(formatter, payment, renderType)
    val fulfillmentSection = createFulfillmentSection(order, localeOverride)
    val codesSection = createCodesSection(formatter, payment, orderTicketName)
    val emvSection = createEmvSection(formatter, payment, localeOverride)
    val itemsAndDiscountsSection = createItemsAndDiscountsSection(formatter, order, localeOverride, taxBreakdown)
    val subtotalAndAdjustmentsSection = createSubtotalAndAdjustmentsSection(formatter, payment, order)
    val totalSection = createTotalsSection(formatter, payment, order, taxBreakdown)
    val tenderSection = createTenderSection(formatter, payment, order, localeOverride, countryCode)
    val savingsSection = createSavingsSection(formatter, order, localeOverride.res)
    // Return itemization and return subtotal are only built when the order has a return; the
    // helpers below require a return cart.
    val returnItemsAndDiscountsSection = if (order.hasReturn()) {
      createReturnItemsAndDiscountsSection(order, formatter, localeOverride)
    } else null
    val returnSubtotalAndAdjustmentsSection = if (order.hasReturn()) {
      createReturnSubtotalAndAdjustmentsSection(formatter, order)
    } else null
    // The per-rate tax table prints only when the settings and feature flags allow it.
    val multipleTaxBreakdownSection = if (SectionUtils.canShowTaxBreakDownTable(settings, features)) {
      MultipleTaxBreakdownSection.fromTaxBreakdown(formatter, taxBreakdown, localeOverride.res, features)
    } else {
      null
    }
    val footerSection = createFooterSection(formatter, order)
    // The receipt number check here is what lets createBarcodeSection require a non-null receipt
    // number.
    val barcodeSection = if (shouldPrintBarcode(payment)) createBarcodeSection(payment) else null

    // The reprint note, return header, return total and return tender slots are always null from
    // this factory; only the return itemization and return subtotal can be filled.
    return ReceiptPayload(
        headerSection = headerSection,
        fulfillmentSection = fulfillmentSection,
        codesSection = codesSection,
        emvSection = emvSection,
        itemizationSection = itemsAndDiscountsSection,
        subtotalSection = subtotalAndAdjustmentsSection,
        totalSection = totalSection,
        tenderSection = tenderSection,
        reprintNoteSection = null,
        savingsSection = savingsSection,
        returnSection = null,
        returnItemizationSection = returnItemsAndDiscountsSection,
        returnSubtotalSection = returnSubtotalAndAdjustmentsSection,
        returnTotalSection = null,
        returnTenderSection = null,
        multipleTaxBreakdownSection = multipleTaxBreakdownSection,
        footerSection = footerSection,
        barcodeSection = barcodeSection,
        renderType = renderType,
        receiptType = ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT
    )
  }

  /**
   * Footer content is derived from the order and account settings, together with the device id
   * provider and POS SDK version name.
   */
  private fun createFooterSection(
    formatter: ReceiptFormatter,
    order: Order
  ): FooterSection =
    FooterSection.fromOrder(
        settings,
        formatter,
        order,
        features,
        false,
        false,
        false,
        deviceIdProvider,
        posVersion
    )

  private fun createBarcodeSection(payment: Payment): BarcodeSection {
    // Throws IllegalStateException if the payment has no receipt number; shouldPrintBarcode rules
    // that out on the path used above.
    val receiptNumber = checkNotNull(payment.receiptNumber)
    val barcode = receiptBarcodeSettingsProvider.formatBarcodeForReceiptNumber(receiptNumber)
    return BarcodeSection(barcode)
  }

  /**
   * Both the barcode setting and a receipt number are needed; either one missing means no barcode
   * section.
   */
  private fun shouldPrintBarcode(payment: Payment) =
    receiptBarcodeSettingsProvider.shouldPrintBarcodes() && payment.receiptNumber != null

  private fun createReturnSubtotalAndAdjustmentsSection(
    formatter: ReceiptFormatter,
    order: Order
  ): ReturnSubtotalAndAdjustmentsSection {
    // checkNotNull throws IllegalStateException if the order carries no return cart.
    val returnCart = checkNotNull(order.returnCart)
    return ReturnSubtotalAndAdjustmentsSection.fromReturnCart(formatter, returnCart)
  }

  private fun createReturnItemsAndDiscountsSection(
    order: Order,
    formatter: ReceiptFormatter,
    localeOverride: LocaleOverrideFactory
  ): ItemsAndDiscountsSection {
    val returnCart = checkNotNull(order.returnCart)
    // The return cart gets its own tax breakdown, separate from the purchase breakdown shared by
    // the sale sections.
    val returnTaxBreakdown = TaxBreakdown.fromReturnCart(returnCart)
    return ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(
        settings,
        formatter,
        returnCart,
        returnTaxBreakdown,
        features,
        voidCompSettings.isCompEnabled,
        localeOverride.res
    )
  }

  private fun createTenderSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    order: Order,
    localeOverride: LocaleOverrideFactory,
    countryCode: CountryCode
  ): TenderSection {
    // Passed in as the tender's account name; it is null for swiped, keyed or on-file payments.
    val emvAccountName = emvAccountNameOrNull(payment, localeOverride.res, countryCode)
    val totalMoney = payment.totalMoney.toMoneyV1()
    // Both the full and short tender names are built; for example, the full name includes a
    // printed entry method such as the contactless string, while the short one omits it.
    val cardTenderName = getTenderName(payment, localeOverride, shortVersion = false)
    val cardTenderNameShort = getTenderName(payment, localeOverride, shortVersion = true)
    // Without a tip, a zero amount in the payment total's currency is used, so the tender section
    // always receives a money value.
    val tipMoney = payment.tipMoney?.toMoneyV1() ?: MoneyBuilder.of(0L, totalMoney.currency_code)
    // Gives a formatted owner name only for non-contactless card payments; a payment without card
    // details gives null.
    val cardholderName = when {
      // The cardholder name is left off the receipt for contactless entries.
      payment.cardDetails != null -> {
        val cardholderName =
          Cards.formattedCardOwnerName(localeOverride.res, payment.cardDetails!!.card.cardholderName)
        if (payment.cardDetails!!.entryMethod != EntryMethod.CONTACTLESS) cardholderName else null
      }
      else -> null
    }
    return TenderSection.createTenderSection(
        formatter,
        order.currencyCode,
        null,
        tipMoney,
        false,
        null,
        cardTenderName,
        cardTenderNameShort,
        totalMoney,
        null,
        cardholderName,
        emvAccountName,
        null,
        null
    )
  }

  /**
   * Builds the card tender name; the short version leaves out the entry method.
   */
  private fun getTenderName(
    payment: Payment,
    localeOverride: LocaleOverrideFactory,
    shortVersion: Boolean
  ): String {
    // A payment without card details yields an empty tender name rather than null.
    val cardDetails = payment.cardDetails ?: return ""
    val lastFour = cardDetails.card.lastFourDigits

    // The reader SDK brand is mapped to the app's brand so the buyer-facing brand name string
    // resource can be looked up.
    val brandNameResId = CardBrandResources.forBrand(cardDetails.card.brand.toSquareBrand()).buyerBrandNameId
    val entryMethod = if (shortVersion) {
      null
    } else {
      cardDetails.entryMethod.toReceiptString(localeOverride.res)
    }
    return ReceiptTenderNameUtils.getReceiptCardTenderName(
        localeOverride.res,
        brandNameResId,
        lastFour,
        entryMethod
    )
  }

  private fun createTotalsSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    order: Order,
    taxBreakdown: TaxBreakdown
  ): TotalSection =
    TotalSection.fromOrder(
        formatter,
        order,
        taxBreakdown,
        payment.totalMoney.toMoneyV1(),
        settings,
        features
    )

  private fun createSubtotalAndAdjustmentsSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    order: Order
  ): SubtotalAndAdjustmentsSection =
    SubtotalAndAdjustmentsSection.fromOrder(
        formatter,
        order,
        payment.tipMoney?.toMoneyV1()
          ?: MoneyBuilder.of(0L, CurrencyCode.valueOf(payment.totalMoney.currencyCode.name)),
        null,
        false
    )

  private fun createHeaderSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    renderType: ReceiptPayload.RenderType
  ): HeaderSection =
    HeaderSection.createSection(
        settings,
        formatter,
        payment.createdAt,
        employeeManagement.getEmployeeByToken(payment.employeeId),
        renderType.showsTransactionType(),
        false,
        false,
        features
    )

  private fun createFulfillmentSection(
    order: Order,
    localeOverride: LocaleOverrideFactory
  ): FulfillmentSection? {
    // With the fulfillment feature off, no fulfillment section is built even when the order has
    // fulfillment details.
    if (!features.isEnabled(Features.Feature.PRINT_FULFILLMENT_ON_RECEIPTS)) return null

    // Returns null when the order has no order details.
    return order.orderDetails?.let { orderDetails ->
      FulfillmentSection.fromOrderDetails(
          orderDetails = orderDetails,
          phoneNumbers = phoneNumbers,
          dateFormat = dateFormat,
          timeFormat = timeFormat,
          locale = localeOverride.locale,
          res = localeOverride.res
      )
    }
  }

  private fun createItemsAndDiscountsSection(
    formatter: ReceiptFormatter,
    order: Order,
    localeOverride: LocaleOverrideFactory,
    taxBreakdown: TaxBreakdown
  ): ItemsAndDiscountsSection =
    ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(
        settings,
        formatter,
        order,
        taxBreakdown,
        features,
        localeOverride.locale,
        voidCompSettings.isCompEnabled,
        localeOverride.res
    )

  private fun createEmvSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    localeOverride: LocaleOverrideFactory
  ): EmvSection =
    EmvSection(
        payment.cardDetails!!.applicationName,
        formatter.applicationIdOrNull(payment.cardDetails!!.applicationId),
        formatter.applicationTransactionCounterOrNull(payment.cardDetails!!.applicationCounter),
        formatter.primaryApplicationSequenceNumberOrNull(payment.cardDetails!!.panSequenceNumber?.toString()),
        cardholderVerificationMethodUsedOrNull(payment, localeOverride.res)
    )

  /**
   * Combines the ticket name, receipt number and the card's authorization code; the fourth slot is
   * always null and the last is always an empty list.
   */
  private fun createCodesSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    ticketName: String?
  ) = CodesSection(
      formatter.ticketNameOrNull(ticketName),
      formatter.receiptNumber(payment.receiptNumber),
      formatter.authorizationCodeOrNull(
          payment.cardDetails!!.authorizationCode
      ),
      null,
      emptyList()
  )

  private fun createSavingsSection(
    formatter: ReceiptFormatter,
    order: Order,
    res: Res
  ): SavingsSection? {
    // Savings print only when the feature flag and the account setting are both on; otherwise
    // there is no savings section.
    return if (
      features.isEnabled(Features.Feature.PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS) &&
      settings.shouldShowSavingsOnReceipts()
    ) {
      SavingsSection.fromOrder(order, res, formatter)
    } else {
      null
    }
  }

  /**
   * The account the buyer chose on the card, for chip and contactless reads: the card
   * application's name. Other reads, and applications without a name, give null.
   */
  private fun emvAccountNameOrNull(payment: Payment, res: Res, countryCode: CountryCode): String? {
    val cardDetails = payment.cardDetails ?: return null
    // Swiped, keyed and on-file entries return null here, before the application name is looked
    // at.
    if (cardDetails.entryMethod != EntryMethod.EMV && cardDetails.entryMethod != EntryMethod.CONTACTLESS) {
      return null
    }
    // A blank name counts as missing; for example, an application name of three spaces gives null.
    return cardDetails.applicationName?.takeIf { it.isNotBlank() }
  }

  /** The printed name of how the cardholder was verified; only PIN and on-device checks print. */
  private fun cardholderVerificationMethodUsedOrNull(payment: Payment, res: Res): String? =
    when (payment.cardDetails?.verificationMethod) {
      // Both PIN-only and PIN-plus-signature verification print the same PIN string.
      VerificationMethod.PIN, VerificationMethod.PIN_AND_SIGNATURE ->
        res.getString(com.squareup.print.sections.R.string.buyer_printed_receipt_verification_method_pin)
      VerificationMethod.ON_DEVICE -> res.getString(com.squareup.print.sections.R.string.buyer_printed_receipt_verification_method_on_device)
      else -> null
    }

  private fun com.squareup.sdk.reader2.payment.Money.toMoneyV1(): Money {
    // Maps the currency by enum constant name; Enum.valueOf throws IllegalArgumentException if the
    // reader SDK uses a name the proto CurrencyCode lacks.
    val currencyCode = CurrencyCode.valueOf(this.currencyCode.name)
    return MoneyBuilder.of(amount, currencyCode)
  }

  private fun EntryMethod.toReceiptString(res: Res): String {
    // The when expression lists every entry method with no else branch, so a new EntryMethod
    // constant needs a branch here before this compiles.
    return when (this) {
      EntryMethod.KEYED -> res.getString(R.string.buyer_printed_receipt_entry_method_keyed)
      EntryMethod.SWIPED -> res.getString(R.string.buyer_printed_receipt_entry_method_swipe)
      EntryMethod.EMV -> res.getString(R.string.buyer_printed_receipt_entry_method_emv)
      EntryMethod.CONTACTLESS -> res.getString(R.string.buyer_printed_receipt_entry_method_contactless)
      EntryMethod.ON_FILE -> res.getString(R.string.buyer_printed_receipt_entry_method_on_file)
    }
  }
}
