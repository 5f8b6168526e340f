/*
 * Creates the view for a merchant contextual-card row from the merchant card layout. It finds the
 * card container, timestamp, status and status-action views once and registers a
 * ContextualCardMerchantRowBinder that holds them for each later bind.
 */
package com.squareup.messages.ui.conversation.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

internal object ContextualCardMerchantRowCreator : Function2<StandardRowSpec.Creator<UtteranceRowData,
  UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow, ConstraintLayout>,
  @JvmSuppressWildcards Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<UtteranceRowData,
      UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow, ConstraintLayout>,
    context: Context
  ) {
    // The lookups below search this view, so it must be set first; a root that is not a
    // ConstraintLayout makes the cast throw.
    creator.view = Views.inflate(context, R.layout.utterance_row_merchant_card_view)
        as ConstraintLayout

    val container: UtteranceCardView =
      creator.view.findViewById(R.id.merchant_utterance_container)
    val timestamp: NohoLabel = creator.view.findViewById(R.id.utterance_timestamp)
    val status: NohoLabel = creator.view.findViewById(R.id.merchant_utterance_status)
    val statusAction: NohoLabel = creator.view.findViewById(R.id.merchant_utterance_status_action)

    // Argument order matters here: the binder takes the timestamp before the container.
    creator.bind(ContextualCardMerchantRowBinder(timestamp, container, status, statusAction))
  }
}
