package com.squareup.commsplatform.modal.spos

import com.squareup.protos.messageservice.service.MessageUnit
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Duration

/**
 * Serves modal content for the point of sale from the comms platform.
 */
interface SposCommsPlatformModalContentRepository {
  /**
   * A stream of modal content.
   *
   * See [refreshContent] and [periodicallyRefreshContent].
   *
   * See [Result].
   */
  fun content(placementId: String): Observable<SposModalCarousel>

  /**
   * A single that emits the [Result] of attempting to refresh the content.
   */
  fun refreshContent(placementId: String): Single<Result>

  /**
   * A stream that emits the [Result]s of periodically attempting to refresh the content.
   */
  fun periodicallyRefreshContent(
    placementId: String,
    pollFrequency: Duration
  ): Observable<Result>

  /**
   * Takes a whole list for one placement, so several message units can be marked read in one call.
   */
  fun markRead(
    placementId: String,
    messageUnits: List<MessageUnit>
  )

  /**
   * Both cases carry a carousel, so callers can read modalCarousel without matching on the case;
   * DidNotRefresh still supplies one.
   */
  sealed class Result {
    data class Refreshed(override val modalCarousel: SposModalCarousel) : Result()
    data class DidNotRefresh(override val modalCarousel: SposModalCarousel) : Result()

    abstract val modalCarousel: SposModalCarousel
  }
}
