package com.squareup.checkoutflow.readersdkintegration

import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import java.util.Locale

/**
 * Class to hold all the input information needed to run Reader SDK.
 */
sealed class ReaderSdkInput {

  /**
   * Data class used to create a checkout result when using the ReaderSdk.
   */
  data class ReaderSdkCheckoutInput constructor(
    val idempotencyKey: String,
    val autocomplete: Boolean,
    val order: Order?,
    val amountMoney: Money,
    val appFeeMoney: Money?,
    val tipMoney: Money?,
    val note: String?,
    val referenceId: String?,
    val customerId: String?,
    val buyerSuppliedMoney: Money?,
    val billsCartProto: Cart?,
    val paymentAttribution: PaymentAttribution,
    val paymentContinuation: PaymentEngineProperties.PaymentContinuation,
    val buyerLocale: Locale,
    val ignoreSwipes: Boolean,
    val delayCompleteDuration: Long?,
    val existingOrderId: String?,
    val allowPartialAuthorization: Boolean,
  ) : ReaderSdkInput()

  /**
   * Data class used when completing a payment using the ReaderSdk.
   */
  data class ReaderSdkCompleteCheckoutInput constructor(
    val idempotencyKey: String,
    val order: Order,
    val payments: List<ReaderSdkCompleteCheckoutPayment>,
    val buyerLocale: Locale,
    val delayComplete: Boolean,
  ) : ReaderSdkInput() {
    /**
     * Data class used when completing a payment using the ReaderSdk.
     */
    data class ReaderSdkCompleteCheckoutPayment constructor(
      val paymentId: String,
      val tipMoney: Money?,
      val emvData: String?,
    )
  }
}
