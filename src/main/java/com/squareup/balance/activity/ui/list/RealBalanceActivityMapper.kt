/*
 * Maps unified activity records to the amount text, crossed-out and sign flags, and
 * running-balance text used by the list, bound as BalanceActivityMapper in activity scope.
 */
package com.squareup.balance.activity.ui.list

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.dagger.ActivityScope
import com.squareup.money.PositiveNegativeFormat
import com.squareup.money.isPositive
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBalanceActivityMapper @Inject constructor(
  @PositiveNegativeFormat private val positiveNegativeMoneyFormatter: Formatter<Money>,
  private val defaultMoneyFormatter: Formatter<Money>,
  private val features: Features
) : BalanceActivityMapper {

  override fun transactionAmount(activity: UnifiedActivityData): CharSequence {
    return if (features.isEnabled(Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2)) {
      defaultMoneyFormatter.format(activity.amount)
    } else {
      positiveNegativeMoneyFormatter.format(activity.amount)
    }
  }

  override fun shouldCrossOutAmount(activity: UnifiedActivityData): Boolean {
    return activity.isVoidOrDeclined
  }

  override fun isPositiveAmount(activity: UnifiedActivityData): Boolean {
    // The !! throws NullPointerException when amount is null, so callers must pass activities with
    // an amount.
    return activity.amount!!.isPositive
  }

  /**
   * Uses the default formatter whatever the feature flag says.
   */
  override fun runningBalanceAmount(activity: UnifiedActivityData): CharSequence {
    return defaultMoneyFormatter.format(activity.balance)
  }
}
