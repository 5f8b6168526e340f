/*
 * Enumerates screen-view analytics events, each with the description string reported for it.
 * toCrmViewEvent wraps a constant and optional properties into a CrmViewEvent.
 */
package com.squareup.crm.analytics.event

enum class CrmViewEventDescription(val description: String) {
  CHOOSE_CUSTOMER_SCREEN("Search Contact: View Search Customer Modal"),
  CUSTOMER_LIST("Customers List: View Customers List"),
  CUSTOMER_PROFILE("Customer Profile: View Customer Profile"),
  CUSTOMER_PROFILE_NOTE("Customer Profile: View Note Modal"),
  CUSTOMER_PROFILE_NOTE_REMINDER("Customer Profile: View Reminder Modal"),
  CUSTOMER_PROFILE_ENTER_CONTACT_DETAILS("Customer Profile: View Enter Contact Details"),
  CUSTOMER_MANAGEMENT_SETTINGS_SCREEN("Settings Checkout Customer Management: View Customer Management"),
  LOYALTY_EXISTING_ACCOUNT_CONFLICT("Loyalty: View Existing Account Conflict"),
  BULK_EDIT_SELECTION("Bulk Edit: View Selection Modal"),
  CARD_ON_FILE_ENTER_CARD_DETAILS("Card On File: View Enter Card Details"),
  CARD_ON_FILE_ENTER_EMAIL("Card On File: View Enter Email"),
  CARD_ON_FILE_ENTER_POSTAL_CODE("Card On File: View Enter Postal Code"),
  CARD_ON_FILE_CARD_AUTHORIZATION("Card On File: View Card Authorization"),
  FILTER_CUSTOMERS_ALL_FILTERS("Filter Customers: View All Filters"),
  FILTER_CUSTOMERS_EDIT_FILTER("Filter Customers: View Edit Filter"),
  FILTER_CUSTOMERS_APPLIED_FILTERS("Filter Customers: View Applied Filters"),
  GROUPS_EDIT_GROUP("Groups: View Edit Group Modal"),
  /**
   * Shares its description with LOYALTY_EXISTING_ACCOUNT_CONFLICT, so both constants are reported
   * with the same string.
   */
  LOYALTY_PHONE_CONFLICT_SHOWN("Loyalty: View Existing Account Conflict"),
  LOYALTY_MERGE_LOYALTY_ACCOUNT_SCREEN("Merge: View Loyalty Account Selection"),
  MERGE_CUSTOMER_CONFIRMATION_SCREEN("Resolve Duplicates: View Duplicates"),
  /**
   * Ends the entries so that the member function can follow.
   */
  ;

  /**
   * Creates a fresh CrmViewEvent holding this constant and the properties, which default to an
   * empty map when omitted.
   */
  fun toCrmViewEvent(properties: Map<String, Any?> = emptyMap()): CrmViewEvent {
    return CrmViewEvent(this, properties)
  }
}
