/*
 * Registers this class through Anvil as the RuleBasedTaxesWorkflowViewBuilder binding in
 * LoggedInScope, and passes every layout runner and dialog factory of the rule-based taxes screens
 * to BasePosViewBuilder. Runners that need injected dependencies arrive as Dagger-provided Factory
 * parameters, while the others are passed directly by name. The class declares no members of its
 * own, so a new screen is wired in by adding its runner or factory to this argument list.
 */
package com.squareup.rulebasedtaxes

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.rulebasedtaxes.list.cogs.CogsLayoutRunner
import com.squareup.rulebasedtaxes.list.dining.DiningOptionsLayoutRunner
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesLayoutRunner
import com.squareup.rulebasedtaxes.list.edit.EditTaxLayoutRunner
import com.squareup.rulebasedtaxes.list.error.DisplayErrorLayoutRunner
import com.squareup.rulebasedtaxes.list.exempt.ExemptTaxLayoutRunner
import com.squareup.rulebasedtaxes.list.filter.FilterByCategoryLayoutRunner
import com.squareup.rulebasedtaxes.list.popup.InfoRequiredDialogFactory
import com.squareup.rulebasedtaxes.list.popup.UnsavedChangesDialogFactory
import com.squareup.rulebasedtaxes.list.select.SelectItemsLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class, RuleBasedTaxesWorkflowViewBuilder::class)
class RealRuleBasedTaxesViewBuilder @Inject constructor(
  diningOptionsLayoutRunnerFactory: DiningOptionsLayoutRunner.Factory,
  displayTaxesLayoutRunnerFactory: DisplayTaxesLayoutRunner.Factory,
  filterByCategoryLayoutRunnerFactory: FilterByCategoryLayoutRunner.Factory,
  selectItemsLayoutRunnerFactory: SelectItemsLayoutRunner.Factory
) : BasePosViewBuilder(
  CogsLayoutRunner,
  diningOptionsLayoutRunnerFactory,
  DisplayErrorLayoutRunner,
  displayTaxesLayoutRunnerFactory,
  EditTaxLayoutRunner,
  ExemptTaxLayoutRunner,
  filterByCategoryLayoutRunnerFactory,
  InfoRequiredDialogFactory,
  selectItemsLayoutRunnerFactory,
  UnsavedChangesDialogFactory
),
    RuleBasedTaxesWorkflowViewBuilder
