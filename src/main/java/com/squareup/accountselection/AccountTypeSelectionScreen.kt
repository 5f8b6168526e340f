/*
 * Rendering for account selection: the props' data plus callbacks for picking an account,
 * switching buyer language, and cancelling; refundAmount becomes the title.
 */
package com.squareup.accountselection

import com.squareup.CountryCode
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class AccountTypeSelectionScreen(
  val accountTypes: List<CrPaymentAccountType>,
  val refundAmount: TextModel<CharSequence>,
  val countryCode: CountryCode,
  val accountTypeSelected: (CrPaymentAccountType) -> Unit,
  val selectBuyerLanguage: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
