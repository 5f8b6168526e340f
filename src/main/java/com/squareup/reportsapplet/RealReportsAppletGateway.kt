/*
 * Activity-scoped gateway that forwards each activation call unchanged to the injected
 * ReportsApplet. Callers can then depend on the gateway interface instead of on the applet.
 */
package com.squareup.reportsapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealReportsAppletGateway @Inject constructor(
  private val reportsApplet: ReportsApplet,
) : ReportsAppletGateway {
  override fun activate() {
    reportsApplet.activate()
  }

  override fun activateDisputesReport() {
    reportsApplet.activateDisputesReport()
  }

  override fun activateCurrentDrawerReport() {
    reportsApplet.activateCurrentDrawerReport()
  }
}
