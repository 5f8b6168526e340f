/*
 * Parcelable paging state for utterances: either no further page, or a page cursor that is ready,
 * being fetched, or whose fetch failed.
 */
package com.squareup.messages.ui.conversation.state

import android.os.Parcelable
import com.squareup.messages.model.UtteranceClientCursor
import kotlinx.parcelize.Parcelize

/**
 * Only NoNextPage has a null cursor; the other three subclasses override it with a non-null one.
 */
sealed class NextUtterancesPageState(open val cursor: UtteranceClientCursor?) : Parcelable {
  @Parcelize
  object NoNextPage : NextUtterancesPageState(null)

  @Parcelize
  data class HasNextPage(override val cursor: UtteranceClientCursor) : NextUtterancesPageState(
      cursor)

  @Parcelize
  data class HasFailedToFetchNextPage(override val cursor: UtteranceClientCursor) :
      NextUtterancesPageState(
          cursor)

  @Parcelize
  data class FetchingNextPage(override val cursor: UtteranceClientCursor) :
      NextUtterancesPageState(
          cursor)
}
