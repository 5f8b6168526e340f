/*
 * Passes one MortarScope builder to every BuildInScope in the injected set, in the set's iteration
 * order.
 */
package com.squareup.ui.settings

import mortar.MortarScope

/** A set of [BuildInScope]s. */
open class BuildInScopeSet(
  private val buildIns: Set<BuildInScope>
) {
  fun buildInScope(builder: MortarScope.Builder) {
    for (bundler in buildIns) {
      bundler.buildInScope(builder)
    }
  }
}
