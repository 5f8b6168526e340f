package com.squareup.egiftcard.activation

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The e-gift card being registered: the spinner's [progressBarStatus]; the back button once the
 * registration failed, the return-to-sale button once it succeeded.
 */
data class RegisteringEGiftCardScreen(
  val progressBarStatus: ProgressBarStatus,
  val backButtonVisibile: Boolean = false,
  val returnToSaleVisible: Boolean = false
) : LayerRendering {

  enum class ProgressBarStatus {
    Loading,
    Success,
    Error
  }
}
