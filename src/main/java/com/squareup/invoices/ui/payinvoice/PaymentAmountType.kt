package com.squareup.invoices.ui.payinvoice

import com.squareup.protos.common.Money

/**
 * There are three types of payment amount:
 *
 * * The next payment expected on the invoice.
 * * The entire remaining amount of the invoice.
 * * An arbitrary amount entered by a human.
 */
sealed class PaymentAmountType {
  /**
   * Null only for OtherAmount before anything is entered; the other two types always carry an
   * amount.
   */
  abstract val amount: Money?

  /** A payment equal to the next payment expected on the invoice. */
  data class NextPayment(override val amount: Money) : PaymentAmountType()

  /**
   * A payment equal to the entire remaining sum the customer owes for the invoice.
   */
  data class RemainingAmount(override val amount: Money) : PaymentAmountType()

  /**
   * A payment entered by hand. May or may not contain a value.
   */
  data class OtherAmount(override val amount: Money?) : PaymentAmountType()
}
