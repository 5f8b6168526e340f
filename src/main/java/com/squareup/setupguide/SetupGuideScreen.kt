/*
 * Renders the setup guide as a workflow screen: the data class holds display data plus an event
 * callback, and its view factory binds that data onto an inflated layout each time a rendering
 * arrives. Each bind rebuilds the content rows, picks the spinner, list or error view from the
 * loading state, configures the collapsing header and optional cards, and turns taps into Event
 * values sent to the callback. The header overlap is then recomputed from which cards show, and a
 * one-shot global layout listener asks for one more layout pass.
 */
package com.squareup.setupguide

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.setupguide.impl.R
import com.squareup.setupguide.impl.databinding.SetupGuideLayoutBinding
import com.squareup.setupguide.widgets.CollapsingHeaderView
import com.squareup.setupguide.widgets.SetupGuideRow
import com.squareup.util.Views
import com.squareup.workflow.pos.DisplayDataRenderingBase
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.NamedSpot
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.setupguide.R as publicR

@ViewLayerHint(spot = NamedSpot.RIGHT)
data class SetupGuideScreen(
  override val displayData: SetupGuideDisplayData,
  val eventHandler: (Event) -> Unit
) : DisplayDataRenderingBase<SetupGuideScreen.SetupGuideDisplayData>(), LayerViewRendering<SetupGuideScreen> {
  /**
   * User actions reported through eventHandler.
   */
  sealed class Event {
    /**
     * contentIndex is the row's position in displayData.content; actionName is the row title read
     * from the view when tapped.
     */
    data class ContentTapped(val contentIndex: Int, val actionName: CharSequence) : Event()
    object OrderReaderCardTapped : Event()
    object Retreat : Event()
    object OverflowDismissSetupGuideTapped : Event()
    object SubscriptionUpgradeCardTapped : Event()
  }

  enum class Loading {
    LOADING,
    SUCCESS,
    FAILURE
  }

  /**
   * progress is passed to progressBarHeader.setProgress with animation enabled.
   */
  data class SetupGuideDisplayData(
    val loading: Loading,
    val content: List<ContentScreenData>,
    val progress: Int,
    val name: String,
    val showBusinessIntro: Boolean,
    val showIntroCard: Boolean,
    val showOrderReaderCard: Boolean,
    val showSubUpgradeCard: Boolean,
    val showDismissalMenu: Boolean,
    val actionBarGlyph: GlyphTypeface.Glyph?
  )

  /**
   * The bind lambda runs again for every new rendering on the same binding, so per-render state
   * such as rows must be rebuilt, not appended.
   */
  override val viewFactory: ViewFactory<SetupGuideScreen>
    get() = LayoutRunner.bind(SetupGuideLayoutBinding::inflate) { rendering: SetupGuideScreen, _ ->
      addLayoutListener(root)
      val resources = coordinatorLayout.resources
      coordinatorLayout.apply {
        // Keep the scroll position while the rows are rebuilt.
        val prevScroll = scrollY
        // Clearing first keeps rows from accumulating across renders.
        primaryContentContainer.removeAllViews()
        rendering.displayData.content.forEachIndexed { idx, contentScreenData ->
          primaryContentContainer.addView(
              createRow(primaryContentContainer as LinearLayout,
                  contentScreenData,
                  rendering.displayData.content.size - 1 == idx,
                  { rendering.eventHandler(Event.ContentTapped(idx, it)) }))
        }
        scrollTo(0, prevScroll)

        // All three are hidden first so that only the view matching the loading state ends up visible.
        Views.setGone(primaryContentContainer)
        Views.setGone(error)
        Views.setGone(loadingSpinner)
        when (rendering.displayData.loading) {
          Loading.LOADING -> Views.setVisible(loadingSpinner)
          Loading.SUCCESS -> Views.setVisible(primaryContentContainer)
          Loading.FAILURE -> Views.setVisible(error)
        }
      }

      collapsingAppBarLayout.apply {
        // With the business intro the header shows the welcome title over the business name;
        // without it there is no title and the lets_get_setup text is the value.
        headerTitle =
            if (rendering.displayData.showBusinessIntro) resources.getString(R.string.welcome)
            else null
        headerValue =
            if (rendering.displayData.showBusinessIntro) rendering.displayData.name
            else resources.getString(R.string.lets_get_setup)
        actionBarText = resources.getString(publicR.string.setup_guide)
        actionBarGlyph = rendering.displayData.actionBarGlyph

        if (rendering.displayData.showDismissalMenu) {
          // Holds a single entry, and the click handler ignores which item was chosen, so any
          // click sends OverflowDismissSetupGuideTapped.
          overflowMenuConfiguration = linkedSetOf(
              this.resources.getString(R.string.setup_guide_dismissal_dismiss_setup_guide))
          onOverflowMenuItemClicked {
            rendering.eventHandler(Event.OverflowDismissSetupGuideTapped)
          }
        }
        onClose {
          rendering.eventHandler(Event.Retreat)
        }

        setTextColors(R.color.setup_guide_header_text_color)
      }

      /**
       * Card visibility follows the flags directly and feeds the overlap choice below.
       */
      Views.setVisibleOrGone(setupIntroCard, rendering.displayData.showIntroCard)
      Views.setVisibleOrGone(setupOrderReaderCard, rendering.displayData.showOrderReaderCard)
      Views.setVisibleOrGone(setupSubscriptionUpgradeCard, rendering.displayData.showSubUpgradeCard)

      coordinatorLayout.apply {
        // Click listeners are attached only to shown cards; the debounced listener filters rapid
        // repeat taps.
        if (rendering.displayData.showOrderReaderCard) {
          setupOrderReaderCard.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(v: View) {
              rendering.eventHandler(Event.OrderReaderCardTapped)
            }
          })
        }
        if (rendering.displayData.showSubUpgradeCard) {
          setupSubscriptionUpgradeCard.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(v: View) {
              rendering.eventHandler(Event.SubscriptionUpgradeCardTapped)
            }
          })
        }

        // Runs after card visibility is set, since the overlap depends on the same flags.
        updateHeaderOverlapDistance(collapsingAppBarLayout, nestedScroll, rendering, resources)

        progressBarHeader.setProgress(rendering.displayData.progress, true)
      }
    }

  private fun updateHeaderOverlapDistance(
    appBarLayout: CollapsingHeaderView,
    nestedScrollView: NestedScrollView,
    rendering: SetupGuideScreen,
    resources: Resources
  ) {
    // Only the intro and order reader cards select the larger overlay; the subscription upgrade
    // card does not affect the choice.
    val overlayDimension = if (rendering.displayData.showIntroCard ||
        rendering.displayData.showOrderReaderCard)
      publicR.dimen.overlay_on_collapsing_header
    else
      publicR.dimen.overlay_when_no_cards_present

    appBarLayout.apply {
      // The same dimension resource drives both the header margins and the scroll overlap, keeping
      // them in step.
      setHeaderMarginsAndOverlay(overlayDimension)
    }

    with(nestedScrollView.layoutParams as CoordinatorLayout.LayoutParams) {
      // Ignore the warning -- getBehavior returns something of type Behavior<V>, which is
      // ambiguous, but setOverlayTop expects something of type AppBarLayout.ScrollingViewBehavior.
      val scrollingBehavior = behavior as AppBarLayout.ScrollingViewBehavior

      scrollingBehavior.overlayTop = resources.getDimensionPixelSize(overlayDimension)
      // Reassigning the params makes the view apply the changed overlap.
      nestedScrollView.layoutParams = this
    }
  }

  private fun createRow(
    parent: LinearLayout,
    contentScreenData: ContentScreenData,
    isLastRow: Boolean,
    onClick: (CharSequence) -> Unit
  ): SetupGuideRow = SetupGuideRow.inflateWithParent(parent, isLastRow).apply {
    // resources here belongs to the row itself, as the apply receiver.
    title = resources.getText(contentScreenData.titleId)
    subtitle = resources.getText(contentScreenData.subtitleId)
    setIcon(contentScreenData.iconId)
    setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // Reads the title from the tapped view, so the event carries the text currently displayed.
        onClick((v as SetupGuideRow).title)
      }
    })
  }

  /**
   * Registers a one-shot [ViewTreeObserver.OnGlobalLayoutListener] on [view] that requests
   * another layout pass once the next global layout happens.
   */
  private fun addLayoutListener(view: View) {
    // Adding a listener to a dead ViewTreeObserver throws IllegalStateException, hence the isAlive
    // check.
    if (this.layoutListener == null && view.viewTreeObserver.isAlive) {
      this.layoutListener = SetupGuideLayoutListener(view).also {
        view.viewTreeObserver.addOnGlobalLayoutListener(it)
      }
    }
  }

  /**
   * Inner so it can clear the enclosing screen's layoutListener field.
   */
  private inner class SetupGuideLayoutListener(private val view: View) :
      ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Removing itself first makes the listener fire once; clearing the field lets a later bind
      // register a fresh one.
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
      layoutListener = null

      view.requestLayout()
    }
  }

  /**
   * Declared outside the primary constructor, so it takes no part in the data class's equals,
   * hashCode or copy.
   */
  private var layoutListener: SetupGuideLayoutListener? = null
}
