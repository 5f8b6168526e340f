/*
 * Binds an empty view builder as the CheckDepositViewBuilder in activity scope, inheriting all
 * behavior from BasePosViewBuilder and adding none.
 */
package com.squareup.checkdeposit

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
    scope = ActivityScope::class, boundType = CheckDepositViewBuilder::class
)
class NoopCheckDepositViewBuilder @Inject constructor() : BasePosViewBuilder(),
    CheckDepositViewBuilder
