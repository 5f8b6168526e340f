package com.squareup.mailorderv2.selectcorrected

import com.squareup.address.Address

/**
 * Outputs when a user uses select corrected address.
 */
sealed class SelectCorrectedAddressOutput {
  /**
   * An object, because going back carries no data.
   */
  object BackFromSelectCorrectedAddress : SelectCorrectedAddressOutput()

  data class SubmitCorrectedAddress(
    val address: Address
  ) :
      SelectCorrectedAddressOutput()
}
