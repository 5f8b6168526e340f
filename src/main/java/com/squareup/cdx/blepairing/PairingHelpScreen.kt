package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Help for pairing a Bluetooth reader: a video, and help center articles named by their key.
 */
data class PairingHelpScreen(
  val onBackClicked: () -> Unit,
  val onLaunchHelpVideoClicked: () -> Unit,
  val onLaunchHelpCenterArticleClicked: (articleKey: String) -> Unit
) : LayerRendering
