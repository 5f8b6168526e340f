/*
 * Adapts the inner card-linked redemption workflow to a layered POS container. It renders the
 * inner workflow with the same props and passes every inner output straight up as its own output.
 * It then wraps the screen the inner workflow returns in the BODY layer. It keeps no state of its
 * own, so each render mirrors the inner workflow's current screen.
 */
package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.BODY
import com.squareup.container.toPosLayer
import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionOutput
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.workflow.InnerCardLinkedRedemptionWorkflow
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionFailureScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionLoadingScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSelectRewardScreen
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionSuccessScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Bound as the CardLinkedRedemptionWorkflow in the logged-in scope, so injecting that interface
 * yields this class.
 */
@ContributesBinding(boundType = CardLinkedRedemptionWorkflow::class, scope = LoggedInScope::class)
class RealCardLinkedRedemptionWorkflow @Inject constructor(
  private val innerWorkflow: InnerCardLinkedRedemptionWorkflow
) : StatelessWorkflow<CardLinkedRedemptionProps, CardLinkedRedemptionOutput, Map<PosLayering, Screen<*, *>>>(),
  CardLinkedRedemptionWorkflow {

  override fun render(
    props: CardLinkedRedemptionProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The handler turns each inner output into an action setting the same output here. Each of the
    // four known screen types gets the same legacy conversion into BODY, and any other rendering
    // type throws IllegalStateException.
    return when (val screen = context.renderChild(
      child = innerWorkflow,
      props = props
    ) { output -> action { setOutput(output) } }) {
      is CardLinkedRedemptionSelectRewardScreen -> {
        screen.asLegacyScreen().toPosLayer(BODY)
      }
      is CardLinkedRedemptionLoadingScreen -> {
        screen.asLegacyScreen().toPosLayer(BODY)
      }
      is CardLinkedRedemptionSuccessScreen -> {
        screen.asLegacyScreen().toPosLayer(BODY)
      }
      is CardLinkedRedemptionFailureScreen -> {
        screen.asLegacyScreen().toPosLayer(BODY)
      }
      else -> throw IllegalStateException("Invalid rendering class: rendering")
    }
  }

}
