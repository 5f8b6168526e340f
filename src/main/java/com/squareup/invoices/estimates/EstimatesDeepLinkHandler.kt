package com.squareup.invoices.estimates

import android.net.Uri
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import javax.inject.Inject

/**
 * Converts an estimate deep link into a calculated back stack for the UI.
 */
class EstimatesDeepLinkHandler @Inject constructor(
  private val estimatesApplet: EstimatesApplet,
  private val estimateToDeepLink: EstimateToDeepLink
) :
    DeepLinkHandler {

  override fun handleExternal(uri: Uri): DeepLinkResult {
    return when (uri.host) {
      ESTIMATE -> handleEstimateLink(uri)
      else -> DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)  // This is not an estimate link, so we don't own it.
    }
  }

  private fun handleEstimateLink(uri: Uri): DeepLinkResult {
    // Throws if the URI has no path.
    val path = uri.path!!
    return when {
      // An empty path or a lone slash opens the applet without a specific estimate.
      path.isEmpty() || path == "/" -> handlePageEstimatesLink()
      else -> handleRegisterRelative(path.substring(1).split("/"))
    }
  }

  /**
   * Segments come from the path minus its leading slash, e.g. "/view/abc" gives ["view", "abc"].
   * Unknown first segments just open the applet.
   */
  private fun handleRegisterRelative(pathSegments: List<String>): DeepLinkResult {
    return when (pathSegments[0]) {
      // estimate/view/{payment_request_token} to estimates detail screen
      VIEW -> {
        // The token must be stored before the history factory is created.
        val token = pathSegments.getOrNull(1) ?: return DeepLinkResult(estimatesApplet)
        estimateToDeepLink.setToken(token)
        DeepLinkResult(estimatesApplet.createHistoryFactoryToEstimateDetail())
      }
      else -> DeepLinkResult(estimatesApplet)
    }
  }

  /**
   * Opens the estimates applet for links without a path.
   */
  private fun handlePageEstimatesLink() = DeepLinkResult(estimatesApplet)

  companion object {
    @Deprecated("") const val ESTIMATE = "estimate"
    // estimate/view/{payment_request_token} deep links to the estimates details screen.
    @Deprecated("") const val VIEW = "view"
  }
}
