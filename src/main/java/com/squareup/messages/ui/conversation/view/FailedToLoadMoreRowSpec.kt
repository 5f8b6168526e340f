package com.squareup.messages.ui.conversation.view

import android.content.Context
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow.FailedToLoadMoreUtterancesRow
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.util.inflate

/**
 * Inflates the failed-to-load row; clicking it retries loading.
 */
internal val failedToLoadMoreRowSpec: Creator<Any, FailedToLoadMoreUtterancesRow, LinearLayout>.(Context) -> Unit =
  { context: Context ->
    view = context.inflate(R.layout.utterance_row_failed_to_load_more) as LinearLayout
    bind(FailedToLoadMoreBinder(this))
  }
