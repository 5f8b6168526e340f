/*
 * Inflates the given layout as a row's view with no parent and attaches no binder, so the view
 * only shows what the layout itself defines.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow

internal class InflatedViewCreator(private val layoutId: Int) : (StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
  }
}
