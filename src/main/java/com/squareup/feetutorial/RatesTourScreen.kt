/*
 * Defines the modal screen that shows the rate tour below the current screen. It hides the master
 * pane, locks phones to sensor portrait and leaves tablets unlocked. Its Presenter subscribes to
 * RateTours on load and hands the pages to the view while tracking which category is on display.
 * close, help and setCurrentCategory log analytics for that category through logEvents, and close
 * then goes back in Flow. close and help expect the first page list to have arrived, because they
 * read the lateinit currentCategory.
 */
package com.squareup.feetutorial

import android.content.Context
import android.os.Bundle

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.container.LayoutScreen
import com.squareup.container.LocksOrientation
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.ModalBodyScreen
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.SingleIn
import com.squareup.feetutorial.impl.R
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.util.BrowserLauncher
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.Orientation

import flow.Flow

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import mortar.ViewPresenter

/**
 * A screen that presents a series of [RatePage]s.
 */
@Parcelize
@WithComponent(RatesTourScreenComponent::class)
object RatesTourScreen: InMainActivityScope(), LayoutScreen, LocksOrientation, HasSpot, ModalBodyScreen {

  override fun getHideMaster() = true

  override fun screenLayout() = R.layout.rates_tour_view

  override val orientationForPhone = Orientation.SENSOR_PORTRAIT

  override val orientationForTablet = Orientation.UNLOCKED

  override fun getSpot(context: Context): Spot = Spots.BELOW

  @SingleIn(RatesTourScreen::class)
  class Presenter @Inject constructor(
    private val flow: Flow,
    private val analytics: Analytics,
    private val rateTours: RateTours,
    private val tutorialCore: TutorialCore,
    private val browserLauncher: BrowserLauncher
  ): ViewPresenter<RatesTourView>() {

    private lateinit var currentCategory: RateCategory

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)

      tutorialCore.post("Shown RatesTourScreen")

      // With no view attached nothing subscribes; disposeOnDetach ends the subscription when the
      // view detaches.
      view?.apply {
        disposeOnDetach {
          rateTours.pages().subscribe {
            // Only the first emission picks the starting category (the first page, which an empty
            // list cannot supply). Later emissions keep the category the user moved to.
            if (!::currentCategory.isInitialized) {
              currentCategory = it[0].category
              logEvents(currentCategory, RateCategoryLogType.VIEW_EVENT, true)
            }
            setItems(it, currentCategory)
          }
        }
      }
    }

    fun close() {
      tutorialCore.post("Leaving RatesTourScreen")
      logEvents(currentCategory, RateCategoryLogType.CLOSE_EVENT)
      flow.goBack()
    }

    fun help() {
      browserLauncher.launchBrowser(R.string.rate_tour_help_url)
      logEvents(currentCategory, RateCategoryLogType.HELP_EVENT)
    }

    /**
     * currentCategory is assigned before logging because logEvents builds its events from
     * currentCategory, not from the argument.
     */
    fun setCurrentCategory(category: RateCategory) {
      currentCategory = category
      logEvents(category, RateCategoryLogType.VIEW_EVENT)
    }

    fun logEvents(
      category: RateCategory,
      logType: RateCategoryLogType,
      firstPage: Boolean = false
    ) {
      // The category argument only decides reportRateTour; TAP and TAP_PHONE never get the V2
      // events.
      val reportRateTour = category != RateCategory.TAP_PHONE && category != RateCategory.TAP

      when (logType) {
        RateCategoryLogType.VIEW_EVENT -> {
          // For the first page only the V2 view event can be logged: SWIPE logs viewEventV2 alone,
          // and TAP logs nothing.
          if (!firstPage) {
            analytics.logEvent(currentCategory.viewEvent())
          }
          if (reportRateTour) {
            analytics.logEvent(currentCategory.viewEventV2())
          }
        }
        RateCategoryLogType.HELP_EVENT -> {
          // The help tap is logged for every category, and the V2 help event only when
          // reportRateTour is true.
          analytics.logTap(RegisterTapName.HELP_FEE_TUTORIAL)
          if (reportRateTour) {
            analytics.logEvent(currentCategory.helpEventV2())
          }
        }
        RateCategoryLogType.CLOSE_EVENT -> {
          // The close event is logged for every category, and its V2 form only when reportRateTour
          // is true.
          analytics.logEvent(currentCategory.closeEvent())
          if (reportRateTour) {
            analytics.logEvent(currentCategory.closeEventV2())
          }
        }
      }
    }

  }
}
