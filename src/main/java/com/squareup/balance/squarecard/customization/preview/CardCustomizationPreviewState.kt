/*
 * Holds the signature bitmap, which stays null until payload conversion finishes.
 */
package com.squareup.balance.squarecard.customization.preview

import android.graphics.Bitmap

data class CardCustomizationPreviewState(
  val signatureBitmap: Bitmap? = null
)
