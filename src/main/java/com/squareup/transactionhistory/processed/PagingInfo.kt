package com.squareup.transactionhistory.processed

import com.squareup.datafetch.AbstractLoader

/**
 * Pairs the [AbstractLoader.PagingParams] to load with and the next paging key for each
 * stage of a loading sequence.
 */
internal class PagingInfo private constructor(
  val pagingParams: AbstractLoader.PagingParams,
  val nextPagingKey: String?
) {

  companion object {
    /**
     * Only whether a key is null matters to these stages, not its text.
     */
    private const val NON_NULL_PAGING_KEY = "non_null_paging_key"
    private val NULL_PAGING_KEY: String? = null
    private const val DEFAULT_PAGE_SIZE = AbstractLoader.DEFAULT_PAGE_SIZE

    /**
     * Paging info for a new or restarted loading sequence: loads with a null
     * `currentPagingKey` and reports a non-null next paging key.
     */
    fun forNewOrRestartedLoadingSequence(): PagingInfo {
      // A null current key marks the first page; the non-null next key signals more pages may
      // follow.
      return PagingInfo(AbstractLoader.PagingParams(true, NULL_PAGING_KEY, DEFAULT_PAGE_SIZE), NON_NULL_PAGING_KEY)
    }

    /**
     * Paging info for an active loading sequence: both the `currentPagingKey` and the next
     * paging key are non-null.
     */
    fun forActiveLoadingSequence(): PagingInfo {
      return PagingInfo(AbstractLoader.PagingParams(false, NON_NULL_PAGING_KEY, DEFAULT_PAGE_SIZE), NON_NULL_PAGING_KEY)
    }

    /**
     * A null next key signals there are no more pages to load.
     */
    fun forFinishedLoadingSequence(): PagingInfo {
      return PagingInfo(AbstractLoader.PagingParams(false, NON_NULL_PAGING_KEY, DEFAULT_PAGE_SIZE), NULL_PAGING_KEY)
    }
  }

}
