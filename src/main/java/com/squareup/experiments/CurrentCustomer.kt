package com.squareup.experiments

import com.squareup.protos.feature.relay.common.Attribute
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/** Whom the experiments client asks and records for: the device before sign-in, or a merchant. */
internal sealed class CurrentCustomer {
  /** The customer's identity on the experiments server. */
  abstract val token: String

  /** What experiments may target the customer by. */
  abstract val attributes: List<Attribute>

  /** No one is signed in; the device is the customer. */
  class Anonymous(
    override val token: String,
    override val attributes: List<Attribute> = emptyList()
  ) : CurrentCustomer()

  /** A signed-in merchant, whose experiment data is kept in [userDirectory]. */
  class Authenticated(
    val userDirectory: File,
    override val attributes: List<Attribute>,
    override val token: String
  ) : CurrentCustomer()
}

/** Tells the experiments client who the customer is. */
internal interface CurrentCustomerProvider {
  /** The current customer first, then each change. */
  val currentCustomerUpdates: Observable<CurrentCustomer>

  /** The current customer, once one is known. */
  val currentCustomer: Single<CurrentCustomer>
}
