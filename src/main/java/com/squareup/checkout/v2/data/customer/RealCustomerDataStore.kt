package com.squareup.checkout.v2.data.customer

import com.squareup.checkout.v2.data.customer.model.CustomerData
import com.squareup.checkout.v2.data.customer.model.CustomerData.HasCustomer
import com.squareup.checkout.v2.data.customer.model.CustomerData.NoCustomer
import com.squareup.protos.client.rolodex.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mortar.MortarScope

/**
 * Holds the customer of the checkout while its scope lives: none at first, and none again once
 * the scope exits.
 */
class RealCustomerDataStore : CustomerDataStore {
  private val data = MutableStateFlow<CustomerData>(NoCustomer)

  override val customerData: Flow<CustomerData> = data

  override fun updateCustomer(contact: Contact) {
    data.value = HasCustomer(contact)
  }

  override fun clearCustomer() {
    data.value = NoCustomer
  }

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    clearCustomer()
  }
}
