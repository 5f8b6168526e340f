package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState

/**
 * Maps the next-page state to a trailing row: a loading row while fetching or when more pages
 * exist, a retry row after a failure, otherwise null for no extra row.
 */
private fun UtteranceListRendering.toExtraItem(): UtteranceRowData? {
  return when (this.displayData.nextUtterancesPageState) {
    is NextUtterancesPageState.FetchingNextPage, is NextUtterancesPageState.HasNextPage -> {
      UtteranceRowData.ExtraItemRow.LoadingMoreUtterancesRow(onNextPageRequested = onNextPageRequested)
    }

    is NextUtterancesPageState.HasFailedToFetchNextPage -> {
      UtteranceRowData.ExtraItemRow.FailedToLoadMoreUtterancesRow(
        onFailedNextPageRerequested = onFailedNextPageRerequested
      )
    }

    else -> {
      null
    }
  }
}
