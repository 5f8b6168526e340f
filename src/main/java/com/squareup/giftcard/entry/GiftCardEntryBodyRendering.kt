/*
 * Carries the state of the gift card entry field (text, error flag, help message, whether letters
 * are allowed) and inflates the entry layout, binding it through GiftCardEntryLayoutRunner.
 */
package com.squareup.giftcard.entry

import com.squareup.giftcard.entry.impl.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewFactory

data class GiftCardEntryBodyRendering(
  val text: WorkflowEditableText,
  val showError: Boolean,
  val helpMessage: TextModel<CharSequence>,
  val allowAlphanumeric: Boolean,
) : LayerViewRendering<GiftCardEntryBodyRendering> {
  /**
   * allowAlphanumeric only takes effect on the first rendering that a given runner shows; later
   * values are ignored.
   */
  override val viewFactory: ViewFactory<GiftCardEntryBodyRendering> =
    LayoutRunnerViewFactory(
      GiftCardEntryBodyRendering::class,
      R.layout.gift_card_entry_workflow
    ) { view -> GiftCardEntryLayoutRunner(view) }
}
