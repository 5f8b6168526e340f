/*
 * Declares a single asynchronous check whose result arrives as one emission of a Single.
 */
package com.squareup.server.address

import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.AddressValidationResult
import com.squareup.address.AddressValidationTrigger
import io.reactivex.Single

/** Checks an address with the address service. */
interface AddressValidator {
  /**
   * Takes the merchant's country and the trigger as separate arguments beside the address.
   */
  fun validateAddress(
    address: Address,
    merchantCountryCode: CountryCode,
    trigger: AddressValidationTrigger
  ): Single<AddressValidationResult>
}
