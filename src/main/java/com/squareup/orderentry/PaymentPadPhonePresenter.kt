/*
 * Drives the tab strip of the phone payment pad. onLoad ties three inputs to the view: search
 * state, screen size and the order entry v2 flag choose slim or full tabs; the current page picks
 * the selected tab and its offset; and a pager scroll listener moves the offset during a drag.
 * Both Rx subscriptions end when the view detaches. Tab clicks only ask the pager presenter to
 * animate to its page, and the page stream then updates the tabs.
 */
package com.squareup.orderentry

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey
import com.squareup.orderentry.pages.LegacyOrderEntryPages
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_ORDER_ENTRY_SCREEN_V2_ANDROID
import com.squareup.tutorialv2.TutorialCore
import com.squareup.util.Device
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.disposeOnDetach
import javax.inject.Inject
import mortar.ViewPresenter

@OrderEntryScreen.PhoneScope
internal class PaymentPadPhonePresenter @Inject constructor(
  private val pagerPresenter: OrderEntryViewPagerPresenter,
  private val orderEntryPages: LegacyOrderEntryPages,
  private val orderEntryScreenState: LegacyOrderEntryScreenState,
  private val device: Device,
  private val tutorialCore: TutorialCore,
  private val orderEntryScreenConfigurator: OrderEntryScreenConfigurator,
  private val features: Features
) : ViewPresenter<PaymentPadPhoneView>() {

  val screenConfiguration: OrderEntryScreenConfigurator.OrderEntryScreenConfiguration
    get() = orderEntryScreenConfigurator.configuration

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)

    // Switch between full and slim tabs.
    view.disposeOnDetach {
      // combineLatest waits until each of the three sources has emitted once. After that, a change
      // in any one of them recomputes the tab format from the latest values of all three.
      Observables.combineLatest(
          orderEntryScreenState.librarySearchIsActive(),
          device.screenSize,
          features.enabled(USE_ORDER_ENTRY_SCREEN_V2_ANDROID)
      ).subscribe { (isSearching, screenSize, isOrderEntryV2) ->
        updateTabsSize(TabConfiguration(isSearching, screenSize.isLandscape, isOrderEntryV2))
      }
    }

    // Update view indicating which tab is selected.
    view.disposeOnDetach {
      orderEntryPages.currentPage().subscribe { key ->
        view.setSelectedTab(key)
        // The offset snaps to 1 on LIBRARY and to 0 on any other page. The scroll listener below
        // fills in the values between them while the user drags.
        view.setTabsOffset(if (key === LegacyOrderEntryPageKey.LIBRARY) 1f else 0f)
      }
    }

    pagerPresenter.setPageScrollListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
        // Follow the drag on the first page.
        if (position == 0 && hasView()) {
          // While the user drags from page 0 toward page 1, positionOffset rises from 0 to 1, so
          // the tab indicator follows the finger. The hasView guard skips updates when no view is
          // attached, because this listener is held by the pager presenter and not by the view.
          view.setTabsOffset(positionOffset)
        }
      }
    })
  }

  fun onLibraryTabClick() {
    pagerPresenter.animateToLibrary()
  }

  fun onKeypadTabClicked() {
    pagerPresenter.animateToKeypad()
  }

  private fun updateTabsSize(configuration: TabConfiguration) {
    when (configuration.tabFormat) {
      TabFormat.SLIM -> view.showSlimTabs()
      TabFormat.FULL -> view.showFullTabs()
      else -> Unit
    }
  }

  // Decides between full and slim tabs from the search state, the layout and the order entry v2 flag.
  private data class TabConfiguration(
    private val isSearching: Boolean,
    private val layoutRequiresSlimTabs: Boolean,
    private val isOrderEntryV2: Boolean
  ) {
    /**
     * Tabs are FULL only in portrait and when no search is active, unless v2 is on. Searching in
     * portrait without v2 gives SLIM, searching in portrait with v2 gives FULL, and landscape
     * gives SLIM in every case.
     */
    val tabFormat: TabFormat
      get() = if (!(isSearching && !isOrderEntryV2) && !layoutRequiresSlimTabs) TabFormat.FULL else TabFormat.SLIM
  }

  private enum class TabFormat {
    SLIM, FULL
  }
}
