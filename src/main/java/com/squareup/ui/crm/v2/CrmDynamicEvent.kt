package com.squareup.ui.crm.v2

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * An action in the customer screens whose name is made when it happens: where it happened (the
 * path), on what (the label), and what was done ("Path: Label: Action").
 */
class CrmDynamicEvent private constructor(
  value: String
) : EventStreamEvent(EventStream.Name.ACTION, value) {
  companion object {
    private const val CUSTOMERS = "Customers"

    @JvmStatic
    fun create(pathType: String, label: String, action: String): CrmDynamicEvent =
      CrmDynamicEvent("$pathType: $label: $action")

    /** An action on the list of all customers. */
    @JvmStatic
    fun createAllCustomersEvent(action: String): CrmDynamicEvent =
      create(CUSTOMERS, "All Customers", action)

    /** An action on a group the merchant fills by hand. */
    @JvmStatic
    fun createManualGroupEvent(action: String): CrmDynamicEvent =
      create(CUSTOMERS, "Manual Group", action)

    /** An action on a group filled by its filters. */
    @JvmStatic
    fun createSmartGroupEvent(action: String): CrmDynamicEvent =
      create(CUSTOMERS, "Smart Group", action)

    /**
     * An action while customers are being multi-selected in the mode named [modeName]; the
     * suffixes, such as "Select All" or "Close", name the action.
     */
    @JvmStatic
    fun createMultiSelectEvent(modeName: String, vararg eventNameSuffixes: String): CrmDynamicEvent =
      create(CUSTOMERS, modeName, eventNameSuffixes.joinToString(" "))

    /** An action on the filter named [filterName]. */
    @JvmStatic
    @JvmOverloads
    fun createFilterEvent(filterName: String?, action: String = "Select Filter"): CrmDynamicEvent =
      create(CUSTOMERS, "Filter: ${filterName.orEmpty()}", action)
  }
}
