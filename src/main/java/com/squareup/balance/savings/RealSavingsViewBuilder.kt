/*
 * Registers the savings screens with the POS view builder: the savings list layout runner built
 * from its injected factory, the fetching renderer and the error layout runner.
 */
package com.squareup.balance.savings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.savings.fetching.FetchingSavingsRenderer
import com.squareup.balance.savings.list.SavingsListLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = SavingsViewBuilder::class)
class RealSavingsViewBuilder @Inject internal constructor(
  savingsListLayoutRunnerFactory: SavingsListLayoutRunner.Factory
) : BasePosViewBuilder(
  SavingsListLayoutRunner.Binding(savingsListLayoutRunnerFactory),
  FetchingSavingsRenderer,
  ErrorLayoutRunner
), SavingsViewBuilder
