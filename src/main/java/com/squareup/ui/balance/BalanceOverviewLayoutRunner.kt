/*
 * Binds the balance overview layout to each BalanceOverviewScreen rendering. Every call to
 * showRendering sets the back handler, rebuilds the action bar, rewires pull-to-refresh, and
 * passes each child rendering to its own view stub. Views are looked up once, when the runner is
 * built. The companion object registers the balance_overview_view layout under the screen's legacy
 * key, and a LayoutRunnerCoordinator over the screens stream builds one runner per inflated view.
 */
package com.squareup.ui.balance

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.balance.applet.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable

class BalanceOverviewLayoutRunner(private val view: View) : LayoutRunner<BalanceOverviewScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val swipeRefresh: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
  private val balanceHeaderStub: WorkflowViewStub = view.findViewById(R.id.balance_header_stub)
  /**
   * findViewById returns null when the inflated layout lacks this id. The safe calls in
   * showRendering then skip the matching child rendering, with no error.
   */
  private val balanceSquareCardUpsellStub: WorkflowViewStub? =
      view.findViewById(R.id.balance_square_card_upsell_stub)
  private val balanceRecentActivityStub: WorkflowViewStub? =
      view.findViewById(R.id.balance_recent_activity_stub)
  private val balanceSectionStub: WorkflowViewStub =
      view.findViewById(R.id.balance_sections_stub)
  private val accountAndRoutingSectionStub: WorkflowViewStub? =
      view.findViewById(R.id.balance_account_and_routing_stub)

  override fun showRendering(
    rendering: BalanceOverviewScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The back handler is replaced on every rendering, so back always runs the newest onBack
    // callback.
    view.setBackHandler(rendering.onBack)
    configureActionBar(rendering)
    configureSwipeRefresh(rendering)
    balanceHeaderStub.update(rendering.balanceHeaderScreen, viewEnvironment)
    balanceSquareCardUpsellStub?.update(rendering.balanceSquareCardUpsellScreen, viewEnvironment)
    balanceRecentActivityStub?.update(rendering.balanceRecentActivityScreen, viewEnvironment)
    balanceSectionStub.update(rendering.balanceSectionScreen, viewEnvironment)
    accountAndRoutingSectionStub?.update(rendering.accountAndRoutingSectionRendering, viewEnvironment)
  }

  private fun configureSwipeRefresh(rendering: BalanceOverviewScreen) {
    // The listener is replaced on every rendering, so a pull runs the current rendering's callback
    // and not a stale one.
    swipeRefresh.setOnRefreshListener {
      rendering.onSwipeRefresh()
      // The spinner is cleared right after the callback is notified. It does not wait for any
      // reload to finish.
      swipeRefresh.isRefreshing = false
    }
  }

  private fun configureActionBar(rendering: BalanceOverviewScreen) {
    // The builder starts from the current config, so settings not touched here are kept. The title
    // is set on every rendering.
    val config = actionBar.config.buildUpon()
        .setTitle(ResourceString(com.squareup.balance.applet.R.string.titlecase_balance_applet_name))

    if (rendering.hasDrawerButton) {
      // The badge is shown or hidden on every rendering, so a badge from an earlier rendering does
      // not stay after badge becomes null.
      config.setUpButton(UpIcon.BURGER) { rendering.onUpButtonClicked() }
          .run { if (rendering.badge == null) hideLeftBadge() else setLeftBadge(rendering.badge) }
    } else {
      config.hideUpButton()
    }

    // The new config is applied once, after all builder changes are made.
    actionBar.config = config.build()
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      BalanceOverviewScreen::class.asLegacyScreenKey(),
      R.layout.balance_overview_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::BalanceOverviewLayoutRunner, viewEnvironment)
      }
  )
}
