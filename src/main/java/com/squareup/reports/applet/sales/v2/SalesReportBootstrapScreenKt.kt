/*
 * Finds the sales report workflow runner registered in a Mortar scope under its name.
 */
@file:JvmName("SalesReportBootstrapScreenKt")

package com.squareup.reports.applet.sales.v2

import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

internal val MortarScope.salesReportWorkflowRunner
  get() =
    getWorkflowRunner(SalesReportWorkflowRunner.NAME) as SalesReportWorkflowRunner
