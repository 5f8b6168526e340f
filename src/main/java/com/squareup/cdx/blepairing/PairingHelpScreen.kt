package com.squareup.cdx.blepairing

import android.content.Context
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Help for pairing a Bluetooth reader: a video, launched from the view's context, and help center
 * articles named by their key.
 */
data class PairingHelpScreen(
  val onBackClicked: () -> Unit,
  val onLaunchHelpVideoClicked: (Context) -> Unit,
  val onLaunchHelpCenterArticleClicked: (articleKey: String) -> Unit
) : LayerRendering
