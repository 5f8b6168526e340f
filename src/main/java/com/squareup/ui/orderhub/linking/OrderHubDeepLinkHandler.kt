/*
 * Turns external orders deep links into a navigation history that opens the order hub, optionally
 * at one order. The host decides whether the link is recognized, the rollout flag decides whether
 * it is accessible, and the first path segment becomes the order id given to
 * OrderHubBootstrapScreen.
 */
package com.squareup.ui.orderhub.linking

import android.net.Uri
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import com.squareup.ui.orderhub.OrderHubBootstrapScreen
import flow.History
import javax.inject.Inject

class OrderHubDeepLinkHandler @Inject constructor(
  private val features: Features,
) : DeepLinkHandler {
  override fun handleExternal(uri: Uri): DeepLinkResult {
    return when {
      uri.host != "orders" -> {
        DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
      }
      // This check runs only after the host matches, so unrelated links stay UNRECOGNIZED even
      // when the flag is off.
      !features.isEnabled(Features.Feature.ORDERHUB_APPLET_ROLLOUT) -> {
        DeepLinkResult(DeepLinkStatus.INACCESSIBLE)
      }
      else -> {
        DeepLinkResult(OrderHubHistoryFactory(orderId = uri.pathSegments.firstOrNull()))
      }
    }
  }

  private class OrderHubHistoryFactory(private val orderId: String?) : HistoryFactory {
    /**
     * Navigating through this history requires MANAGE_ORDERS.
     */
    override fun getPermissions(): Set<Permission> = setOf(Permission.MANAGE_ORDERS)
    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History = home.buildUpon(currentHistory)
      .push(OrderHubBootstrapScreen(null, orderId))
      .build()
  }
}
