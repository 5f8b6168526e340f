/*
 * Serves a fixed empty carousel for every placement: each read or refresh emits one value and
 * completes, while markRead and remove do nothing, so no network or storage is touched. The
 * placementId and pollFrequency arguments are ignored, and the Mortar scope hooks hold no state.
 */
package com.squareup.commsplatform.modal

import com.squareup.commsplatform.modal.CommsPlatformModalContentRepository.Result
import com.squareup.protos.messageservice.service.MessageUnit
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import org.threeten.bp.Duration

class NoopCommsPlatformModalContentRepository @Inject constructor(
  private val emptyCarouselFactory: EmptyCarouselFactory
) : CommsPlatformModalContentRepository, Scoped {

  override fun refreshContent(placementId: String): Single<Result> {
    return Single.just(Result.Refreshed(emptyCarouselFactory.emptyCarousel()))
  }

  /**
   * Emits a single DidNotRefresh and completes rather than polling at pollFrequency, so
   * subscribers see exactly one value.
   */
  override fun periodicallyRefreshContent(
    placementId: String,
    pollFrequency: Duration
  ): Observable<Result> {
    return Observable.just(Result.DidNotRefresh(emptyCarouselFactory.emptyCarousel()))
  }

  override fun content(placementId: String): Observable<ModalCarousel> {
    return Observable.just(emptyCarouselFactory.emptyCarousel())
  }

  override fun markRead(
    placementId: String,
    messageUnits: List<MessageUnit>
  ) {
  }

  override fun remove(
    placementId: String,
    messageUnitTokens: Set<String>
  ) {
  }

  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
}
