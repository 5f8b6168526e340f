package com.squareup.experiments

import io.reactivex.Observable
import java.io.File

/** Tells the experiments client who the customer is now. */
interface CustomerTypeStatusNotifier {
  /** The current status first, then each change. */
  val statusChanges: Observable<CustomerTypeStatus>

  sealed class CustomerTypeStatus {
    /** No one is signed in. */
    object AnonymousStatus : CustomerTypeStatus()

    /** A merchant is signed in; their experiment data is kept in [userDirectory]. */
    data class AuthenticatedStatus(
      val merchantToken: String,
      val authenticatedCustomerAttributes: AuthenticatedCustomerAttributes,
      val userDirectory: File
    ) : CustomerTypeStatus() {
      val token: String get() = merchantToken
      val attributes: AuthenticatedCustomerAttributes get() = authenticatedCustomerAttributes
    }
  }
}

/** What experiments may target a signed-in merchant by. */
data class AuthenticatedCustomerAttributes(
  val countryCode: String,
  val mcc: String
) {
  val country: String get() = countryCode
}
