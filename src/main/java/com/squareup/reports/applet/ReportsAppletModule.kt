/*
 * Binds the ReportsApplet interface to RealReportsApplet, the object ReportsAppletScopeRunner
 * selects when the scope is entered.
 */
package com.squareup.reports.applet

import com.squareup.reportsapplet.ReportsApplet
import dagger.Binds
import dagger.Module

@Module
abstract class ReportsAppletModule {
  @Binds
  abstract fun bindReportsApplet(realReportsApplet: RealReportsApplet): ReportsApplet
}
