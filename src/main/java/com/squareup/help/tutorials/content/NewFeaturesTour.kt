/*
 * Adds a Help applet entry that opens a new-features carousel. shouldDisplayObservable subscribes
 * to the refresher's periodic stream. It stores each emitted carousel in modalCarousel and shows
 * the entry only while that carousel has slides. onClick reads the stored carousel and, when it is
 * the non-empty kind, sets Flow to a bootstrap screen that displays it under placementId. A tap
 * before the stream has emitted finds the empty default and does nothing.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.commsplatform.modal.spos.SposCommsPlatformModalDisplayProps
import com.squareup.commsplatform.modal.spos.SposCommsPlatformModalDisplayWorkflowRunner
import com.squareup.commsplatform.modal.spos.SposModalCarousel
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.newfeaturestour.spos.SposNewFeaturesTourRefresher
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.HelpAppletScope
import com.squareup.util.Res
import dagger.Lazy
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject

class NewFeaturesTour @Inject constructor(
  res: Res,
  lazyFlow: Lazy<Flow>,
  private val sposNewFeaturesTourRefresher: SposNewFeaturesTourRefresher
) : HelpAppletContent(
  R.string.new_features_tour,
  res.getString(R.string.new_features_tour_subtext),
  tapName = RegisterTapName.SUPPORT_NEW_FEATURES_TOUR
) {
  /**
   * Resolved from the Lazy on first access, so Flow is not obtained at construction.
   */
  private val flow: Flow by lazyFlow

  /**
   * Passed unchanged into the carousel display props on every click.
   */
  private val placementId = "7855d8a6-0a8e-49c5-ab93-eb731632cb29"

  /**
   * Shared state written by the stream and read by onClick, starting as the empty carousel.
   */
  private var modalCarousel: SposModalCarousel = SposModalCarousel.EmptySposModalCarousel

  override fun shouldDisplayObservable(): Observable<Boolean> {
    return sposNewFeaturesTourRefresher
        .ensurePeriodicRefresh()
        .doOnNext {
          modalCarousel = it
        }
        .map { it.slides.isNotEmpty() }
  }

  override fun onClick() {
    // A mutable property cannot be smart-cast, which is why the cast is repeated below after this
    // type check.
    if (modalCarousel != SposModalCarousel.EmptySposModalCarousel &&
        modalCarousel is SposModalCarousel.NonEmptySposModalCarousel) {
      flow.set(
          SposCommsPlatformModalDisplayWorkflowRunner.BootstrapScreen(
              HelpAppletScope.INSTANCE,
              SposCommsPlatformModalDisplayProps.ShowCarouselProps(
                  placementId,
                  modalCarousel as SposModalCarousel.NonEmptySposModalCarousel
              )
          )
      )
    }
  }
}
