package com.squareup.onlinestore.settings.v2.checkoutlink.actions

/** Events the [CheckoutLinkActionsWorkflow] can output. */
sealed class CheckoutLinkActionsOutput {
  /** Denotes the input wants to exit the action screen. */
  object Dismiss : CheckoutLinkActionsOutput()

  /** Denotes the input wants to start the edit flow. */
  object Edit : CheckoutLinkActionsOutput()

  /** Denotes the input wants to print the qr code to render. */
  object PrintQrCode : CheckoutLinkActionsOutput()

  /** Denotes the input wants to update the status of this link to [newEnabledStatus]. */
  data class UpdateLinkEnabledStatus(val newEnabledStatus: Boolean) : CheckoutLinkActionsOutput()

  /** Denotes the input wants to delete this link. */
  object Delete : CheckoutLinkActionsOutput()
}
