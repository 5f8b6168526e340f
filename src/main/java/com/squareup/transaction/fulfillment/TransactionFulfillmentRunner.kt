package com.squareup.transaction.fulfillment

import com.squareup.ui.main.PosContainer
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.PickupDetails
import com.squareup.util.Times
import mortar.MortarScope
import java.util.Date
import javax.inject.Inject

/**
 * Adds a pickup to the cart, or changes its time: shows the pickup time dialog and, once a time is
 * chosen, puts the fulfillment on the transaction's order details.
 */
class TransactionFulfillmentRunner @Inject constructor(
  private val container: PosContainer,
  private val transaction: Transaction
) {
  private var details: FulfillmentCreationDetails? = null

  /** The pickup time the dialog starts from: the one being changed, or none. */
  var initialPickupTime: Date? = null
    private set

  /** Adds the fulfillment [fulfillmentDetails] starts, once its pickup time is chosen. */
  fun start(fulfillmentDetails: FulfillmentDetails) {
    details = fulfillmentDetails.fulfillmentCreationDetails.newBuilder()
        .type(FulfillmentType.PICKUP)
        .build()
    initialPickupTime = null
    container.pushStack(listOf(PickupTimeDialogScreen))
  }

  /** Changes the pickup time of the transaction's fulfillment, which starts at [pickupTime]. */
  fun startEdit(pickupTime: String?) {
    details = transaction.getFulfillmentCreationDetails()
    initialPickupTime = pickupTime?.let { Times.tryParseIso8601Date(it) }
    container.pushStack(listOf(PickupTimeDialogScreen))
  }

  fun onPickupTimeChosen(pickupTime: Date) {
    val fulfillment = checkNotNull(details) { "No fulfillment started" }
    val pickup = (fulfillment.pickup_details?.newBuilder() ?: PickupDetails.Builder())
        .pickup_at(Times.asIso8601(pickupTime))
        .build()
    val others = transaction.orderDetails?.fulfillment_creation_details.orEmpty().drop(1)
    transaction.orderDetails = OrderDetails.Builder()
        .fulfillment_creation_details(listOf(fulfillment.newBuilder().pickup_details(pickup).build()) + others)
        .build()
    finish()
  }

  fun onCancel() {
    finish()
  }

  private fun finish() {
    details = null
    container.goBackPast(TransactionFulfillmentScope::class.java)
  }

  companion object {
    @JvmField val NAME: String = TransactionFulfillmentRunner::class.java.name

    @JvmStatic fun get(scope: MortarScope): TransactionFulfillmentRunner = scope.getService(NAME)
  }
}
