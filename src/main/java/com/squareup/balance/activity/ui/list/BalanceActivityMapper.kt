/*
 * Turns one UnifiedActivityData into two CharSequence amounts and two Boolean flags, leaving all
 * formatting rules to implementations.
 */
package com.squareup.balance.activity.ui.list

import com.squareup.balance.activity.data.UnifiedActivityData

interface BalanceActivityMapper {
  fun transactionAmount(activity: UnifiedActivityData): CharSequence
  fun runningBalanceAmount(activity: UnifiedActivityData): CharSequence
  fun shouldCrossOutAmount(activity: UnifiedActivityData): Boolean
  fun isPositiveAmount(activity: UnifiedActivityData): Boolean
}
