package com.squareup.payment

import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.OpenTicket
import com.squareup.util.Res

/** Builds orders from the cart protos that open tickets keep. */
object OrderProtoConversions {

  /**
   * The order a ticket's cart holds, priced with the given taxes, rules and rounding. Voided items
   * come back only with voids on. With [lockItemsOnAdd] the items read back keep their
   * configuration locked, as items already sent on a ticket do.
   */
  @JvmStatic
  @JvmOverloads
  fun forTicketFromCartProto(
    ticket: OpenTicket,
    userId: String?,
    currency: CurrencyCode,
    roundingType: RoundingType?,
    availableTaxes: Map<String, Tax>,
    availableTaxRules: List<OrderTaxRule>,
    defaultDiningOption: DiningOption?,
    res: Res,
    isVoidEnabled: Boolean,
    isDiscountApplicationIdEnabled: Boolean,
    lockItemsOnAdd: Boolean = true,
    categoryFactory: CatalogModelCategoryFactory
  ): Order {
    val cart = ticket.cart
    val lineItems = cart.line_items ?: Cart.LineItems.Builder().build()
    val features = cart.feature_details
    val seats = features?.seating?.seat.orEmpty()

    val itemizations =
      if (isVoidEnabled) lineItems.itemization + lineItems.void_itemization else lineItems.itemization
    val items = itemizations.map {
      CartItem.Builder()
          .fromCartItemization(
              it, availableTaxes, res, OrderVariationNames.INSTANCE,
              isDiscountApplicationIdEnabled, seats, categoryFactory
          )
          .lockConfiguration(lockItemsOnAdd)
          .build()
    }

    val deletedTaxes = LinkedHashMap<String, Tax>()
    for (fee in lineItems.fee) {
      if (fee.write_only_deleted == true && fee.write_only_backing_details != null) {
        val tax = Tax.Builder.from(fee).build()
        deletedTaxes[tax.id] = tax
      }
    }

    val surcharges = LinkedHashMap<String, Surcharge>()
    val customSurcharges = mutableListOf<Surcharge.CustomSurcharge>()
    for ((id, surcharge) in Surcharge.fromProto(lineItems.surcharge)) {
      if (surcharge.isDeleted) continue
      if (surcharge is Surcharge.CustomSurcharge) customSurcharges += surcharge
      else surcharges[id] = surcharge
    }

    val couponsAndCartDiscounts = deriveAddedCouponsAndCartScopeDiscounts(items)
    val openTicket = features?.open_ticket
    val employee = ticket.employee

    val builder = Order.Builder()
    userId?.let { builder.userId(it) }
    return builder
        .ticketIdPair(ticket.idPair)
        .currencyCode(currency)
        .roundingType(roundingType)
        .orderTicketName(features?.kitchen_printing?.name)
        .openTicketName(openTicket?.name ?: ticket.name)
        .openTicketNote(openTicket?.note)
        .predefinedTicket(openTicket?.predefined_ticket)
        .productsOpenTicketOpenedOn(openTicket?.products_opened_on)
        .employeeToken(employee?.employee_token)
        .employeeFirstName(employee?.first_name)
        .employeeLastName(employee?.last_name)
        .diningOption(
            lineItems.default_dining_option?.let { DiningOption.of(it) } ?: defaultDiningOption
        )
        .customerSummary(features?.buyer_info)
        .customerInstruments(features?.buyer_info?.available_instrument_details)
        .availableTaxes(availableTaxes)
        .availableTaxRules(availableTaxRules)
        .deletedTaxes(deletedTaxes)
        .addedCouponsAndCartScopeDiscountsById(couponsAndCartDiscounts)
        .addedCouponsAndCartScopeDiscountEventsById(
            deriveAddedCouponsAndCartScopeDiscountEvents(items, couponsAndCartDiscounts)
        )
        .surcharges(surcharges)
        .customSurcharges(customSurcharges)
        .seating(features?.seating)
        .coursing(features?.coursing_options)
        .appointmentDetails(features?.appointments_details)
        .orderDetails(features?.order_details)
        .discountApplicationIdEnabled(isDiscountApplicationIdEnabled)
        .blacklistedDiscounts(
            features?.pricing_engine_state?.blacklisted_discount_ids.orEmpty().toSet()
        )
        .items(items)
        .build()
  }

  /**
   * The order [ticket] holds, priced as [order] is: its user, currency, rounding, taxes, tax rules
   * and dining option.
   */
  @JvmStatic
  fun forTicketFromOrder(
    order: Order,
    ticket: OpenTicket,
    res: Res,
    isVoidEnabled: Boolean,
    categoryFactory: CatalogModelCategoryFactory
  ): Order = forTicketFromCartProto(
      ticket,
      order.userId,
      order.currencyCode,
      order.roundingType,
      order.availableTaxes,
      order.availableTaxRules,
      order.diningOption,
      res,
      isVoidEnabled,
      order.discountApplicationIdEnabled,
      categoryFactory = categoryFactory
  )

  /** The coupons and cart-scope discounts on [items], by id, in the order the items hold them. */
  @JvmStatic
  fun deriveAddedCouponsAndCartScopeDiscounts(items: List<CartItem>): Map<String, Discount> {
    val discounts = LinkedHashMap<String, Discount>()
    for (item in items) {
      for ((id, discount) in item.appliedDiscounts()) {
        if (discount.isCoupon || discount.isCartScopeDiscount) {
          if (id !in discounts) discounts[id] = discount
        }
      }
    }
    return discounts
  }

  /**
   * For each of [discounts], the first event on [items] that added it, by discount id. Discounts
   * no event added are left out.
   */
  @JvmStatic
  fun deriveAddedCouponsAndCartScopeDiscountEvents(
    items: List<CartItem>,
    discounts: Map<String, Discount>
  ): Map<String, Itemization.Event> {
    val events = LinkedHashMap<String, Itemization.Event>()
    for (item in items) {
      for (event in item.events) {
        val id = event.reason ?: continue
        if (event.event_type == Itemization.Event.EventType.DISCOUNT && id in discounts &&
            id !in events
        ) {
          events[id] = event
        }
      }
    }
    return events
  }

  /**
   * The order [cartProto] describes (an invoice's, an appointment's or a bill's cart), taxed with the
   * taxes its own fee lines carry. Its currency is the cart's total's. The order holds nothing for
   * [appliesEmployeeDiscount], [usesMaxDiscount] or [hardwarePrinterExtraCharges]; callers pass
   * false and nothing.
   */
  @JvmStatic
  @Suppress("UNUSED_PARAMETER")
  fun makeOrderFromCartProto(
    cartProto: Cart,
    roundingType: RoundingType?,
    res: Res,
    appliesEmployeeDiscount: Boolean,
    usesMaxDiscount: Boolean,
    userId: String?,
    hardwarePrinterExtraCharges: Map<String, Money>,
    discountApplicationIdEnabled: Boolean,
    categoryFactory: CatalogModelCategoryFactory
  ): Order {
    val lineItems = cartProto.line_items ?: Cart.LineItems.Builder().build()
    val features = cartProto.feature_details
    val seats = features?.seating?.seat.orEmpty()

    val taxes = LinkedHashMap<String, Tax>()
    val deletedTaxes = LinkedHashMap<String, Tax>()
    for (fee in lineItems.fee) {
      val tax = Tax.Builder.from(fee).build()
      if (fee.write_only_deleted == true) deletedTaxes[tax.id] = tax else taxes[tax.id] = tax
    }

    val items = lineItems.itemization.map {
      CartItem.Builder()
          .fromCartItemization(
              it, taxes, res, OrderVariationNames.INSTANCE, discountApplicationIdEnabled, seats,
              categoryFactory
          )
          .build()
    }

    val surcharges = LinkedHashMap<String, Surcharge>()
    val customSurcharges = mutableListOf<Surcharge.CustomSurcharge>()
    for ((id, surcharge) in Surcharge.fromProto(lineItems.surcharge)) {
      if (surcharge.isDeleted) continue
      if (surcharge is Surcharge.CustomSurcharge) customSurcharges += surcharge
      else surcharges[id] = surcharge
    }

    val couponsAndCartDiscounts = deriveAddedCouponsAndCartScopeDiscounts(items)
    val builder = Order.Builder()
    userId?.let { builder.userId(it) }
    cartProto.amounts?.total_money?.currency_code?.let { builder.currencyCode(it) }
    return builder
        .roundingType(roundingType)
        .orderTicketName(features?.kitchen_printing?.name)
        .diningOption(lineItems.default_dining_option?.let { DiningOption.of(it) })
        .customerSummary(features?.buyer_info)
        .customerInstruments(features?.buyer_info?.available_instrument_details)
        .availableTaxes(taxes)
        .deletedTaxes(deletedTaxes)
        .addedCouponsAndCartScopeDiscountsById(couponsAndCartDiscounts)
        .addedCouponsAndCartScopeDiscountEventsById(
            deriveAddedCouponsAndCartScopeDiscountEvents(items, couponsAndCartDiscounts)
        )
        .surcharges(surcharges)
        .customSurcharges(customSurcharges)
        .seating(features?.seating)
        .coursing(features?.coursing_options)
        .appointmentDetails(features?.appointments_details)
        .orderDetails(features?.order_details)
        .discountApplicationIdEnabled(discountApplicationIdEnabled)
        .items(items)
        .build()
  }

  /**
   * The order an invoice's cart describes, as [makeOrderFromCartProto] builds it; the invoice has
   * no user of its own and no printer extra charges.
   */
  @JvmStatic
  fun makeOrderFromInvoiceProto(
    invoice: Invoice,
    roundingType: RoundingType?,
    appliesEmployeeDiscount: Boolean,
    res: Res,
    discountApplicationIdEnabled: Boolean,
    categoryFactory: CatalogModelCategoryFactory
  ): Order = makeOrderFromCartProto(
      invoice.cart ?: Cart.Builder().build(),
      roundingType,
      res,
      appliesEmployeeDiscount,
      false,
      null,
      emptyMap(),
      discountApplicationIdEnabled,
      categoryFactory
  )

  /**
   * The order an estimate's first package's cart describes, as [makeOrderFromCartProto] builds it
   * (an empty cart when the estimate has no package); the estimate has no user of its own and no
   * printer extra charges.
   */
  @JvmStatic
  fun makeOrderFromEstimateProto(
    estimate: Estimate,
    roundingType: RoundingType?,
    appliesEmployeeDiscount: Boolean,
    res: Res,
    discountApplicationIdEnabled: Boolean,
    categoryFactory: CatalogModelCategoryFactory
  ): Order = makeOrderFromCartProto(
      estimate.packages.firstOrNull()?.cart ?: Cart.Builder().build(),
      roundingType,
      res,
      appliesEmployeeDiscount,
      false,
      null,
      emptyMap(),
      discountApplicationIdEnabled,
      categoryFactory
  )
}
