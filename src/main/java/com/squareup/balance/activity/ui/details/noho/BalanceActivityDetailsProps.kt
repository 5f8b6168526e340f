/*
 * Wraps one UnifiedActivity proto as input for the details workflow.
 */
package com.squareup.balance.activity.ui.details.noho

import com.squareup.protos.bizbank.UnifiedActivity

data class BalanceActivityDetailsProps(
  val activity: UnifiedActivity
)
