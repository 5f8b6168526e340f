/*
 * Describes one rendered state of the bank-info check: a spinner flag, the country, an optionally
 * chosen Japanese bank and branch, and callbacks the view invokes to select, report invalid input,
 * link or cancel.
 */
package com.squareup.banklinking.checkbankinfo

import com.squareup.CountryCode
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData.JpBank
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData.JpBranch
import com.squareup.protos.client.bankaccount.BankAccountDetails
import com.squareup.widgets.warning.WarningIds
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Function-typed fields take part in data-class equals, so two screens with equal values but
 * different lambda instances may compare unequal.
 */
data class CheckBankAccountInfoScreen(
  val showSpinner: Boolean,
  val countryCode: CountryCode,
  val jpBank: JpBank?,
  val jpBranch: JpBranch?,
  val onSelectBank: () -> Unit,
  val onSelectBranch: () -> Unit,
  val onInvalidBankInfo: (WarningIds) -> Unit,
  val onLinkBank: (BankAccountDetails) -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
