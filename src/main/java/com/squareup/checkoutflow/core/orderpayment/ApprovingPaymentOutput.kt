package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

/**
 * The outputs emitted while approving a payment.
 */
sealed class ApprovingPaymentOutput {

  /**
   * An output which carries the locale of the buyer about to make a payment.
   */
  data class LocaleUpdated(val locale: Locale) : ApprovingPaymentOutput()
}
