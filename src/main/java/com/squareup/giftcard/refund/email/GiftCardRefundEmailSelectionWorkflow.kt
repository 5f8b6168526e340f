/*
 * Keeps the typed email as its string state, read back from a UTF-8 snapshot, and classifies it
 * for the parent on each render. Edits from the text field replace the state through an action.
 */
package com.squareup.giftcard.refund.email

import com.squareup.giftcard.refund.email.GiftCardRefundEmailSelectionRendering.GiftCardRefundEmail
import com.squareup.text.Emails
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * The email an e-gift card refund is sent to, as the seller types it; its state is the typed text.
 * It has no output: the parent reads the rendering's [GiftCardRefundEmail].
 */
class GiftCardRefundEmailSelectionWorkflow @Inject constructor() :
  StatefulWorkflow<GiftCardRefundEmailSelectionProps, String, Nothing,
    GiftCardRefundEmailSelectionRendering>() {

  override fun initialState(
    props: GiftCardRefundEmailSelectionProps,
    snapshot: Snapshot?
  ): String = snapshot?.bytes?.utf8() ?: ""

  override fun render(
    renderProps: GiftCardRefundEmailSelectionProps,
    renderState: String,
    context: RenderContext
  ): GiftCardRefundEmailSelectionRendering = when (renderProps.emailCollectionStrategy) {
    SellerInput -> GiftCardRefundEmailSelectionRendering(
      emailText = context.renderEditText1(renderState, EMAIL_KEY) { typed ->
        action { state = typed }
      },
      giftCardRefundEmail = when {
        // Blank text, including text of only whitespace, becomes NoEmail before validation runs,
        // so an untouched field is never reported invalid.
        renderState.isBlank() -> GiftCardRefundEmail.NoEmail
        // The address handed on is trimmed of surrounding whitespace, while the state keeps the
        // text as typed.
        Emails.isValid(renderState) -> GiftCardRefundEmail.ValidEmail(renderState.trim())
        else -> GiftCardRefundEmail.InvalidEmail
      }
    )
  }

  /**
   * Writes the raw text, which initialState reads back; with no snapshot the state starts empty.
   */
  override fun snapshotState(state: String): Snapshot = Snapshot.of(state)

  private companion object {
    const val EMAIL_KEY = "giftCardRefundEmail"
  }
}
