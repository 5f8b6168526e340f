package com.squareup.addons.ui.removal

import com.squareup.addons.model.AddOnDetail

/**
 * Sealed, so a `when` over outputs must cover every case. Only UninstallationSucceeded carries
 * data, an AddOnDetail; every other output is a bare object.
 */
sealed class RemoveAddOnOutput {
  /**
   * The client has initiated the uninstallation from the Remove Add-on workflow.
   */
  object UninstallationRequested : RemoveAddOnOutput()

  /**
   * The add-on uninstallation has succeeded.
   */
  data class UninstallationSucceeded(val addOnDetail: AddOnDetail) : RemoveAddOnOutput()

  /**
   * The client has attempted to unsubscribe via the dashboard.
   */
  object UnsubscribeViaDashboardAttempted : RemoveAddOnOutput()

  /**
   * The Remove Add-on flow has been canceled.
   */
  object RemovalCanceled : RemoveAddOnOutput()

  /**
   * The add-on uninstallation has failed.
   */
  object RemovalFailed : RemoveAddOnOutput()
}
