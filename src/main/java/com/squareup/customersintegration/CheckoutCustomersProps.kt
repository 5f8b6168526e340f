/*
 * Workflow inputs. Callers may leave out bypassPermissionCheck, which defaults to false, and
 * exitCustomerMonitorOnFinish, which defaults to true. The nullable crmScopeType and
 * newCustomerValidationType have no default and must be passed.
 */
package com.squareup.customersintegration

import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.ui.model.resources.TextModel

data class CheckoutCustomersProps(
  val title: TextModel<String>,
  val isFirstCardScreen: Boolean,
  val defaultSearchState: ChooseCustomerProps.DefaultSearchState,
  val retrieveGroups: Boolean,
  val crmScopeType: CrmScopeType?,
  val canCreateContact: Boolean,
  val bypassPermissionCheck: Boolean = false,
  val newCustomerValidationType: ContactValidationType?,
  val exitCustomerMonitorOnFinish: Boolean = true
)
