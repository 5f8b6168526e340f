/*
 * Builds the add-money views by handing the entry, check deposit and debit card view builders to
 * CompoundPosViewBuilder, so one builder covers the screens of every flow. Anvil binds it as
 * AddMoneyViewBuilder in activity scope.
 */
package com.squareup.balance.transferin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkdeposit.CheckDepositViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.LinkDebitCardViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

@ContributesBinding(
  boundType = AddMoneyViewBuilder::class,
  scope = ActivityScope::class
)
class RealAddMoneyViewBuilder @Inject constructor(
  addMoneyInternalViewFactory: AddMoneyInternalViewBuilder,
  checkDepositViewBuilder: CheckDepositViewBuilder,
  linkDebitCardViewFactory: LinkDebitCardViewBuilder
) : CompoundPosViewBuilder(
  addMoneyInternalViewFactory,
  checkDepositViewBuilder,
  linkDebitCardViewFactory
),
    AddMoneyViewBuilder
