/*
 * Provides the activity-scoped PayCashViewBuilder, which leaves all view building to
 * BasePosViewBuilder using the layout runner's Binding.
 */
package com.squareup.checkoutflow.core.cash

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
    scope = ActivityScope::class,
    boundType = PayCashViewBuilder::class
)
class RealPayCashViewBuilder @Inject constructor(factory: PayCashLayoutRunner.Factory) : PayCashViewBuilder,
    BasePosViewBuilder(PayCashLayoutRunner.Binding(factory))
