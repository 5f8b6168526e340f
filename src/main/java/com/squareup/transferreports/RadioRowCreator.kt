/*
 * Creates the radio toggle row. The layout must inflate to a RadioGroup, because the attached
 * MobileToggleRowBinder casts the view to one on every bind.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow

internal class RadioRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
    creator.bind(MobileToggleRowBinder(runner, creator))
  }
}
