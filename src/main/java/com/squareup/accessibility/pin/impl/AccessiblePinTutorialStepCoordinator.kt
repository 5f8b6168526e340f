/*
 * Drives the swipeable tutorial step: the view pager shows one page per entry of
 * TutorialPageResources.tutorialPages, and CrossFadeViews fades the matching screen images as the
 * user swipes. Page-selection callbacks update currentPage and announce that page's text for
 * accessibility. Scrolling onto the last page pushes true into tutorialDone. Incoming screens are
 * unwrapped to AccessiblePinTutorialStepScreen: its cancel callback gets the current page index,
 * and its tutorialDone callback runs once the relay has fired. attach binds the lateinit views, so
 * selectPage depends on attach having run first.
 */
package com.squareup.accessibility.pin.impl

import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.onClickDebounced
import com.squareup.marin.widgets.MarinPageIndicator
import com.squareup.util.findById
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Pageable pin tutorial with accessibility-specific back button, and graphics.
 */
class AccessiblePinTutorialStepCoordinator(
  private val screens: Observable<out Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {
  private val pagerAdapter = AccessiblePinTutorialPagerAdapter(buyerLocaleOverride.buyerRes)

  private lateinit var cancelButton: ImageView
  private lateinit var pageIndicator: MarinPageIndicator
  private lateinit var viewPager: AccessiblePinTutorialViewPager
  private lateinit var crossFadeViews: CrossFadeViews

  /**
   * Emits only true, and only from onPageScrolled, so the combineLatest below stays silent until
   * the last page is reached.
   */
  private val tutorialDone = PublishRelay.create<Boolean>()
  /**
   * Starts at the first page, so getCurrentPageIndex returns 0 until a page is selected.
   */
  private var currentPage: TutorialPageResources = TutorialPageResources.tutorialPages.first()

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    crossFadeViews.assemble(TutorialPageResources.tutorialPages.map { it.getScreenImageDrawableId() })

    viewPager.adapter = pagerAdapter
    // A limit equal to the page count keeps every page alive, so swiping back does not rebuild
    // pages.
    viewPager.offscreenPageLimit = TutorialPageResources.tutorialPages.size
    // Sync the page indicator with the viewpager.
    pageIndicator.setViewPager(viewPager)
    pageIndicator.setCurrentItem(getCurrentPageIndex())
    pageIndicator.setOnPageChangeListener(
        object : ViewPager.SimpleOnPageChangeListener() {
          override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
          ) {
            // Position is the page on the left of the scroll. For example, with three pages,
            // reaching position 2 signals completion instead of fading, since no image follows the
            // last one.
            if (position >= TutorialPageResources.tutorialPages.size - 1) {
              tutorialDone.accept(true)
              return
            }
            crossFadeViews.fade(position, positionOffset)
          }

          override fun onPageSelected(position: Int) {
            selectPage(position)
          }
        }
    )

    // Wire the cancel button for every incoming screen.
    screens.subscribeWith(view) { screen ->
      cancelButton.onClickDebounced {
        // The cast assumes every screen unwraps to AccessiblePinTutorialStepScreen; any other
        // rendering makes it throw when the button is clicked.
        val stepScreen: AccessiblePinTutorialStepScreen = screen.unwrapLayerRendering as AccessiblePinTutorialStepScreen
        stepScreen.cancel(getCurrentPageIndex())
      }
    }

    // Extract information from AccessiblePinTutorialStepScreen, and react to tutorialDone events
    // accordingly.
    val tutorialScreens: Observable<AccessiblePinTutorialStepScreen> =
      screens.map { wrappedScreen -> wrappedScreen.unwrapLayerRendering as AccessiblePinTutorialStepScreen }
    // The relay's latest value stays true, so each screen that arrives after the last page has
    // been reached also calls tutorialDone.
    Observables.combineLatest(tutorialScreens, tutorialDone).subscribeWith(view) {
      val (screen, isTutorialDone) = it
      cancelButton.onClickDebounced { screen.cancel(getCurrentPageIndex()) }
      if (isTutorialDone)
        screen.tutorialDone()
    }
  }

  private fun selectPage(position: Int) {
    // Indexing assumes position is within tutorialPages.
    currentPage = TutorialPageResources.tutorialPages[position]
    viewPager.requestFocus()
    viewPager.announceForAccessibility(
        TutorialPageResources.textForAccessibility(position, buyerLocaleOverride)
    )
  }

  private fun bindViews(view: View) {
    cancelButton = view.findById(R.id.cancel_button)
    pageIndicator = view.findById(R.id.page_indicator)
    viewPager = view.findById(R.id.view_pager)
    crossFadeViews = view.findById(R.id.paged_tutorial_views)
  }

  @VisibleForTesting
  internal fun getCurrentPageIndex(): Int = TutorialPageResources.tutorialPages.indexOf(currentPage)

  class Factory @Inject constructor(private val buyerLocaleOverride: BuyerLocaleOverride) {

    fun create(screens: Observable<out Screen<*, *>>): AccessiblePinTutorialStepCoordinator {
      return AccessiblePinTutorialStepCoordinator(screens, buyerLocaleOverride)
    }
  }
}
