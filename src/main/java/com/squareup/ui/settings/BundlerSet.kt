/*
 * Registers each Bundler of the injected set with the given BundleService, one call per bundler,
 * in the set's iteration order.
 */
package com.squareup.ui.settings

import mortar.bundler.BundleService
import mortar.bundler.Bundler

/** A set of [Bundler]s. */
open class BundlerSet(
  private val bundlers: Set<Bundler>
) {
  fun register(bundleService: BundleService) {
    for (bundler in bundlers) {
      bundleService.register(bundler)
    }
  }
}
