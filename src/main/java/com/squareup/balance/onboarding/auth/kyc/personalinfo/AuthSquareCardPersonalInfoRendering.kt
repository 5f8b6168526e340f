/*
 * Holds the personal-info screen state: the title, the name text, nested address and birth-date
 * renderings, and the submit and decline callbacks.
 */
package com.squareup.balance.onboarding.auth.kyc.personalinfo

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class AuthSquareCardPersonalInfoRendering(
  val toolbarTitle: TextModel<CharSequence>,
  val ownerName: String,
  val address: LayerRendering,
  val birthDate: LayerRendering,
  val onSubmitPersonalInfo: () -> Unit,
  val onDeclinePersonalInfo: () -> Unit
) : LayerRendering
