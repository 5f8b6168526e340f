/*
 * Checks that a settings navigate link with no navigationID query parameter is reported as
 * UNRECOGNIZED by a handler built with all six dependencies null.
 */
package com.squareup.ui.settings

import android.net.Uri
import com.squareup.deeplinks.DeepLinkStatus.UNRECOGNIZED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAppletDeepLinkHandlerTest {
  private val handler = SettingsAppletDeepLinkHandler(null, null, null, null, null, null)

  @Test fun navigateLinkWithoutNavigationIdIsUnrecognized() {
    val result = handler.handleExternal(Uri.parse("square-register://settings/navigate"))
    assertEquals(UNRECOGNIZED, result.status)
  }
}
