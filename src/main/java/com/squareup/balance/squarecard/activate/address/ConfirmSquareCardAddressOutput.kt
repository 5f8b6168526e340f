package com.squareup.balance.squarecard.activate.address

/** How the confirmation of the card's billing address ended. */
sealed class ConfirmSquareCardAddressOutput {
  object AddressActivationCanceled : ConfirmSquareCardAddressOutput()
  object AddressActivationSucceeded : ConfirmSquareCardAddressOutput()
}
