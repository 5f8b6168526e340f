/*
 * Hosts the card-present refund workflow inside the POS container. startWorkflow sets the props
 * and starts the workflow, each rendered screen update is pushed onto the container, and the final
 * result closes the workflow's screens and is then forwarded to the shared results relay. Both
 * subscriptions are tied to the Mortar scope and end when it exits.
 */
package com.squareup.refund

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.disposeOnExit
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(
    scope = ActivityScope::class,
    boundType = CardPresentRefundWorkflowRunner::class
)
class RealCardPresentRefundWorkflowRunner @Inject constructor(
  workflow1: CardPresentRefundWorkflow,
  private val workflowResultRelay: CardPresentRefundWorkflowResults,
  private val container: PosContainer,
  viewFactory: CardPresentRefundViewBuilder
) : DynamicPropsWorkflowV2Runner<CardPresentRefundProps, CardPresentRefundResult>(
    CardPresentRefundWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory,
    true
), CardPresentRefundWorkflowRunner {
  override val workflow1: CardPresentRefundWorkflow = workflow1

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope) {
      container.pushStack(it)
    }

    // The container is told to go back past the workflow before the result is handed on to
    // listeners.
    onResult()
        .subscribe { result ->
          container.goBackPastWorkflow(CardPresentRefundWorkflowRunner.NAME)
          workflowResultRelay.handleCardPresentResult(result)
        }
        .disposeOnExit(newScope)
  }

  override fun startWorkflow(refundInfo: CardPresentRefundProps) {
    // Props must be set before ensureWorkflow so the workflow starts with this refund's info.
    props = refundInfo
    ensureWorkflow()
  }
}
