/*
 * Result of bank selection, holding the chosen JP bank data or null.
 */
package com.squareup.banklinking.selectbank

import com.squareup.banklinking.JpBankInformationRepository

data class SelectBankOutput(
  val jpBankData: JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData?
)
