/*
 * Provides the activity-scoped view builder for the card disputes flow. It hands
 * BasePosViewBuilder one binding for the disputes list screen and one for the dispute detail
 * screen, each built from its runner factory, and dependency injection exposes it as
 * SquareCardDisputesViewBuilder.
 */
package com.squareup.balance.squarecard.disputes

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailRunner
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListRunner
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = SquareCardDisputesViewBuilder::class)
class RealSquareCardDisputesViewBuilder @Inject constructor(
  squareCardDisputesListRunnerFactory: SquareCardDisputesListRunner.Factory,
  disputeDetailRunnerFactory: SquareCardDisputesDetailRunner.Factory
) : BasePosViewBuilder(
    SquareCardDisputesListRunner.Binding(squareCardDisputesListRunnerFactory),
    SquareCardDisputesDetailRunner.Binding(disputeDetailRunnerFactory)
),
    SquareCardDisputesViewBuilder
