package com.squareup.ui.crm.edit

import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.protos.client.rolodex.Contact
import io.reactivex.Observable

/**
 * Opens the screens that create or edit a customer, and hands each result back tagged with the
 * key of whoever opened them, so only that screen acts on it.
 */
interface UpdateCustomerFlow {
  /** Who opened the editor; results carry it back. */
  enum class UpdateCustomerResultKey {
    ADD_TO_SALE,
    CHOOSE_CUSTOMER,
    CUSTOMERS_APPLET,
    VIEW_CUSTOMER,
  }

  /** Whether a new customer is made or an existing one changed. */
  enum class UpdateCustomerType {
    CREATE,
    EDIT,
  }

  fun showFirstScreen(
    updateCustomerResultKey: UpdateCustomerResultKey,
    updateCustomerType: UpdateCustomerType,
    contactValidationType: ContactValidationType,
    crmScopeType: CrmScopeType?,
    baseContact: Contact,
    bypassPermissionCheck: Boolean,
    entryFlow: DirectoryEntryFlow? = null
  )

  /** Every editor result, whoever opened it. */
  fun results(): Observable<EditCustomerLegacyOutput>

  fun emitResult(result: EditCustomerLegacyOutput)
}
