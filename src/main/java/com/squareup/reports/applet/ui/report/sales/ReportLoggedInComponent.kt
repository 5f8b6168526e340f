/*
 * Dependency-injection component that fills in the injected fields of a SalesReportEmail task.
 */
package com.squareup.reports.applet.ui.report.sales

interface ReportLoggedInComponent {
  fun inject(task: SalesReportEmail)
}
