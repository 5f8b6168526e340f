/*
 * Base key for screens whose parent is the reports applet scope.
 */
package com.squareup.reports.applet

import com.squareup.ui.main.RegisterTreeKey

abstract class InReportsAppletScope : RegisterTreeKey() {
  override fun getParentKey(): Any = ReportsAppletScope
}
