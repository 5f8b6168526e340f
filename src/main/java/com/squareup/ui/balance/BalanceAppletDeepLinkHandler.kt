/*
 * Resolves deep links with host deposits into a history that pushes the balance applet bootstrap
 * screen, gated by the BIZBANK_BALANCE_APPLET feature flag. The URI path and navigationID query
 * parameter choose the initial BalanceAppletProps, which the history factory hands to the
 * bootstrap screen; that history requires the DEPOSITS_APPLET permission.
 */
package com.squareup.ui.balance

import android.net.Uri
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus.INACCESSIBLE
import com.squareup.deeplinks.DeepLinkStatus.UNRECOGNIZED
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_BALANCE_APPLET
import com.squareup.ui.balance.BalanceAppletProps.None
import com.squareup.ui.balance.BalanceAppletProps.OpenSquareCardSection
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History
import javax.inject.Inject

class BalanceAppletDeepLinkHandler @Inject constructor(
  private val features: Features,
) : DeepLinkHandler {
  override fun handleExternal(uri: Uri): DeepLinkResult {
    // Only the host is matched, so any path under host deposits reaches this branch; with the flag
    // off the link is inaccessible, not unrecognized.
    return when (uri.host) {
      "deposits" -> if (features.isEnabled(BIZBANK_BALANCE_APPLET)) {
        DeepLinkResult(
          BalanceAppletHistoryFactory(buildBalanceAppletProps(uri)),
        )
      } else {
        DeepLinkResult(INACCESSIBLE)
      }
      else -> DeepLinkResult(UNRECOGNIZED)
    }
  }

  private fun buildBalanceAppletProps(uri: Uri): BalanceAppletProps = when {
    isNavigation(uri) && getNavigationParam(uri) == "squareCard" -> OpenSquareCardSection
    else -> None
  }

  private fun isNavigation(uri: Uri) = uri.path == "/navigate"

  private fun getNavigationParam(uri: Uri) = uri.getQueryParameter("navigationID")

  class BalanceAppletHistoryFactory(
    private val initialProps: BalanceAppletProps = None,
  ) : HistoryFactory {

    override fun getPermissions(): Set<Permission> = setOf(Permission.DEPOSITS_APPLET)

    override fun createHistory(
      home: Home,
      currentHistory: History?,
    ): History = home
      .buildUpon(currentHistory)
      .push(BalanceAppletBootstrapScreen(initialProps))
      .build()
  }
}
