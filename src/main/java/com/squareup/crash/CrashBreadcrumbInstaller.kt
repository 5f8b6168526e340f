/*
 * Ties the breadcrumb logger to a Mortar scope: entering the scope installs the injected logger
 * globally, and exiting restores the default.
 */
package com.squareup.crash

import com.squareup.crash.internal.CrashBreadcrumbLogger
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

class CrashBreadcrumbInstaller @Inject constructor(
  private val logger: CrashBreadcrumbLogger
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    CrashBreadcrumbLogger.install(logger)
  }

  override fun onExitScope() {
    CrashBreadcrumbLogger.uninstall()
  }
}
