/*
 * Provides the text, icon and event-stream action names for a retail order-ticket job type, either
 * in-store tickets or tickets for orders with fulfillment. It follows the same pattern as
 * OrderTicketJobTypeViewModel. A private flag, set only by the two companion factories, picks the
 * kind, and every override branches on it. That flag is also handed to the base class as its
 * in-person flag, so the base class sees in-store tickets as in-person and fulfillment tickets as
 * not.
 */
package com.squareup.cdx.printerstations.jobtype.orders

import com.squareup.cdx.printerstations.R
import com.squareup.ui.model.resources.ResourceString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * [BaseOrderTicketJobTypeViewModel] for in-store order tickets and order tickets with fulfillment.
 */
@Parcelize
data class RetailOrderTicketJobTypeViewModel private constructor(
  private val isInStoreOrderTicket: Boolean,
  private var categories: List<PrinterCategoryInformation>,
  private val isSingleItemTicketEnabled: Boolean,
) :
  BaseOrderTicketJobTypeViewModel(
    isInPersonOrderTicket = isInStoreOrderTicket,
    categories = categories,
    isSingleItemTicketEnabled = isSingleItemTicketEnabled
  ) {

  /**
   * Kept out of the Parcel and recreated from this initializer on restore; both kinds share the
   * fulfillment-specific description.
   */
  @IgnoredOnParcel
  override val automaticallyPrintTicketsDescription: ResourceString =
    ResourceString(
      R.string.order_settings_automatically_print_ticket_description_for_orders_with_fulfillment
    )

  override fun label(): ResourceString = orderLabel()

  override fun iconId(): Int = orderIcon()

  override fun orderDescription(): ResourceString {
    return if (isInStoreOrderTicket) {
      ResourceString(R.string.order_settings_toggle_description_in_store)
    } else {
      ResourceString(R.string.order_settings_toggle_description_order_with_fulfillment)
    }
  }

  override fun orderTicketToggleEventStreamAction(): String = if (isInStoreOrderTicket) {
    TOGGLE_IN_STORE_ORDER_TICKETS
  } else {
    TOGGLE_ORDER_WITH_FULFILLMENT_TICKETS
  }

  /**
   * In-store uses the base class's shared single-item constant, and the compact-ticket action
   * below does the same; only the fulfillment branch uses names defined in this companion.
   */
  override fun singleItemToggleEventStreamAction(): String = if (isInStoreOrderTicket) {
    BaseOrderTicketJobTypeViewModel.TOGGLE_SINGLE_ITEM
  } else {
    TOGGLE_SINGLE_ITEM_ORDER_TICKETS_WITH_FULFILLMENT
  }

  override fun compactTicketToggleEventStreamAction(): String = if (isInStoreOrderTicket) {
    BaseOrderTicketJobTypeViewModel.TOGGLE_COMPACT_TICKETS
  } else {
    TOGGLE_COMPACT_TICKETS_ORDER_TICKETS_WITH_FULFILLMENT
  }

  private fun orderLabel(): ResourceString {
    return when {
      isInStoreOrderTicket -> ResourceString(R.string.order_settings_title_in_store)
      else -> ResourceString(R.string.order_settings_title_order_with_fulfillment)
    }
  }

  override fun orderTitle(): ResourceString {
    return when {
      isInStoreOrderTicket ->
        ResourceString(R.string.order_settings_toggle_label_in_store)
      else ->
        ResourceString(R.string.order_settings_toggle_label_order_tickets_with_fulfillment)
    }
  }

  /**
   * Fulfillment tickets use the same drawable as the online variant of
   * OrderTicketJobTypeViewModel, so only in-store has a distinct icon.
   */
  private fun orderIcon(): Int {
    return if (isInStoreOrderTicket) {
      R.drawable.ic_in_store_order_ticket
    } else {
      R.drawable.ic_online_order_ticket
    }
  }

  /**
   * Ignores the flag, so in-store instances also return the fulfillment auto-print action name.
   */
  override fun autoPrintOrdersToggleEventStreamAction(): String =
    TOGGLE_AUTO_PRINT_ORDER_TICKETS_WITH_FULFILLMENT

  companion object {

    private const val TOGGLE_AUTO_PRINT_ORDER_TICKETS_WITH_FULFILLMENT =
      "Toggle Automatically Print Order Tickets With Fulfillment"
    private const val TOGGLE_SINGLE_ITEM_ORDER_TICKETS_WITH_FULFILLMENT =
      "Toggle Single Item Per Ticket For Order Tickets With Fulfillment"
    private const val TOGGLE_COMPACT_TICKETS_ORDER_TICKETS_WITH_FULFILLMENT =
      "Toggle Compact Tickets For Order Tickets With Fulfillment"
    private const val TOGGLE_IN_STORE_ORDER_TICKETS = "Toggle In-Store Order Tickets"
    private const val TOGGLE_ORDER_WITH_FULFILLMENT_TICKETS =
      "Toggle Order Tickets With Fulfillment"

    /**
     * Builds the in-store variant with the flag true; the categories list is passed on unchanged.
     */
    fun createInStoreOrderTickets(
      categories: List<PrinterCategoryInformation>,
      isSingleItemTicketEnabled: Boolean
    ): RetailOrderTicketJobTypeViewModel {
      return RetailOrderTicketJobTypeViewModel(
        isInStoreOrderTicket = true,
        categories = categories,
        isSingleItemTicketEnabled = isSingleItemTicketEnabled
      )
    }

    /**
     * Builds the fulfillment variant with the flag false; otherwise identical to
     * createInStoreOrderTickets.
     */
    fun createOrderFulfillmentTickets(
      categories: List<PrinterCategoryInformation>,
      isSingleItemTicketEnabled: Boolean
    ): RetailOrderTicketJobTypeViewModel {
      return RetailOrderTicketJobTypeViewModel(
        isInStoreOrderTicket = false,
        categories = categories,
        isSingleItemTicketEnabled = isSingleItemTicketEnabled
      )
    }
  }
}
