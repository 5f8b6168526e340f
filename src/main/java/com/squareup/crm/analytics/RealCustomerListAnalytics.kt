/*
 * Groups five customer-list analytics objects into one CustomerListAnalytics, exposing each as an
 * overriding property and adding no behavior of its own. Because it is SingleIn(LoggedInScope),
 * one instance is shared within each logged-in scope.
 */
package com.squareup.crm.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealCustomerListAnalytics @Inject constructor(
  override val filterAnalytics: CustomerListFilterAnalytics,
  override val menuAnalytics: CustomerListMenuAnalytics,
  override val multiSelectCustomerAnalytics: MultiSelectCustomerAnalytics,
  override val viewAnalytics: DirectoryViewAnalytics,
  override val profileAnalytics: CustomerProfileAnalytics
) : CustomerListAnalytics { }
