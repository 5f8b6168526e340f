/*
 * Supplies the settings-screen text, icon and event-stream action names for one order-ticket job
 * type, chosen by one flag fixed at construction: in-person when true, online when false. The
 * constructor is private, so the two companion factories are the only way to build it. Each
 * factory sets the flag and passes categories and the single-item setting on to the base class.
 * Every override then branches on that flag, so one instance answers consistently for one of the
 * two ticket kinds.
 */
package com.squareup.cdx.printerstations.jobtype.orders

import com.squareup.cdx.printerstations.R
import com.squareup.ui.model.resources.ResourceString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * [BaseOrderTicketJobTypeViewModel] for in-person and online order tickets.
 */
@Parcelize
data class OrderTicketJobTypeViewModel private constructor(
  private val isInPersonOrderTicket: Boolean,
  private var categories: List<PrinterCategoryInformation>,
  private val isSingleItemTicketEnabled: Boolean,
) :
  BaseOrderTicketJobTypeViewModel(
    isInPersonOrderTicket = isInPersonOrderTicket,
    categories = categories,
    isSingleItemTicketEnabled = isSingleItemTicketEnabled
  ) {

  /**
   * Not written to the Parcel; it is rebuilt from this initializer when the object is restored,
   * and it is the same for both ticket kinds.
   */
  @IgnoredOnParcel
  override val automaticallyPrintTicketsDescription: ResourceString =
    ResourceString(
      R.string.order_settings_automatically_print_ticket_description
    )

  override fun label(): ResourceString = orderLabel()

  override fun iconId(): Int = orderIcon()

  override fun orderDescription(): ResourceString {
    return if (isInPersonOrderTicket) {
      ResourceString(R.string.order_settings_toggle_description_in_person)
    } else {
      ResourceString(R.string.order_settings_toggle_description_online)
    }
  }

  override fun orderTicketToggleEventStreamAction(): String = if (isInPersonOrderTicket) {
    TOGGLE_IN_PERSON_ORDER_TICKETS
  } else {
    TOGGLE_ONLINE_ORDER_TICKETS
  }

  /**
   * The in-person branch reuses the base class's shared constant, and only the online branch has
   * its own name in this companion; compact tickets below follow the same split.
   */
  override fun singleItemToggleEventStreamAction(): String = if (isInPersonOrderTicket) {
    BaseOrderTicketJobTypeViewModel.TOGGLE_SINGLE_ITEM
  } else {
    TOGGLE_SINGLE_ITEM_ONLINE
  }

  override fun compactTicketToggleEventStreamAction(): String = if (isInPersonOrderTicket) {
    BaseOrderTicketJobTypeViewModel.TOGGLE_COMPACT_TICKETS
  } else {
    TOGGLE_COMPACT_TICKETS_ONLINE
  }

  /**
   * Backs label(); orderIcon() below is chosen on the same flag, so a title and icon from one
   * instance always belong to the same ticket kind.
   */
  private fun orderLabel(): ResourceString {
    return when {
      isInPersonOrderTicket -> ResourceString(R.string.order_settings_title_in_person)
      else -> ResourceString(R.string.order_settings_title_online)
    }
  }

  override fun orderTitle(): ResourceString {
    return when {
      isInPersonOrderTicket ->
        ResourceString(R.string.order_settings_toggle_label_in_person)
      else ->
        ResourceString(R.string.order_settings_toggle_label_online)
    }
  }

  private fun orderIcon(): Int {
    return if (isInPersonOrderTicket) {
      R.drawable.ic_in_person_order_ticket
    } else {
      R.drawable.ic_online_order_ticket
    }
  }

  /**
   * Ignores the flag, so in-person instances also return the online auto-print action name.
   */
  override fun autoPrintOrdersToggleEventStreamAction(): String =
    TOGGLE_AUTO_PRINT_ONLINE_ORDERS

  companion object {

    private const val TOGGLE_AUTO_PRINT_ONLINE_ORDERS =
      "Toggle Automatically Print New Online Orders"
    private const val TOGGLE_SINGLE_ITEM_ONLINE = "Toggle Single Item Per Ticket For Online Orders"
    private const val TOGGLE_COMPACT_TICKETS_ONLINE = "Toggle Compact Tickets For Online Orders"
    private const val TOGGLE_IN_PERSON_ORDER_TICKETS = "Toggle In-Person Order Tickets"
    private const val TOGGLE_ONLINE_ORDER_TICKETS = "Toggle Online Order Tickets"

    /**
     * Builds the in-person variant with the flag true; the categories list is handed on as given,
     * with no copy or check made here.
     */
    fun createInPersonOrderTickets(
      categories: List<PrinterCategoryInformation>,
      isSingleItemTicketEnabled: Boolean
    ): OrderTicketJobTypeViewModel {
      return OrderTicketJobTypeViewModel(
        isInPersonOrderTicket = true,
        categories = categories,
        isSingleItemTicketEnabled = isSingleItemTicketEnabled
      )
    }

    /**
     * Builds the online variant with the flag false; otherwise identical to
     * createInPersonOrderTickets.
     */
    fun createOnlineOrderTickets(
      categories: List<PrinterCategoryInformation>,
      isSingleItemTicketEnabled: Boolean
    ): OrderTicketJobTypeViewModel {
      return OrderTicketJobTypeViewModel(
        isInPersonOrderTicket = false,
        categories = categories,
        isSingleItemTicketEnabled = isSingleItemTicketEnabled
      )
    }
  }
}
