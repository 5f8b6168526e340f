/*
 * Supplies the string resource id for the Reports title, which defaults to titlecase_reports.
 */
package com.squareup.reports.applet

interface ReportsAppletHeader {
  val headerId: Int
    get() = R.string.titlecase_reports
}
