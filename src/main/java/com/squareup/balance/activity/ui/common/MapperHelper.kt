/*
 * Decides whether an activity's amount is struck through: only voided and declined states return
 * true.
 */
package com.squareup.balance.activity.ui.common

import com.squareup.protos.bizbank.UnifiedActivity.ActivityState

internal fun ActivityState.shouldCrossOut(): Boolean {
  return when (this) {
    ActivityState.VOIDED, ActivityState.DECLINED -> true
    else -> false
  }
}
