/*
 * Three end results of the card billing-address step: canceled, verified, or failed verification.
 */
package com.squareup.balance.squarecard.activate.address.verify

sealed class VerifyCardAddressInfoOutput {
  object AddressVerificationCanceled : VerifyCardAddressInfoOutput()
  object AddressVerifiedSuccessfully : VerifyCardAddressInfoOutput()
  object AddressFailedVerification : VerifyCardAddressInfoOutput()
}
