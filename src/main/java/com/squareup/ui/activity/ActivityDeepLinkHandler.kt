/*
 * Routes external deep links to the Activity applet by host alone; the scheme, path and query are
 * never read.
 */
package com.squareup.ui.activity

import android.net.Uri
import com.squareup.deeplinks.DeepLinkHandler
import com.squareup.deeplinks.DeepLinkResult
import com.squareup.deeplinks.DeepLinkStatus
import javax.inject.Inject

/** Handles deep links to [ActivityApplet]: the host `activity` opens the transaction history. */
class ActivityDeepLinkHandler @Inject constructor(
  private val activityApplet: ActivityApplet
) : DeepLinkHandler {
  /**
   * A null host, as in a URI without an authority, fails the comparison and is reported
   * unrecognized.
   */
  override fun handleExternal(uri: Uri): DeepLinkResult =
    if (uri.host == ACTIVITY) DeepLinkResult(activityApplet) else DeepLinkResult(DeepLinkStatus.UNRECOGNIZED)

  private companion object {
    const val ACTIVITY = "activity"
  }
}
