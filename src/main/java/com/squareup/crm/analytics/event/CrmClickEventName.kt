/*
 * Enumerates click analytics events for the customer management screens, each constant carrying
 * the readable description string that is reported for it. A caller picks a constant and calls
 * toCrmClickEvent to wrap it, with optional properties, in a CrmClickEvent. The enum holds no
 * other state.
 */
package com.squareup.crm.analytics.event

/**
 * The description is stored as given and is not unique across constants:
 * GROUPS_SELECT_DROPDOWN_MENU_OPEN and GROUPS_DROPDOWN_SELECTED both report "Groups: Click
 * Dropdown Menu", so a description cannot be mapped back to a single constant.
 */
enum class CrmClickEventName(val description: String) {
  BULK_EDIT_CONFIRM_ACTION(
      "Bulk Edit: Click Confirm"),
  BULK_EDIT_DESELECT_ALL(
      "Bulk Edit: Click Deselect All"),
  BULK_EDIT_SELECT_ALL(
      "Bulk Edit: Click Select All"),
  CONTACT_LIST_MENU(
      "Customers List: Click Customers List Menu"),
  CONTACT_LIST_MENU_CREATE_CUSTOMER_FROM(
      "Customers List: Click Create Customer"),
  CONTACT_LIST_MENU_BULK_DELETE_FROM(
      "Customer List: Click Bulk Delete"),
  CONTACT_LIST_MENU_FILTER_CUSTOMER(
      "Customer List: Click Filter Customers"),
  CONTACT_LIST_MENU_MERGE_CUSTOMER(
      "Customer List: Click Merge Customers"),
  CONTACT_LIST_MENU_RESOLVE_DUPLICATES(
      "Customer List: Click Resolve Duplicates"),
  CONTACT_LIST_MENU_VIEW_FEEDBACK(
      "Customer List: Click View Feedback"),
  CONTACT_LIST_MENU_VIEW_GROUPS(
      "Customer List: Click View Groups"),
  CONTACT_LIST_MENU_MESSENGER(
      "Customer List: Click Messenger"),
  /**
   * The four settings toggles share the Settings Checkout Customer Management prefix. The
   * after-checkout and before-checkout info toggles are reported as PostTransaction and InCart
   * respectively.
   */
  CUSTOMER_MANAGEMENT_TOGGLE_CARD_ON_FILE(
      "Settings Checkout Customer Management: Toggle Save Card to Customer"),
  CUSTOMER_MANAGEMENT_TOGGLE_INFO_AFTER_CHECKOUT(
      "Settings Checkout Customer Management: Toggle PostTransaction"),
  CUSTOMER_MANAGEMENT_TOGGLE_INFO_BEFORE_CHECKOUT(
      "Settings Checkout Customer Management: Toggle InCart"),
  CUSTOMER_MANAGEMENT_TOGGLE_SAVE_CARD_POST_TRANSACTION(
      "Settings Checkout Customer Management: Toggle Save Card PostTransaction"),
  FILTER_ADD(
      "Filter Customers: Click Add Filter"),
  FILTER_ADD_NEW_FILTER(
      "Filter Customers: Add New Filter"),
  FILTER_APPLY(
      "Filter Customers: Apply Filter"),
  /**
   * Unlike the other filter events, this description uses a colon-separated path instead of the
   * "Area: Action" form.
   */
  FILTER_CLOSE(
      "Directory:Contacts List:Select Filter:Close"),
  FILTER_REMOVE_ALL(
      "Filter Customers: Remove All Filters"),
  FILTER_REMOVE_FILTER_PILL(
      "Customer List: Remove Filter"),
  FILTER_SAVE_AS_GROUP(
      "Filter Customers: Save Filter As Smart Group"),
  GROUPS_SELECT_DROPDOWN_ADD_TO_ANOTHER_MANUAL_GROUP(
      "Groups: Click Add to Another Manual Group"),
  GROUPS_SELECT_DROPDOWN_CREATE_MANUAL_GROUP(
      "Groups: Click Create Manual Group From Dropdown"),
  GROUPS_SELECT_DROPDOWN_CREATE_CUSTOMER(
      "Groups: Click Create Customer From Dropdown"),
  GROUPS_SELECT_DROPDOWN_DELETE_CUSTOMERS(
      "Groups: Click Delete Customers From Dropdown"),
  GROUPS_SELECT_DROPDOWN_DELETE_GROUP(
      "Groups: Select Delete Group From Dropdown"),
  GROUPS_SELECT_DROPDOWN_EDIT_FILTERS(
      "Groups: Click Edit Filters From Dropdown"),
  GROUPS_SELECT_DROPDOWN_EDIT_GROUP(
      "Groups: Select Edit Group From Dropdown"),
  GROUPS_SELECT_DROPDOWN_MENU_OPEN(
      "Groups: Click Dropdown Menu"),
  GROUPS_SELECT_DROPDOWN_MERGE_CUSTOMERS(
      "Groups: Click Merge Customers From Dropdown"),
  GROUPS_SELECT_DROPDOWN_RENAME_GROUP(
      "Groups: Select Rename Group From Dropdown"),
  GROUPS_CLOSE(
      "Groups: Close Edit Group Modal"),
  GROUPS_SAVE(
      "Groups: Save Edit Group Modal"),
  GROUPS_SELECT_GROUP(
      "Groups: Select Group"),
  GROUPS_DELETE_GROUP(
      "Groups: Delete Group"),
  GROUPS_DROPDOWN_SELECTED(
      "Groups: Click Dropdown Menu"),
  /**
   * These three constants report the options offered for a conflicting existing loyalty account.
   * The confirm-selection constant after them uses the Merge prefix instead.
   */
  LOYALTY_CANCEL_CUSTOMER_CONFLICT_OPTIONS(
      "Loyalty: Click Cancel Existing Account"),
  LOYALTY_MERGE_CUSTOMER_CONFLICT(
      "Loyalty: Click Merge Existing Account"),
  LOYALTY_VIEW_CONFLICTING_CUSTOMER(
      "Loyalty: Click View Existing Account"),
  LOYALTY_CONFIRM_LOYALTY_ACCOUNT_SELECTION(
      "Merge: Confirm Loyalty Account Selection"),
  PROFILE_ACTIVITY_CLICKED(
      "Customer Profile: Click Event Details"),
  PROFILE_ADD_CARD(
      "Customer Profile: Click Add Card"),
  PROFILE_ADD_FILE(
      "Customer Profile: Click Add File"),
  PROFILE_ADD_NOTE(
      "Customer Profile: Click Add Note"),
  /**
   * PROFILE_ADD_TO_SALE and PROFILE_NEW_SALE report the identical description, so analytics cannot
   * tell the two apart by description alone.
   */
  PROFILE_ADD_TO_SALE(
      "Customer Profile: Click New Sale"),
  PROFILE_BOOK_NEW_APPOINTMENT(
      "Customer Profile: Click Book New Appointment"),
  PROFILE_CLOSE_CONTACT_DETAILS(
      "Customer Profile: Click Close Contact Details"),
  PROFILE_EDIT_CUSTOMER(
      "Customer Profile: Click Edit Personal Information"),
  PROFILE_EDIT_EVENT_DETAILS(
      "Customer Profile: Click Edit Details"),
  PROFILE_EDIT_FILE(
      "Customer Profile: Click Edit File"),
  PROFILE_EDIT_NOTE(
      "Customer Profile: Click Edit Note"),
  PROFILE_ENTER_CONTACT_DETAILS(
      "Customer Profile: Enter Contact Details"),
  PROFILE_NEW_SALE(
      "Customer Profile: Click New Sale"),
  PROFILE_NOTE_REMINDER_CLICKED(
      "Customer Profile: Click Reminder Field"),
  /**
   * PROFILE_SELECTED is reported under the Customers List prefix, not Customer Profile.
   */
  PROFILE_SELECTED(
      "Customers List: Select Contact"),
  PROFILE_SEND_MESSAGE(
      "Customer Profile: Click Send Message"),
  PROFILE_MERGE_CUSTOMER(
      "Customer Profile: Click Merge Customer"),
  PROFILE_DELETE_CUSTOMER(
      "Customer Profile: Click Delete Customer"),
  PROFILE_IMPORT_CONTACT_FROM_ADDRESS_BOOK(
      "Customer Profile: Import From Address Book"),
  PROFILE_REMOVE_CARD(
      "Customer Profile: Click Add Card"),
  PROFILE_SAVE_CONTACT_DETAILS(
      "Customer Profile: Click Save Contact Details"),
  RESOLVE_DUPLICATES_MERGE_CONTACTS(
      "Resolve Duplicates: Merge Contacts"),
  /**
   * The semicolon closes the constant list, and Kotlin requires it before any member declared
   * after the entries.
   */
  ;

  /**
   * Builds a new CrmClickEvent from this constant and the given properties on each call. With no
   * argument, the event carries an empty property map.
   */
  fun toCrmClickEvent(properties: Map<String, Any?> = emptyMap()): CrmClickEvent {
    return CrmClickEvent(this, properties)
  }
}
