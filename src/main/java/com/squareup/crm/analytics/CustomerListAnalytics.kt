package com.squareup.crm.analytics

/** The analytics of the customer list, each kind in its own object. */
interface CustomerListAnalytics {
  val filterAnalytics: CustomerListFilterAnalytics
  val menuAnalytics: CustomerListMenuAnalytics
  val multiSelectCustomerAnalytics: MultiSelectCustomerAnalytics
  val viewAnalytics: DirectoryViewAnalytics
  val profileAnalytics: CustomerProfileAnalytics
}
