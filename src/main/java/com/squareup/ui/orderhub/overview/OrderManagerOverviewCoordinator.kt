/*
 * Drives the order hub overview view from a stream of screens. attach binds the views once; after
 * that, each screen that arrives on the main scheduler refreshes the filters list, the back
 * handling and an upsell stub. The badge presenter takes the action bar in bindViews and drops it
 * in detach. A separate subscription rebuilds the action bar whenever the selected applet changes.
 * Factory holds the injected collaborators, so callers only pass the screen stream.
 */
package com.squareup.ui.orderhub.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletSelection
import com.squareup.coordinators.Coordinator
import com.squareup.marin.widgets.ActionBarView
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.orderhub.applet.R
import com.squareup.thread.Main
import com.squareup.ui.orderhub.badge.OrderHubBadgePresenter
import com.squareup.ui.orderhub.util.config.OrderHubBackButtonConfig
import com.squareup.util.Res
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class OrderManagerOverviewCoordinator(
  private val res: Res,
  private val badgePresenter: OrderHubBadgePresenter,
  private val orderHubBackButtonConfig: OrderHubBackButtonConfig,
  private val actionBarNavigationHelper: ActionBarNavigationHelper,
  private val appletSelection: AppletSelection,
  private val mainScheduler: Scheduler,
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {
  /**
   * These are set in bindViews and read by updateViews, so attach must bind the views before
   * subscribing to screens.
   */
  private lateinit var mainView: View
  private lateinit var actionBar: ActionBarView
  private lateinit var recyclerView: RecyclerView
  private lateinit var recyclerAdapter: OverviewFiltersAdapter
  private lateinit var upsellOverviewStub: WorkflowViewStub

  public override fun attach(view: View) {
    bindViews(view)

    // Each rendering is unwrapped and cast to OrderManagerOverviewScreen; a rendering of any other
    // type makes the cast throw ClassCastException inside the stream.
    screens
        .observeOn(mainScheduler)
        .map { it.unwrapLayerRendering as OrderManagerOverviewScreen }
        .subscribeWith(view) { screen ->
          updateViews(screen)
        }
  }

  /**
   * Drops the action bar taken in bindViews, pairing takeView with dropView across attach and
   * detach.
   */
  override fun detach(view: View) {
    badgePresenter.dropView(actionBar)
  }

  private fun bindViews(view: View) {
    mainView = view
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    upsellOverviewStub = view.findViewById(R.id.orderhub_upsell_overview)

    badgePresenter.takeView(actionBar)

    // Rebuilds the action bar for every selected-applet emission, titled with the order hub applet
    // name.
    appletSelection
        .selectedApplet()
        .observeOn(mainScheduler)
        .subscribeWith(view) { selectedApplet ->
          actionBarNavigationHelper.makeActionBarForAppletActivationScreen(
              actionBar.presenter,
              res.getString(R.string.orderhub_applet_name), selectedApplet
          )
        }

    recyclerAdapter = OverviewFiltersAdapter(res)
    // The edge decoration is added before the adapter is set and the sticky-header decoration
    // after. The adapter is cast to StickyHeaderAdapter for it, so OverviewFiltersAdapter must
    // implement that interface.
    recyclerView = view.findViewById<RecyclerView>(R.id.orderhub_filter_recycler_view).apply {
      addItemDecoration(NohoEdgeDecoration(mainView.resources))

      adapter = recyclerAdapter
      addItemDecoration(
          StickyHeaderDecoration(recyclerAdapter as StickyHeaderAdapter<*>)
      )
    }
  }

  /**
   * Runs for every screen. The back handler and up button are re-registered each time, so they
   * send GoBack to the latest screen's onEvent.
   */
  private fun updateViews(screen: OrderManagerOverviewScreen) {
    recyclerAdapter.setData(screen)

    mainView.setBackHandler {
      screen.onEvent(OrderManagerOverviewScreen.Event.GoBack)
    }
    actionBar.setBackButtonConfig { screen.onEvent(OrderManagerOverviewScreen.Event.GoBack) }
    upsellOverviewStub.update(screen.upsellRendering, ViewEnvironment())
  }

  private fun ActionBarView.setBackButtonConfig(upButtonClickListener: () -> Unit) {
    // When showBackButton is false, the action bar config is left untouched and no up button is
    // added.
    if (orderHubBackButtonConfig.showBackButton) {
      val actionBarPresenter = presenter
      actionBarPresenter.setConfig(
          actionBarPresenter.config.buildUpon()
              .setUpButtonGlyphAndText(orderHubBackButtonConfig.glyph, res.getString(R.string.orderhub_applet_name))
              .showUpButton { upButtonClickListener() }
              .build()
      )
    }
  }

  class Factory @Inject constructor(
    private val res: Res,
    private val badgePresenter: OrderHubBadgePresenter,
    private val orderHubBackButtonConfig: OrderHubBackButtonConfig,
    private val actionBarNavigationHelper: ActionBarNavigationHelper,
    private val appletSelection: AppletSelection,
    @Main private val mainScheduler: Scheduler
  ) {
    fun create(
      screens: Observable<Screen<*, *>>
    ) = OrderManagerOverviewCoordinator(
        res, badgePresenter, orderHubBackButtonConfig, actionBarNavigationHelper, appletSelection, mainScheduler,
        screens
    )
  }
}
