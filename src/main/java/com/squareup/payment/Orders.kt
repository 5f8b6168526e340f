package com.squareup.payment

import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Cart.FeatureDetails.CoverCountEvent
import com.squareup.protos.client.bills.Itemization
import java.math.BigDecimal
import java.util.Date

/** Helpers that read an [Order] as a whole or rebuild it. */
object Orders {
  /**
   * A builder holding everything [order] holds: its items, deleted items, taxes, discounts,
   * surcharges, customer, ticket and feature details. Building it gives an order with a new
   * client id and timestamp.
   */
  @JvmStatic fun buildUpon(order: Order): Order.Builder {
    val builder = Order.Builder()
    order.userId?.let { builder.userId(it) }
    builder.ticketIdPair(order.ticketIdPair)
        .currencyCode(order.currencyCode)
        .orderTicketName(order.orderTicketName)
        .openTicketName(order.openTicketName)
        .openTicketNote(order.openTicketNote)
        .predefinedTicket(order.predefinedTicket)
        .productsOpenTicketOpenedOn(order.productsOpenTicketOpenedOn)
        .employeeToken(order.employeeToken)
        .employeeFirstName(order.employeeFirstName)
        .employeeLastName(order.employeeLastName)
        .diningOption(order.diningOption)
        .customerContact(order.customerContact)
        .customerSummary(order.customerSummary)
        .customerInstruments(order.customerInstrumentDetails)
        .availableTaxes(order.availableTaxes)
        .availableTaxRules(order.availableTaxRules)
        .deletedTaxes(order.deletedTaxesById)
        .addedCouponsAndCartScopeDiscountsById(order.addedCouponsAndCartScopeDiscounts)
        .addedCouponsAndCartScopeDiscountEventsById(order.addedCouponsAndCartScopeDiscountEvents)
        .surcharges(order.surchargesById)
        .customSurcharges(order.customSurcharges)
        .roundingType(order.roundingType)
        .seating(order.seatingHandler.seating)
        .coursing(order.coursingHandler.coursing)
        .items(order.items)
        .deletedItems(order.deletedItems)
        .appointmentDetails(order.appointmentDetails)
        .orderDetails(order.orderDetails)
        .returnCart(order.returnCart)
        .discountApplicationIdEnabled(order.discountApplicationIdEnabled)
        .blacklistedDiscounts(order.blacklistedDiscounts)
        .blocklistedTaxes(order.blocklistedTaxes)
    return builder
  }

  /** The order's surcharges followed by its custom surcharges that are not among them. */
  @JvmStatic fun getAllSurcharges(order: Order): List<Surcharge> {
    val surcharges = order.surcharges
    val ids = surcharges.map { it.id() }.toSet()
    return surcharges + order.customSurcharges.filter { it.id() !in ids }
  }

  /** Whether taxes are blocklisted on the order itself or on any of its items. */
  @JvmStatic fun hasCartOrItemLevelBlocklistedTaxes(order: Order): Boolean =
    order.blocklistedTaxes.isNotEmpty() || order.items.any { it.blocklistedTaxes.isNotEmpty() }

  /** The surcharges that count towards the totals: every one not deleted. */
  @JvmStatic fun getActiveSurcharges(order: Order): List<Surcharge> =
    getAllSurcharges(order).filter { !it.isDeleted }

  /**
   * The taxes the tax engine may apply, by id: the order's available taxes and the taxes its
   * surcharges carry that are not among them.
   */
  @JvmStatic fun availableAndCustomTaxes(order: Order): Map<String, Tax> {
    val taxes = LinkedHashMap(order.availableTaxes)
    for (surcharge in getAllSurcharges(order)) {
      for ((id, tax) in surcharge.appliedTaxes()) {
        if (id !in taxes) taxes[id] = tax
      }
    }
    return taxes
  }

  /**
   * A builder holding what any ticket split off [order] shares with it: its currency, user,
   * employee, dining option, customer, taxes and rules. No items, surcharges, discounts, ticket
   * identity or name.
   */
  @JvmStatic fun buildUponCoreState(order: Order): Order.Builder {
    val builder = Order.Builder()
    order.userId?.let { builder.userId(it) }
    return builder.currencyCode(order.currencyCode)
        .employeeToken(order.employeeToken)
        .employeeFirstName(order.employeeFirstName)
        .employeeLastName(order.employeeLastName)
        .diningOption(order.diningOption)
        .customerContact(order.customerContact)
        .customerSummary(order.customerSummary)
        .customerInstruments(order.customerInstrumentDetails)
        .availableTaxes(order.availableTaxes)
        .availableTaxRules(order.availableTaxRules)
        .deletedTaxes(order.deletedTaxesById)
        .roundingType(order.roundingType)
        .discountApplicationIdEnabled(order.discountApplicationIdEnabled)
        .blacklistedDiscounts(order.blacklistedDiscounts)
        .blocklistedTaxes(order.blocklistedTaxes)
  }

  /**
   * [order] rebuilt with [items] in place of its own, its custom surcharges replaced by
   * [serviceCharges], and [cartAmountDiscounts] applied to it.
   */
  @JvmStatic fun buildOrderWithItemsAndDiscounts(
    order: Order,
    items: List<CartItem>,
    cartAmountDiscounts: List<Discount>,
    serviceCharges: List<Surcharge.CustomSurcharge>
  ): Order {
    val built = buildUpon(order)
        .items(items)
        .surcharges(order.surchargesById.filterValues { it !is Surcharge.CustomSurcharge })
        .customSurcharges(emptyList())
        .build()
    cartAmountDiscounts.forEach { built.addDiscount(it) }
    serviceCharges.forEach { built.addSurcharge(it) }
    return built
  }

  /**
   * The events on [items] that added each of [discounts], by discount id: the events a ticket
   * takes with it when the items come over from another ticket.
   */
  @JvmStatic fun getIncomingCartScopedDiscountEvents(
    items: List<CartItem>,
    discounts: Map<String, Discount>
  ): Map<String, Itemization.Event> =
    OrderProtoConversions.deriveAddedCouponsAndCartScopeDiscountEvents(items, discounts)

  /** [order] rebuilt with its items in the cart's default order. */
  @JvmStatic fun withSortedItems(order: Order): Order =
    buildUpon(order).items(order.items.sortedWith(DefaultCartSort.Comparator)).build()

  /**
   * [order] rebuilt with each stack of a whole quantity above one (not priced by unit) as that
   * many lines of one, each keeping the stack's id, so each can be moved on its own.
   */
  @JvmStatic fun explodeStackedItems(order: Order): Order {
    val items = order.items.flatMap { item ->
      val quantity = item.quantity
      val whole = quantity.signum() > 0 && quantity.stripTrailingZeros().scale() <= 0
      if (!whole || quantity <= BigDecimal.ONE || item.selectedVariation.isUnitPriced) {
        listOf(item)
      } else {
        val one = item.buildUpon().quantity(BigDecimal.ONE).build()
        List(quantity.intValueExact()) { one }
      }
    }
    return buildUpon(order).items(items).build()
  }

  /**
   * Undoes [explodeStackedItems]: the lines that share an id become one line, where the first
   * stood, with their quantities added up.
   */
  @JvmStatic fun rejoinExplodedItems(order: Order): Order {
    val items = mutableListOf<CartItem>()
    val indexById = HashMap<String, Int>()
    for (item in order.items) {
      val id = item.idPair?.client_id
      val index = id?.let { indexById[it] }
      if (index == null) {
        id?.let { indexById[it] = items.size }
        items.add(item)
      } else {
        val joined = items[index]
        items[index] = joined.buildUpon().quantity(joined.quantity.add(item.quantity)).build()
      }
    }
    return buildUpon(order).items(items).build()
  }

  /**
   * A voided order seats no one: an order with covers goes back to none, the change logged as
   * made by [employee].
   */
  @JvmStatic fun resetSeatCountOnVoid(order: Order, employee: Employee?) {
    if (order.seatingHandler.enabledSeatCount > 0) {
      order.seatingHandler.setSeatCount(0, CoverCountEvent.EventType.MANUAL, employee, Date())
    }
  }
}
