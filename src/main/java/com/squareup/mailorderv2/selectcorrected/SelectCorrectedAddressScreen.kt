package com.squareup.mailorderv2.selectcorrected

import com.squareup.address.Address
import com.squareup.mailorderv2.ConfirmAddressConfiguration
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen to allow the user to select between the suggested corrected address and their
 * originally entered address.
 *
 * @param name The user's name shown alongside the addresses.
 * @param originalAddress The address the user entered.
 * @param suggestedAddress The corrected address suggested to the user.
 * @param onSubmitCorrectedAddress Called with whichever address the user selected.
 */
data class SelectCorrectedAddressScreen(
  val configuration: ConfirmAddressConfiguration,
  val name: String,
  val originalAddress: Address,
  val suggestedAddress: Address,
  val onBack: () -> Unit,
  val onSubmitCorrectedAddress: (Address) -> Unit
) : LayerRendering
