package com.squareup.balance.squarecard.customization.preview

import android.graphics.Bitmap
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * on-screen representation of a preview of the card.
 *
 * @property toolbarTitle the string to display at the top of the preview screen.
 * @property businessName the name of the business shown on the card preview.
 */
data class CardCustomizationPreviewScreen(
  val toolbarTitle: TextModel<CharSequence>,
  val businessName: String,
  val signatureBitmap: Bitmap?,
  val onBack: () -> Unit,
  val onConfirm: () -> Unit
) : LayerRendering
