/*
 * Presents an estimate's payer as a customer. Reads come from the estimate passed in. Setting a
 * customer goes through the scope runner's working estimate editor instead.
 */
package com.squareup.estimates.edit

import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.invoice.toRolodexContact
import com.squareup.protos.client.rolodex.Contact
import io.reactivex.Observable
import kotlin.Unit

/**
 * Adapter for an [Estimate].
 */
internal class EstimateHoldsCustomer(
  private val estimate: Estimate,
  private val runner: EditEstimateV2ScopeRunner
) : HoldsCustomer {
  /**
   * Both the payer and its contact token must be present to count as having a customer.
   */
  override fun hasCustomer(): Boolean =
    estimate.payer != null && estimate.payer.contact_token != null

  override fun getCustomerId(): String? = estimate.payer?.contact_token

  /**
   * Only the contact is passed on; the buyer summary and instrument details are dropped.
   */
  override fun setCustomer(
    contact: Contact?,
    summary: Cart.FeatureDetails.BuyerInfo?,
    instrumentDetails: MutableList<Cart.FeatureDetails.InstrumentDetails>?
  ) {
    runner.workingEstimateEditor.updatePayer(contact)
  }

  override fun getCustomerContact(): Contact = estimate.payer.toRolodexContact()
  override fun getCustomerInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails> =
    mutableListOf()
  /**
   * Emits nothing, so subscribers are never told of changes.
   */
  override fun onCustomerChanged(): Observable<Unit> = Observable.never()
  override fun getCustomerSummary(): Cart.FeatureDetails.BuyerInfo? = null
}
