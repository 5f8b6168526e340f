package com.squareup.messages.ui.conversation.view

import android.content.Context
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow.LoadingMoreUtterancesRow
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.util.inflate

/**
 * Inflates the loading row; binding it requests the next page of utterances.
 */
internal val loadingMoreRowSpec: Creator<Any, LoadingMoreUtterancesRow, LinearLayout>.(Context) -> Unit =
  { context: Context ->
    view = context.inflate(R.layout.utterance_row_loading_more) as LinearLayout
    bind(LoadingMoreUtterancesBinder())
  }
