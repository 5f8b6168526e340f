/*
 * Opens a license or library URL in a browser through the injected BrowserLauncher, passing it
 * unchanged.
 */
package com.squareup.ui.help.about

import com.squareup.util.BrowserLauncher
import javax.inject.Inject

class LibrariesScreenRunner @Inject constructor(
  private val browserLauncher: BrowserLauncher
) {
  fun licenseClicked(licenseUrl: String) {
    browserLauncher.launchBrowser(licenseUrl)
  }

  fun libraryClicked(libraryUrl: String) {
    browserLauncher.launchBrowser(libraryUrl)
  }
}
