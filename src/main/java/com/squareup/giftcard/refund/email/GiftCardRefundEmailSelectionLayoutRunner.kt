/*
 * Binds an email-selection rendering to the layout's edit row: each rendering pushes its editable
 * text into the row and sets the row's error state.
 */
package com.squareup.giftcard.refund.email

import android.view.View
import com.squareup.giftcard.refund.email.GiftCardRefundEmailSelectionRendering.GiftCardRefundEmail.InvalidEmail
import com.squareup.giftcard.refund.internal.R
import com.squareup.noho.NohoEditRow
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the email field of an e-gift card refund, marked while its text is no address. */
internal class GiftCardRefundEmailSelectionLayoutRunner(
  view: View
) : LayoutRunner<GiftCardRefundEmailSelectionRendering> {
  private val emailRow: NohoEditRow = view.findViewById(R.id.giftcard_refund_email_edit_row)

  override fun showRendering(
    rendering: GiftCardRefundEmailSelectionRendering,
    viewEnvironment: ViewEnvironment
  ) {
    emailRow.setWorkflowText(rendering.emailText)
    // Only InvalidEmail marks the row; NoEmail leaves it unmarked, so an empty field is not shown
    // as an error.
    emailRow.isError = rendering.giftCardRefundEmail == InvalidEmail
  }
}
