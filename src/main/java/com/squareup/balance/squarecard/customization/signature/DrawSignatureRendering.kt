/*
 * Describes one signature screen layer: an optional stamp, the signature as a JSON string, whether
 * stamp customization is allowed, and which stamps to restore, plus four callbacks for reporting
 * events back.
 */
package com.squareup.balance.squarecard.customization.signature

import android.graphics.Bitmap
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import com.squareup.cardcustomizations.stampview.StampView
import com.squareup.protos.client.bizbank.Stamp
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * onCustomizationUpdated receives the snapshot and its bitmap together as one Pair.
 */
class DrawSignatureRendering(
  val stamp: Stamp? = null,
  val signatureAsJson: String = "",
  val allowStampsCustomization: Boolean = false,
  val stampsToRestore: List<StampView.TransformedStamp> = emptyList(),
  val onLaunchStampsGallery: () -> Unit,
  val onStampPopulated: () -> Unit,
  val onRestorationComplete: () -> Unit,
  val onCustomizationUpdated: (Pair<DrawSignatureSnapshot, Bitmap>) -> Unit
) : LayerRendering
