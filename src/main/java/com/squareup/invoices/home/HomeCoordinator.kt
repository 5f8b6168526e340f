/*
 * Drives the invoices home screen from a stream of HomeScreen values. Each value goes through the
 * glass spinner transform, so a LoadingScreen turns the spinner on, and each CardsScreen refreshes
 * the collapsing header and replaces the recycler's card list. attach must run bindViews before it
 * subscribes, because update writes to the lateinit recycler and header view. A one-shot global
 * layout listener asks for one extra layout after the first layout pass. The nested Factory casts
 * each screen's unwrapped layer rendering to HomeScreen before building a coordinator.
 */
package com.squareup.invoices.home

import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.home.HomeCardData.MetricHomeCardData
import com.squareup.invoices.home.HomeCardData.RatingHomeCardData
import com.squareup.invoices.home.HomeCardData.SetupGuideIntroHomeCardData
import com.squareup.invoices.home.HomeScreen.CardsScreen
import com.squareup.invoices.home.HomeScreen.LoadingScreen
import com.squareup.invoices.home.impl.R
import com.squareup.invoices.home.widgets.MetricCard
import com.squareup.invoices.home.widgets.RatingCard
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.setupguide.widgets.CollapsingHeaderView
import com.squareup.setupguide.widgets.SetupGuideIntroCard
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject

class HomeCoordinator(
  private val screens: Observable<HomeScreen>,
  private val features: Features,
  private val glassSpinner: GlassSpinner
) : Coordinator() {
  /**
   * Assigned only in bindViews, so reading it before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var recycler: Recycler<HomeCardData>
  private lateinit var collapsingHeaderView: CollapsingHeaderView
  /**
   * Non-null only while a listener is registered, which stops addLayoutListener from registering a
   * second one.
   */
  private var layoutListener: HomeLayoutListener? = null

  override fun attach(view: View) {
    super.attach(view)
    // Must come before the subscription, since an emission can reach update right away and touch
    // the views bound here.
    bindViews(view)

    screens.compose(
        glassSpinner.spinnerTransform<HomeScreen> {
          // The spinner state is true only for a LoadingScreen, and the non-debounced variant
          // shows the spinner without delay.
          GlassSpinnerState.Factory.showNonDebouncedSpinner(it is LoadingScreen)
        })
        .subscribe {
          // A LoadingScreen leaves the current header and cards in place, so only the spinner
          // reacts to it.
          when (it) {
            is CardsScreen -> update(it)
            is LoadingScreen -> Unit
          }
        }.disposeOnDetach(view)

    // Shows or hides the spinner from the states produced by spinnerTransform, and is disposed
    // with the view like the screen subscription.
    val loadingSubscription = glassSpinner.showOrHideSpinner(view.context)
    loadingSubscription.disposeOnDetach(view)

    addLayoutListener(view)
  }

  private fun update(screenData: CardsScreen) {
    updateCollapsingHeader(screenData.businessName, screenData.onHeaderActionClicked)
    // Replaces the whole list, and the stable ids from bindViews let the recycler match old rows
    // to new ones.
    recycler.data = screenData.cardsDataSource
  }

  private fun updateCollapsingHeader(
    businessName: String,
    onHeaderActionClicked: () -> Unit
  ) {
    collapsingHeaderView.setHeaderColor(R.color.ipos_home_header_background)
    collapsingHeaderView.setTextColors(
        R.color.ipos_home_header_text,
        R.color.action_bar_text
    )
    collapsingHeaderView.headerTitle = collapsingHeaderView.resources.getString(R.string.header_welcome)
    collapsingHeaderView.headerValue = businessName
    collapsingHeaderView.actionBarText = businessName

    // The action icon and click handler are set only when this feature is on, and each update
    // re-registers onAction with the newest callback.
    if (features.isEnabled(Feature.USE_APP_REFRESH)) {
      collapsingHeaderView.actionButtonIcon =
        collapsingHeaderView.resources.getDrawable(R.drawable.market_plus_button)
      collapsingHeaderView.onAction { onHeaderActionClicked() }
    }
  }

  private fun addLayoutListener(view: View) {
    // Adding a listener to a ViewTreeObserver that is no longer alive throws
    // IllegalStateException, so that case is skipped.
    if (layoutListener == null && view.viewTreeObserver.isAlive) {
      layoutListener = HomeLayoutListener(view).also {
        view.viewTreeObserver.addOnGlobalLayoutListener(it)
      }
    }
  }

  /**
   * Inner class so we have access to the member variables of the parent coordinator class
   */
  private inner class HomeLayoutListener(
    private val view: View
  ) : OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // We only need to be called once
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)

      // Clearing the field lets a later attach register a fresh listener.
      layoutListener = null

      view.requestLayout()
    }
  }

  private fun bindViews(mainView: View) {
    collapsingHeaderView = Views.findById(mainView, R.id.collapsing_header)
    val recyclerView = Views.findById<RecyclerView>(mainView, R.id.cardsRecyclerView)

    recycler = Recycler.adopt(recyclerView) {
      // The title resource is the row id, so two cards with the same titleResId get the same id.
      stableId { it.titleResId.toLong() }

      row<SetupGuideIntroHomeCardData, SetupGuideIntroCard> {
        create {
          view = SetupGuideIntroCard.inflateForList(recycler.view)

          bind { _, data ->
            view.title = view.resources.getText(data.titleResId)
            view.subtitle = view.resources.getText(data.subtitleResId)

            // Each bind installs a new listener that captures the current data, replacing the one
            // from a recycled row.
            view.setOnClickListener(
                object : DebouncedOnClickListener() {
                  override fun doClick(view: View) {
                    data.onCardClicked()
                  }
                })
          }
        }
      }

      row<MetricHomeCardData, MetricCard> {
        create {
          view = MetricCard.inflateWithParent(recycler.view)

          bind { _, data ->
            view.title = view.resources.getText(data.titleResId)
            view.value = data.metric
            // Without a primary button, the link row is hidden and the card click is cleared in
            // the else branch.
            if (data.shouldShowPrimaryButton) {
              view.showLinkRow(true)
              view.linkIcon = view.resources.getDrawable(data.linkIconResId)
              view.linkText = view.resources.getText(data.linkTextResId)
              view.onLinkClicked = { data.onCardPrimaryButtonClicked() }

              view.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  data.onCardClicked()
                }
              })
            } else {
              // Cards without a primary button hide the link row and clear any card click
              // listener left from a previous bind.
              view.showLinkRow(false)
              view.setOnClickListener(null)
            }
          }
        }
      }

      row<RatingHomeCardData, RatingCard> {
        create {
          view = RatingCard.inflateWithParent(recycler.view)

          bind { _, data ->
            view.title = view.resources.getText(data.titleResId)

            view.primaryButton = view.resources.getDrawable(data.primaryButtonResId)
            view.secondaryButton = view.resources.getDrawable(data.secondaryButtonResId)

            // Both lambdas are reassigned on every bind, so a recycled card always calls back into
            // its current data.
            view.onPrimaryButtonClicked = { data.onCardPrimaryButtonClicked() }
            view.onSecondaryButtonClicked = { data.onCardSecondaryButtonClicked() }
          }
        }
      }
    }
  }

  class Factory @Inject constructor(
    private val features: Features,
    private val glassSpinner: GlassSpinner
  ) {
    fun create(
      screens: Observable<out Screen<*, *>>
    ): HomeCoordinator = HomeCoordinator(
        screens = screens.map { it.unwrapLayerRendering as HomeScreen },
        features = features,
        glassSpinner = glassSpinner
    )
  }
}
