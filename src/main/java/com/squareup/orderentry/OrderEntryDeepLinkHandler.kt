/*
 * Resolves external links whose host is "checkout" or "checkout-v2" into a history factory. The
 * path must be empty or "/viewCheckoutAppletTab". With app refresh enabled, the tab path opens the
 * checkout applet bootstrap screen on the requested tab. Every other accepted link falls back to
 * the legacy order entry gateway in last-selected mode.
 */
package com.squareup.orderentry

import android.net.Uri
import com.squareup.checkout.v2.data.pages.model.CoercedTab
import com.squareup.checkout.v2.home.CheckoutAppletProps
import com.squareup.checkoutapplet.CheckoutAppletBootstrapScreen
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import com.squareup.util.Strings
import flow.History
import javax.inject.Inject

/**
 * Handles transitions to Register.
 */
class OrderEntryDeepLinkHandler @Inject constructor(
  private val rootContainerConfiguration: RootContainerConfiguration,
  private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway
) : DeepLinkHandler {
  override fun handleExternal(uri: Uri): DeepLinkResult {
    if (!(isValidCheckoutHost(uri) && isValidCheckoutPath(uri))) {
      return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
    }

    // With app refresh disabled, a tab path is still accepted, but its tab query is ignored and
    // the legacy route is used.
    if (rootContainerConfiguration.isAppRefreshEnabled && isViewTabPath(uri)) {
      val tab = try {
        getTab(uri)
      } catch (e: IllegalStateException) {
        return DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)
      }
      return DeepLinkResult(CheckoutAppletHistoryFactory(tab))
    }

    return DeepLinkResult(
      orderEntryAppletGateway.historyFactoryForMode(LegacyOrderEntryMode.LAST_SELECTED)
    )
  }

  /**
   * Builds a home history upon the current one and pushes the bootstrap screen on top. A null tab
   * is passed through unchanged to the props.
   */
  class CheckoutAppletHistoryFactory(private val coercedTab: CoercedTab? = null) : HistoryFactory {
    override fun createHistory(
      home: Home,
      currentHistory: History?
    ): History =
      home
        .buildUpon(currentHistory)
        .push(CheckoutAppletBootstrapScreen(CheckoutAppletProps(coercedTab = coercedTab)))
        .build()
  }

  /** Returns true if the [uri] host matches one for Register. */
  private fun isValidCheckoutHost(uri: Uri) = uri.host == "checkout" || uri.host == "checkout-v2"

  private fun isValidCheckoutPath(uri: Uri): Boolean {
    // Paths to Register must either be "/viewCheckoutAppletTab" or be completely empty.
    return isViewTabPath(uri) || Strings.isEmpty(uri.path)
  }

  private fun isViewTabPath(uri: Uri) = uri.path == "/viewCheckoutAppletTab"

  private fun getTab(uri: Uri): CoercedTab {
    val tab = uri.getQueryParameter("tab")?.lowercase()

    return when (tab) {
      "keypad" -> CoercedTab.KeypadTab
      "librarylist" -> CoercedTab.LibraryTab
      "favorites" -> CoercedTab.FirstFavoritesTab
      "custom" -> CoercedTab.CustomTab
      else -> error("Unrecognized checkout tab deeplink: $tab")
    }
  }
}
