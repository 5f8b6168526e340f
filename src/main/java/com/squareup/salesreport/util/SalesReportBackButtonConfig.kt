/*
 * Declares whether the back button always shows and which up icon it uses.
 */
package com.squareup.salesreport.util

interface SalesReportBackButtonConfig {
  val alwaysShowBackButton: Boolean
  val icon: SalesReportUpIcon
}
