package com.squareup.balance.activity.data

import com.squareup.protos.balancereporter.BalanceReportItemState

/**
 * Only SingleItem checks these states. Bundles ignore them.
 */
object UnifiedActivityV2Types {
  // Item states shown as voided or declined
  val voidOrDeclinedTypes: List<BalanceReportItemState> =
    listOf(BalanceReportItemState.VOIDED, BalanceReportItemState.DECLINED)
}
