package com.squareup.sdk.reader2.payment.engine

import com.squareup.payment.CardConverter

/** What the payment engine takes from the logged-in scope. */
interface PaymentEngineLoggedInComponent {
  fun cardConverter(): CardConverter
}
