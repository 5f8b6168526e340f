package com.squareup.ui.settings

import mortar.MortarScope

/**
 * Adds services to a [MortarScope.Builder]. Instances are collected and applied via
 * [BuildInScopeSet].
 */
fun interface BuildInScope {
  /**
   * Add services to builder; the scope does not exist yet at this point.
   */
  fun buildInScope(builder: MortarScope.Builder)
}
