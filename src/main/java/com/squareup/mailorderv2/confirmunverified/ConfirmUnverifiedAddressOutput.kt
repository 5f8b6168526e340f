/*
 * The two results of the unverified-address step: go back, or submit the address.
 */
package com.squareup.mailorderv2.confirmunverified

sealed class ConfirmUnverifiedAddressOutput {
  object BackFromConfirmUnverifiedAddress :
      ConfirmUnverifiedAddressOutput()

  object SubmitUnverifiedAddress :
      ConfirmUnverifiedAddressOutput()
}
