/*
 * Supplies the view bindings for the discounts flow's screens in the logged-in scope. The cogs
 * runner, the edit discount screen binding and the injected display runner factory are passed
 * together to the base POS view builder, and Anvil binds the result as
 * DiscountsWorkflowViewBuilder.
 */
package com.squareup.discounts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.discounts.cogs.CogsLayoutRunner
import com.squareup.discounts.display.DisplayDiscountsLayoutRunner
import com.squareup.discounts.edit.EditDiscountScreenModel
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
  scope = LoggedInScope::class,
  boundType = DiscountsWorkflowViewBuilder::class
)
class RealDiscountsViewBuilder @Inject constructor(
  displayDiscountsLayoutRunnerFactory: DisplayDiscountsLayoutRunner.Factory
) : BasePosViewBuilder(
  CogsLayoutRunner,
  EditDiscountScreenModel.binding(),
  displayDiscountsLayoutRunnerFactory
), DiscountsWorkflowViewBuilder
