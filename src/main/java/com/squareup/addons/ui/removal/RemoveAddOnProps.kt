package com.squareup.addons.ui.removal

import com.squareup.addons.model.AddOnIdentifier

/**
 * Params used to launch the workflow:
 *
 * @param identifier the unique identifier for the add-on
 * @param addOnName the name of the add-on
 * @param hasSubscriptionPendingCancellation whether the add-on has a subscription pending cancellation
 * @param canBeUninstalled whether the add-on can be uninstalled
 * @param dashboardUrl the dashboard URL for the add-on, if any
 */
data class RemoveAddOnProps(
  val identifier: AddOnIdentifier,
  val addOnName: String,
  val hasSubscriptionPendingCancellation: Boolean,
  val canBeUninstalled: Boolean,
  val dashboardUrl: String?
)
