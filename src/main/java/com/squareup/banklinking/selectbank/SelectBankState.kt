/*
 * Parcelable states for bank selection, so the current step can be saved and restored: loading,
 * showing banks, or showing a failure.
 */
package com.squareup.banklinking.selectbank

import android.os.Parcelable
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData
import com.squareup.receiving.FailureMessage
import kotlinx.parcelize.Parcelize

sealed class SelectBankState : Parcelable {

  @Parcelize
  object LoadingBanks : SelectBankState()

  /**
   * Holds both the complete bank list and the filtered list beside it.
   */
  @Parcelize
  data class ShowingBanks(
    val jpBankData: List<JpBankData>,
    val filteredJpBankData: List<JpBankData>
  ) : SelectBankState()

  @Parcelize
  data class ShowingFailureMessage(val failureMessage: FailureMessage) : SelectBankState()
}
