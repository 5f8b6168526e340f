package com.squareup.experiments

import io.reactivex.Observable

/** Whom the experiments client asks and records for: the device before sign-in, or a merchant. */
internal sealed class CurrentCustomer {
  /** The customer's identity on the experiments server. */
  abstract val token: String

  /** No one is signed in; the device is the customer. */
  class Anonymous(override val token: String) : CurrentCustomer()

  /** A signed-in merchant. */
  class Authenticated(override val token: String) : CurrentCustomer()
}

/** Tells the experiments client who the customer is. */
internal interface CurrentCustomerProvider {
  /** The current customer first, then each change. */
  val currentCustomerUpdates: Observable<CurrentCustomer>
}
