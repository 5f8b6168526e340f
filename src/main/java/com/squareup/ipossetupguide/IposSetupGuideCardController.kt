/*
 * Setup guide card controller that never shows the intro or order-reader cards: each method emits
 * a single false and completes.
 */
package com.squareup.ipossetupguide

import com.squareup.setupguide.SetupGuideCardController
import io.reactivex.Observable
import javax.inject.Inject

class IposSetupGuideCardController @Inject constructor() : SetupGuideCardController {
  override fun shouldShowIntroCard(): Observable<Boolean> = Observable.just(false)
  override fun shouldShowOrderReaderCard(): Observable<Boolean> = Observable.just(false)
}
