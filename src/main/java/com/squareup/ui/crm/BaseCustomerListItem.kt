package com.squareup.ui.crm

import com.squareup.ui.crm.rows.CustomerUnitRow

/** One row of the customer chooser's list. */
sealed class BaseCustomerListItem {
  /** A customer, shown as [viewData]; [onClick] chooses them. */
  class ContactItem(
    val viewData: CustomerUnitRow.ViewData,
    val onClick: () -> Unit
  ) : BaseCustomerListItem()

  /** A header over the customers that follow: a letter, or "recent". */
  class HeaderItem(val text: String) : BaseCustomerListItem()

  /** The row that creates a new customer, reading [text]. */
  class CreateCustomerItem(
    val text: String,
    val onClick: () -> Unit
  ) : BaseCustomerListItem()

  /** More customers failed to load. */
  class ErrorItem : BaseCustomerListItem()

  /** More customers are loading. */
  class LoadingItem : BaseCustomerListItem()
}
