package com.squareup.balance.squarecard.disputes.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The disputes in progress and the resolved ones, each loaded on its own, in pages. */
@Parcelize
data class SquareCardDisputesListState(
  val inProgressDisputes: ListCache = ListCache.Fetching,
  val resolvedDisputes: ListCache = ListCache.Fetching
) : Parcelable {

  /** Where one list stands: the rows loaded so far and the token of the next page. */
  sealed class ListCache : Parcelable {
    /** The first page is being fetched. */
    @Parcelize
    object Fetching : ListCache()

    /** The page of [batchToken] is being fetched after [disputes]. */
    @Parcelize
    data class FetchingMore(
      val disputes: List<UiTransactionDispute>,
      val batchToken: String
    ) : ListCache()

    /** [disputes] are shown; [nextBatchToken] is null when there are no more. */
    @Parcelize
    data class Showing(
      val disputes: List<UiTransactionDispute>,
      val nextBatchToken: String?
    ) : ListCache()

    /** The first page could not be fetched. */
    @Parcelize
    object ErredFetching : ListCache()

    /** The page of [batchToken] could not be fetched; [disputes] stay shown. */
    @Parcelize
    data class ErredFetchingMore(
      val disputes: List<UiTransactionDispute>,
      val batchToken: String
    ) : ListCache()
  }
}
