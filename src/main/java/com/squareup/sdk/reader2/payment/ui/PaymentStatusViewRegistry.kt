package com.squareup.sdk.reader2.payment.ui

import com.squareup.workflow1.ui.ViewRegistry

/** The views that show the payment UI's screens. */
interface PaymentStatusViewRegistry {
  val viewRegistry: ViewRegistry
}
