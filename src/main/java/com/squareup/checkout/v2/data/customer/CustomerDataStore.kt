package com.squareup.checkout.v2.data.customer

import com.squareup.checkout.v2.data.customer.model.CustomerData
import com.squareup.protos.client.rolodex.Contact
import kotlinx.coroutines.flow.Flow
import mortar.Scoped

/**
 * A store for a checkout flow's customer data.
 */
public interface CustomerDataStore : Scoped {
  /**
   * The current customer data.
   */
  public val customerData: Flow<CustomerData>

  /**
   * Store the data from the given [contact]
   */
  public fun updateCustomer(contact: Contact)

  /**
   * Clears the existing customer data.
   */
  public fun clearCustomer()
}
