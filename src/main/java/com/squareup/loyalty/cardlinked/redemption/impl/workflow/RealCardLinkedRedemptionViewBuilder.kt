/*
 * Builds the views for card-linked redemption. Each injected factory is wrapped in its runner's
 * Binding, and all four bindings are passed to BasePosViewBuilder. This gives the select-reward,
 * loading, success and failure screens each their own layout and runner.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds this class as the CardLinkedRedemptionViewBuilder in activity scope, so code that
 * asks for that interface receives this builder.
 */
@ContributesBinding(ActivityScope::class, CardLinkedRedemptionViewBuilder::class)
internal class RealCardLinkedRedemptionViewBuilder @Inject constructor(
  selectRewardLayoutRunnerFactory: SelectRewardLayoutRunner.Factory,
  cardLinkedLoadingLayoutRunnerFactory: CardLinkedLoadingLayoutRunner.Factory,
  cardLinkedSuccessLayoutRunnerFactory: CardLinkedSuccessLayoutRunner.Factory,
  cardLinkedFailureLayoutRunner: CardLinkedFailureLayoutRunner.Factory,
) : BasePosViewBuilder(
  SelectRewardLayoutRunner.Binding(selectRewardLayoutRunnerFactory),
  CardLinkedLoadingLayoutRunner.Binding(cardLinkedLoadingLayoutRunnerFactory),
  CardLinkedSuccessLayoutRunner.Binding(cardLinkedSuccessLayoutRunnerFactory),
  CardLinkedFailureLayoutRunner.Binding(cardLinkedFailureLayoutRunner)
), CardLinkedRedemptionViewBuilder
