package com.squareup.crm.analytics

/**
 * Every menu event defaults to an empty body, so an implementation overrides only the clicks it
 * logs; the rest are silently ignored.
 */
interface CustomerListMenuAnalytics {

  /** Log when we click the icon to open the CRM menu. */
  fun logMenuClicked() {}

  /** Log when we click the 'Create Customer' menu item. */
  fun logCreateCustomerClicked() {}

  /** Log when we click the 'Filter' menu item. */
  fun logFilterCustomersClicked() {}

  /** Log when we click the 'Resolve Duplicates' menu item. */
  fun logResolveDuplicatesClicked() {}

  /** Log when we click the 'Bulk Delete' menu item. */
  fun logBulkDeleteClicked() {}

  /** Log when we click the 'Add Manual Group' menu item. */
  fun logAddManualGroupClicked() {}

  /** Log when we click the 'Merge Customers' menu item. */
  fun logMergeCustomerClicked() {}

  /** Log when we click the 'View Groups' menu item. */
  fun logViewGroupsClicked() {}

  /** Log when we click the 'View feedback' menu item. */
  fun logViewFeedbackClicked() {}
}
