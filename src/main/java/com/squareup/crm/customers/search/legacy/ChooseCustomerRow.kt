/*
 * Sealed set of row kinds a customer chooser can render, so a `when` over them must handle
 * headers, customers, spinner, create action and error.
 */
package com.squareup.crm.customers.search.legacy

import com.squareup.ui.crm.rows.CustomerUnitRow
import com.squareup.ui.model.resources.TextModel

sealed class ChooseCustomerRow {
  data class HeaderRow(val text: TextModel<CharSequence>) : ChooseCustomerRow()
  /**
   * Equality includes the callback lambda, which compares by reference, so two rows with identical
   * viewData can differ.
   */
  data class CustomerRow(
    val viewData: CustomerUnitRow.ViewData,
    val onCustomerSelected: () -> Unit
  ) : ChooseCustomerRow()

  object LoadingSpinnerRow : ChooseCustomerRow()
  data class CreateCustomerRow(
    val text: TextModel<CharSequence>,
    val onCreateCustomer: () -> Unit
  ) : ChooseCustomerRow()

  object ErrorRow : ChooseCustomerRow()
}
