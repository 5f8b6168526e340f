package com.squareup.balance.squarecard.customization.previous

import android.graphics.Bitmap
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Previous Card (Update Signature) — Landscape
 */
data class PreviousCardSignatureScreen(
  val toolbarTitle: TextModel<CharSequence>,
  val businessName: String,
  val signature: Signature,
  val nextEnabled: Boolean,
  val onBack: () -> Unit,
  val onNext: () -> Unit,
  val onCustomizeCard: () -> Unit
) : LayerRendering {

  /**
   * Drives the card preview: Loading hides the outline and hint, EmptySignature shows the outline
   * with a hint, and WithSignature draws the bitmap.
   */
  sealed class Signature {
    /** Still retrieving the signature bitmap. */
    object Loading : Signature()

    /** The merchant doesn't have a signature associated with their previous card. */
    object EmptySignature : Signature()

    /** The previous card's signature. */
    data class WithSignature(val bitmap: Bitmap) : Signature()
  }
}
