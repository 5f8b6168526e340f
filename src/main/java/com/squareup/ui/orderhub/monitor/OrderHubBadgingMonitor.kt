/*
 * Keeps the order hub's new-order badge in step with the count of unknown orders, on the applet
 * and in the status bar. On entering its Mortar scope it subscribes to the repository's
 * unknown-order stream, gated by the rollout feature flag and paired with the selected applet.
 * Each successful result then sets the badge through updateNewOrdersBadge.
 */
package com.squareup.ui.orderhub.monitor

import com.squareup.applet.AppletSelection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.util.rx2.gateBy
import com.squareup.util.rx2.withLatestFrom
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
class OrderHubBadgingMonitor @Inject constructor(
  private val orderRepository: OrderRepository,
  private val statusBarEventManager: StatusBarEventManager,
  private val orderHubApplet: OrderHubApplet,
  private val appletSelection: AppletSelection,
  private val features: Features
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // Each element pairs a repository result with the latest selected applet, which the lambda
    // destructures as (resultState, applet).
    orderRepository.unknownOrders()
        .gateBy(features.enabled(ORDERHUB_APPLET_ROLLOUT))
        .withLatestFrom(appletSelection.selectedApplet())
        .subscribeWith(scope) { (resultState, applet) ->
          if (resultState is ResultState.Success) {
            // No badge while the order hub applet itself is selected.
            if (applet is OrderHubApplet) {
              clearNewOrdersBadge()
            } else {
              // For example, three unknown orders while another applet is shown set both badges to
              // 3.
              updateNewOrdersBadge(resultState.response.size)
            }
          }
        }
  }

  override fun onExitScope() {}

  private fun clearNewOrdersBadge() {
    updateNewOrdersBadge(0)
  }

  /**
   * Both targets always receive the same count, so the applet badge and the status-bar badge
   * cannot drift apart.
   */
  private fun updateNewOrdersBadge(count: Int) {
    orderHubApplet.setBadgeCount(count)
    statusBarEventManager.onBadgesChanged("ORDER_HUB", count)
  }
}
