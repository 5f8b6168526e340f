/*
 * Combines the balance activity views with the transfer reports views into one builder and binds
 * it as BalanceActivityViewBuilder in the activity scope.
 */
package com.squareup.balance.activity.ui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.transferreports.TransferReportsViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Anything that injects BalanceActivityViewBuilder gets this compound builder, so both sets of
 * screens are reachable through it.
 */
@ContributesBinding(ActivityScope::class, boundType = BalanceActivityViewBuilder::class)
class RealBalanceActivityViewBuilder @Inject constructor(
  balanceActivityInternalViewFactory: BalanceActivityInternalViewBuilder,
  transferReportsViewFactory: TransferReportsViewBuilder
) : CompoundPosViewBuilder(
  balanceActivityInternalViewFactory,
  transferReportsViewFactory
),
    BalanceActivityViewBuilder {
}
