/*
 * Outputs of the recent-activity section: viewing one activity, which carries its detail props, or
 * viewing all activity.
 */
package com.squareup.ui.balance.recentactivity

import com.squareup.transferreports.TransferReportsProps

sealed class BalanceRecentActivityOutput {

  data class ViewSingleActivity(
    val transferReportsDetailProps: TransferReportsProps.TransferReportsDetailProps
  ) : BalanceRecentActivityOutput()

  object ViewAllActivity : BalanceRecentActivityOutput()
}
