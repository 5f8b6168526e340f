package com.squareup.payment

import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax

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
}
