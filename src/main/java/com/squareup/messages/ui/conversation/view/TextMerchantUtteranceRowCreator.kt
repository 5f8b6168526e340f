/*
 * Builds the view for a merchant text utterance row. It inflates the merchant text layout as the
 * creator's view, finds the timestamp, text, status and status-action labels inside it, and binds
 * a TextMerchantRowBinder built from those labels, so each later bind fills the same views.
 */
package com.squareup.messages.ui.conversation.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceRowData.MerchantUtteranceRow
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

/**
 * Utterance row creator for [UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow].
 */
internal object TextMerchantUtteranceRowCreator :
  (StandardRowSpec.Creator<UtteranceRowData, MerchantUtteranceRow.TextMerchantUtteranceRow, ConstraintLayout>, Context) -> Unit {
  /**
   * Runs once for each view the creator makes. It sets the view before looking anything up, and it
   * binds last so the binder holds the found labels.
   */
  override fun invoke(
    creator: StandardRowSpec.Creator<UtteranceRowData, MerchantUtteranceRow.TextMerchantUtteranceRow, ConstraintLayout>,
    context: Context
  ) {
    // The findViewById calls below read creator.view, so the view must be assigned first. The cast
    // fails if the layout's root is not a ConstraintLayout.
    creator.view = Views.inflate(context, R.layout.utterance_row_merchant_text) as ConstraintLayout
    val header = creator.view.findViewById<NohoLabel>(R.id.utterance_timestamp)
    val textContent = creator.view.findViewById<NohoLabel>(R.id.merchant_utterance_text_content)
    val status = creator.view.findViewById<NohoLabel>(R.id.merchant_utterance_status)
    val statusAction = creator.view.findViewById<NohoLabel>(R.id.merchant_utterance_status_action)
    creator.bind(TextMerchantRowBinder(header, textContent, status, statusAction))
  }
}
