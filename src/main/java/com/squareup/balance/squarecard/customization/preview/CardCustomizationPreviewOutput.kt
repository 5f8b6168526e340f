/*
 * Results a card preview can report: confirm the preview, or go back from it.
 */
package com.squareup.balance.squarecard.customization.preview

sealed class CardCustomizationPreviewOutput {
  object ConfirmPreview : CardCustomizationPreviewOutput()
  object BackFromPreview : CardCustomizationPreviewOutput()
}
