@file:JvmName("CrmScopeTypeKt")

package com.squareup.crm.models.common

import com.squareup.crm.analytics.DirectoryEntryFlow

/** The number this type is parcelled as; [toCrmScopeType] reads it back. */
fun CrmScopeType.toInt(): Int = ordinal

/** The type parcelled as [this] by [toInt]. */
fun Int.toCrmScopeType(): CrmScopeType = CrmScopeType.values()[this]

/** Whether the scope adds a customer to a sale (before, during or after it, X2 included). */
fun CrmScopeType.inAddCustomerToSale(): Boolean = when (this) {
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_RETAIL_HOME_APPLET,
  CrmScopeType.X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION -> true
  else -> false
}

/** Whether the scope shows a customer inside the customers applet. */
fun CrmScopeType.inCustomersApplet(): Boolean =
  this == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET ||
    this == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD

/** Whether the scope works for an invoice or an estimate. */
fun CrmScopeType.isInvoicePath(): Boolean = when (this) {
  CrmScopeType.ADD_CARD_ON_FILE_EDIT_INVOICE,
  CrmScopeType.ADD_CUSTOMER_TO_INVOICE,
  CrmScopeType.ADD_CUSTOMER_TO_ESTIMATE,
  CrmScopeType.CREATE_CUSTOMER_FOR_INVOICE,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_EDIT_INVOICE,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_ESTIMATE_EDIT_ESTIMATE,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_INVOICE_IN_DETAIL -> true
  else -> false
}

/** Where in the app the directory was entered from, for analytics. */
fun CrmScopeType.toDirectoryEntryFlow(): DirectoryEntryFlow = when (this) {
  CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET,
  CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_APPLET_CARD -> DirectoryEntryFlow.CUSTOMERS

  CrmScopeType.ADD_CUSTOMER_TO_APPOINTMENT,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_APPOINTMENT -> DirectoryEntryFlow.APPOINTMENTS

  CrmScopeType.ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION,
  CrmScopeType.X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION,
  CrmScopeType.X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION,
  CrmScopeType.SAVE_CARD_POST_TRANSACTION,
  CrmScopeType.X2_SAVE_CARD_POST_TRANSACTION -> DirectoryEntryFlow.POST_SALE

  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_SPLIT_TICKET_NO_REFUND,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_TRANSACTION_NO_REFUND,
  CrmScopeType.ADD_CUSTOMER_TO_SALE_IN_RETAIL_HOME_APPLET,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_SPLIT_TICKET_NO_REFUND,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION,
  CrmScopeType.VIEW_CUSTOMER_ADDED_TO_SALE_IN_TRANSACTION_NO_REFUND -> DirectoryEntryFlow.PRE_SALE

  else -> if (isInvoicePath()) DirectoryEntryFlow.INVOICES else DirectoryEntryFlow.PROFILE
}
