package com.squareup.ui.login.twofactor.verification

import com.squareup.protos.multipass.common.TwoFactorDetails

/**
 * The row model used to expose data and trigger events on an two factor verification method.
 */
internal data class TwoFactorMethodRow(
  val twoFactorDetails: TwoFactorDetails,
  val onClick: () -> Unit
)
