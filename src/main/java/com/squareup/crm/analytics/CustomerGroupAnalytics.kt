package com.squareup.crm.analytics

import com.squareup.protos.client.rolodex.Group

/**
 * Every method has an empty default body, so an implementation overrides only the events it logs
 * and the rest are no-ops. Group arguments may be null, and so may flow in logDeleteGroup.
 */
interface CustomerGroupAnalytics {
  /** Log when we click 'Add' to add customers to a manual group. */
  fun logAddToAnotherManualGroup(isSmartGroup: Boolean, group: Group?) {}

  /** Log when we close the new group screen. */
  fun logCloseGroupCreation() {}

  /** Log when we close the edit group screen. */
  fun logCloseGroupEdit() {}

  /** Log when we click 'Create New Customer' from a manual or smart group. */
  fun logCreateCustomerForGroup(isSmartGroup: Boolean, group: Group?) {}

  /** Log when we create a manual group. */
  fun logCreateManualGroup() {}

  /** Log when we are confirming deletion of customers. */
  fun logDeleteCustomers(isSmartGroup: Boolean, group: Group?) {}

  /** Log when we are confirming deletion of a group. */
  fun logDeleteGroup(group: Group?, flow: DirectoryEntryFlow?) {}

  /** Log when we enter the edit group screen. */
  fun logEditGroup(isSmartGroup: Boolean, group: Group?) {}

  /** Log when we are confirming merge of customers. */
  fun logMergeCustomers(isSmartGroup: Boolean, group: Group?) {}

  /** Log when we are confirming removing a customer from a group. */
  fun logRemoveFromGroup(isSmartGroup: Boolean) {}

  /** Log when saving a group.*/
  fun logSaveGroup(group: Group?) {}

  /** Log when we click on the dropdown caret from the delete customers page. */
  fun logSelectDeleteGroupDropdown(isSmartGroup: Boolean, group: Group?) {}

  /** Log when we click on a group. */
  fun logSelectGroup(group: Group?) {}

  /** Log when we click to expand or close the group nav drawer. */
  fun logToggleGroupMenu() {}
}
