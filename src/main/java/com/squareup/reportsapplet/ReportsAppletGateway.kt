package com.squareup.reportsapplet

/**
 * Opens the reports applet, or one of its reports, from outside the applet.
 */
interface ReportsAppletGateway {
  fun activate()

  fun activateDisputesReport()

  fun activateCurrentDrawerReport()
}
