package com.squareup.commsplatform.modal

import com.squareup.protos.messageservice.service.MessageUnit
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Duration

/**
 * Every operation is keyed by placement id, so each placement's content is fetched, cached, marked
 * read and removed on its own.
 */
interface CommsPlatformModalContentRepository {
  /**
   * Fetches content for [placementId] if not already cached or persisted.
   */
  fun refreshContent(placementId: String): Single<Result>

  /**
   * Fetches content for [placementId] periodically at a rate defined by [pollFrequency].
   */
  fun periodicallyRefreshContent(
    placementId: String,
    pollFrequency: Duration
  ): Observable<Result>

  /**
   * Broadcasts the content for [placementId].
   */
  fun content(placementId: String): Observable<ModalCarousel>

  /**
   * Marks [messageUnits] for [placementId] as read.
   */
  fun markRead(
    placementId: String,
    messageUnits: List<MessageUnit>
  )

  /**
   * Removes the message units for [placementId] whose tokens are in [messageUnitTokens].
   */
  fun remove(
    placementId: String,
    messageUnitTokens: Set<String>
  )

  /** Represents the result of refreshing content. */
  sealed class Result {
    // Both outcomes carry a carousel, so callers can render the result without checking whether a
    // fetch actually happened.
    abstract val modalCarousel: ModalCarousel

    /**
     * The content has been refreshed.
     */
    data class Refreshed(override val modalCarousel: ModalCarousel) : Result()

    /**
     * The content didn't need to be refreshed.
     */
    data class DidNotRefresh(override val modalCarousel: ModalCarousel) : Result()
  }
}
