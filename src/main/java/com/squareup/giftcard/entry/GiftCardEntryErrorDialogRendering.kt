package com.squareup.giftcard.entry

import android.app.Dialog
import android.content.Context
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerDialogRendering

/**
 * A swipe or scan that gave no gift card: [title] and [description]; [onDismissed] on OK or back.
 */
data class GiftCardEntryErrorDialogRendering(
  val title: TextModel<CharSequence>,
  val description: TextModel<CharSequence>,
  val onDismissed: () -> Unit
) : LayerDialogRendering<GiftCardEntryErrorDialogRendering> {
  override val dialogForScreen: (GiftCardEntryErrorDialogRendering, Context) -> Dialog =
    GiftCardEntryErrorDialogForScreen
}
