/*
 * Defines the analytics events that the orders checkout engine logs as ACTION events, each with a
 * fixed event name. A cancellation is described by a sealed CheckoutCanceledDetails value, which
 * CheckoutCanceledEvent turns into a log string when it is built. The other two events are data
 * classes that carry their fields as given.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import java.util.Objects

object OrdersCheckoutEngineAnalytics {
  /**
   * Keeps only two strings: the rendered cancellation details and the caller-supplied state
   * string.
   */
  class CheckoutCanceledEvent(
    canceledDetails: CheckoutCanceledDetails,
    canceledStateString: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Orders Cancellation") {
    /**
     * The string is made once, at construction, so the details object itself is not kept and
     * equality compares text.
     */
    private val canceled_details = canceledDetails.stringForLogging()
    private val canceled_state = canceledStateString

    /**
     * Two events are equal only if they have exactly the same runtime class and both logged
     * strings match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CheckoutCanceledEvent

      if (this.canceled_details != other.canceled_details) return false
      if (this.canceled_state != other.canceled_state) return false

      return true
    }

    /**
     * Hashes the same two strings that equals compares, so equal events give equal hashes.
     */
    override fun hashCode(): Int {
      return Objects.hash(canceled_details, canceled_state)
    }
  }

  sealed class CheckoutCanceledDetails {
    object CanceledWithoutNetworkCall : CheckoutCanceledDetails()
    data class CanceledWithPaymentId(val paymentId: String) : CheckoutCanceledDetails()
    data class CanceledWithOrderId(val orderId: String) : CheckoutCanceledDetails()
    data class CanceledWithIdempotencyKey(val idempotencyKey: String) : CheckoutCanceledDetails()

    /**
     * The exhaustive when gives each subtype one line of text; for example,
     * CanceledWithOrderId("abc") gives "Canceled with order id: abc".
     */
    fun stringForLogging(): String {
      return when (this) {
        is CanceledWithoutNetworkCall -> "Canceled without network call"
        is CanceledWithPaymentId -> "Canceled with payment id: $paymentId"
        is CanceledWithOrderId -> "Canceled with order id: $orderId"
        is CanceledWithIdempotencyKey -> "Canceled with idempotency key: $idempotencyKey"
      }
    }
  }

  /**
   * As a data class, equality and hashing cover all eight constructor fields.
   */
  data class MisconfiguredEditTipAmountCapabilityEvent(
    val expected_edit_tip_capability: Boolean,
    val payment_edit_tip_capability: Boolean,
    val payment_id: String,
    val payment_status: String,
    val payment_capabilities: String,
    val current_edit_tip_capability: Boolean,
    val current_cancel_payment_expectation: Boolean,
    val current_tip_details: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Orders Edit Tip Amount Misconfigured")

  /**
   * The two nullable fields may be absent; the other two are always present.
   */
  data class ChangeReaderSdkStatusToCanceledEvent(
    val current_reader_sdk_status: String,
    val cancel_result_reason: String?,
    val reader_screen: String?,
    val creating_payment_step: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "OrdersCheckoutEngine: Change reader SDK status to canceled")
}
