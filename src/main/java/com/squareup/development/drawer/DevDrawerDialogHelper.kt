/*
 * Declares the contract for attaching and detaching a host that supplies a bundle service, a
 * context and drawer sections.
 */
package com.squareup.development.drawer

import android.content.Context
import mortar.bundler.BundleService

interface DevDrawerDialogHelper {
  fun takeHost(devDrawerHost: DevDrawerHost)
  fun dropHost(devDrawerHost: DevDrawerHost)

  interface DevDrawerHost {
    val bundleService: BundleService
    val context: Context
    val devDrawerSections: Set<DevDrawerSection>
  }
}
