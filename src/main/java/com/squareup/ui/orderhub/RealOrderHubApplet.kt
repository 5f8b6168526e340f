/*
 * Declares the order hub applet for one activity scope. Its name, home screen and permission are
 * fixed values, and a feature flag sets its visibility. Its badge follows a relay that other code
 * sets through setBadgeCount and resetBadgeCount.
 */
package com.squareup.ui.orderhub

import android.content.res.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.applet.Applet
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import flow.History
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The order hub applet: opens on [OrderHubBootstrapScreen] and shows the count of new orders that
 * the badging monitor sets.
 */
@SingleIn(ActivityScope::class)
class RealOrderHubApplet @Inject constructor(
  container: Lazy<PosContainer>,
  private val features: Features
) : OrderHubApplet(container) {
  /**
   * Starts at 0 and, as a BehaviorRelay, hands its latest count to each new badge subscriber.
   */
  private val badgeCount = BehaviorRelay.createDefault(0)

  override fun getAnalyticsName(): String = "order_hub"

  override fun getText(resources: Resources): String = resources.getString(R.string.orderhub_applet_name)

  /**
   * The current history is not consulted: the home is always a bootstrap screen with no filter and
   * no order.
   */
  override fun getHomeScreens(current: History?): List<ContainerTreeKey> =
    listOf(OrderHubBootstrapScreen(filter = null, orderId = null))

  override fun getPermissions(): Set<Permission> = setOf(Permission.MANAGE_ORDERS)

  override fun getIntentScreenExtra(): String = INTENT_SCREEN_EXTRA

  override fun visibility(): Observable<Boolean> = features.enabled(Features.Feature.ORDERHUB_APPLET_ROLLOUT)

  /**
   * Repeated counts are dropped before they become badges, so counts 3, 3, 5 give two badges.
   */
  override fun badge(): Observable<Applet.Badge> = badgeCount.distinctUntilChanged().toBadge()

  override fun resetBadgeCount() {
    badgeCount.accept(0)
  }

  override fun setBadgeCount(newCount: Int) {
    badgeCount.accept(newCount)
  }
}
