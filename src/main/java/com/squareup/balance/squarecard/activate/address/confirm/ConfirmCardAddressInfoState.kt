package com.squareup.balance.squarecard.activate.address.confirm

import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize

/**
 * Screen state associated with the address screens.
 */
@Parcelize
data class ConfirmCardAddressInfoState(
  val address: Address,
  val screenState: ConfirmCardAddressInfoScreenState
) : Parcelable {

  /**
   * Enumerates potential screens that the user can see.
   */
  sealed class ConfirmCardAddressInfoScreenState : Parcelable {

    @Parcelize
    object PromptingToConfirmAddress : ConfirmCardAddressInfoScreenState()

    @Parcelize
    object ShowingMissingInformationWarning : ConfirmCardAddressInfoScreenState()
  }
}
