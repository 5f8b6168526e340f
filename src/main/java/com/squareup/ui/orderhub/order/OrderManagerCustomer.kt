/*
 * Holds the customer attached to an order and reports when that customer is replaced or differs
 * from the name, email and phone the order started with. setCustomer stores the contact and pushes
 * a signal into a BehaviorRelay, which onCustomerChanged exposes. hasCustomerChanged compares the
 * stored contact against the initial values.
 */
package com.squareup.ui.orderhub.order

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.rolodex.Contact
import io.reactivex.Observable
import kotlin.Unit

class OrderManagerCustomer(
  private val customerId: String,
  private val initialName: String?,
  private val initialEmail: String?,
  private val initialPhone: String?
) : HoldsCustomer {

  private var customer: Contact? = null
  /**
   * The relay starts with a value, so a new subscriber to onCustomerChanged receives an emission
   * at once.
   */
  private val customerChanged = BehaviorRelay.createDefault(Unit)
  override fun getCustomerId(): String = customerId

  override fun getCustomerSummary(): Cart.FeatureDetails.BuyerInfo? = null

  override fun setCustomer(
    contact: Contact?,
    buyerInfo: Cart.FeatureDetails.BuyerInfo?,
    instrumentDetails: List<Cart.FeatureDetails.InstrumentDetails>?
  ) {
    customer = contact
    customerChanged.accept(Unit)
  }

  override fun hasCustomer() = true

  /**
   * This is false while no contact is stored, and true once any one of the three fields differs.
   */
  fun hasCustomerChanged(): Boolean =
    customer?.let {
      initialName != it.display_name ||
          initialPhone != RolodexContactHelper.getPhone(it) ||
          initialEmail != RolodexContactHelper.getEmail(it)
    } ?: false

  override fun getCustomerContact(): Contact? = customer

  override fun getCustomerInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails> =
    listOf()

  override fun onCustomerChanged(): Observable<Unit> =
    customerChanged
}
