/*
 * Registers layout runners for the status and selection screens only. Other PaymentScreen types
 * get no view from this registry.
 */
package com.squareup.sdk.reader2.payment.ui

import com.squareup.workflow1.ui.ViewRegistry
import javax.inject.Inject

/** The status and selection screens' layout runners. */
class RealPaymentStatusViewRegistry @Inject constructor() : PaymentStatusViewRegistry {
  override val viewRegistry: ViewRegistry = ViewRegistry(
    PaymentStatusScreenLayoutRunner,
    PaymentSelectionScreenLayoutRunner
  )
}
