package com.squareup.giftcard.refund.email

import com.squareup.giftcard.refund.internal.R
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

/** The email field of an e-gift card refund, and what its text amounts to. */
data class GiftCardRefundEmailSelectionRendering(
  val emailText: WorkflowEditableText,
  val giftCardRefundEmail: GiftCardRefundEmail
) : LayerViewRendering<GiftCardRefundEmailSelectionRendering> {

  /** The typed email: none yet, not an address, or a [ValidEmail]. */
  sealed class GiftCardRefundEmail {
    object NoEmail : GiftCardRefundEmail()
    object InvalidEmail : GiftCardRefundEmail()
    data class ValidEmail(val email: String) : GiftCardRefundEmail()
  }

  override val viewFactory: ViewFactory<GiftCardRefundEmailSelectionRendering> = LayoutRunner.bind(
    R.layout.giftcard_refund_email_selection,
    ::GiftCardRefundEmailSelectionLayoutRunner
  )
}
