package com.squareup.balance.squarecard.activate.address

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

/** Where the confirmation of the card's billing address stands. */
sealed class ConfirmSquareCardAddressState : Parcelable {
  /** The card's address on file is being fetched. */
  @Parcelize
  object FetchingCardAddress : ConfirmSquareCardAddressState()

  /** The seller checks or edits [address]. */
  @Parcelize
  data class PromptingToConfirmAddressInfo(val address: Address) : ConfirmSquareCardAddressState()

  /** The edited [address] is being saved as the card's billing address. */
  @Parcelize
  data class VerifyingCardAddress(val address: Address) : ConfirmSquareCardAddressState()

  /** The address could not be saved. */
  @Parcelize
  object VerifyingCardAddressFailed : ConfirmSquareCardAddressState()
}
