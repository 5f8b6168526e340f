/*
 * Supplies the view builder for the enrollment two-factor screens, taking all its behavior from
 * BasePosViewBuilder.
 */
package com.squareup.balance.twofactorauth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds it to that interface within activity scope.
 */
@ContributesBinding(
  boundType = BalanceEnrollTwoFactorAuthViewBuilder::class, scope = ActivityScope::class
)
class RealBalanceTwoFactorAuthViewFactoryViewBuilder @Inject constructor() :
  BasePosViewBuilder(), BalanceEnrollTwoFactorAuthViewBuilder
