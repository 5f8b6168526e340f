package com.squareup.jail.ui

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Jailed state when a device is locked from accessing a particular user's data.
 *
 * @param shouldShowNetworkSettings Set to true if the user needs to be prompted to check their network settings
 * @param isApiRequest Whether this screen is being shown for an API request
 * @param jailCode A code identifying why the device is jailed.
 */
data class JailedScreen(
  val shouldShowNetworkSettings: Boolean,
  val onRetry: () -> Unit,
  val onLogOut: () -> Unit,
  val onOpenNetworkSettings: () -> Unit,
  val isApiRequest: Boolean,
  val jailCode: String,
  val attempt: Int
) : LayerRendering
