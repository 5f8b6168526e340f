package com.squareup.reportsapplet

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/** The reports applet, which can also be opened straight on its disputes or current drawer. */
abstract class ReportsApplet(container: Lazy<PosContainer>) : HistoryFactoryApplet(container), Home {
  abstract fun activateDisputesReport()

  abstract fun activateCurrentDrawerReport()
}
