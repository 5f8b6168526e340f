/*
 * Supplies activity-scoped Dagger bindings for builds that leave buyer-terminal checkout out. It
 * provides a workflow whose state is Unit, and a view builder that adds nothing to
 * BasePosViewBuilder. Anything that starts the workflow gets an empty initial state, but rendering
 * it throws.
 */
package com.squareup.buyerterminalcheckout

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.stateful
import dagger.Module
import dagger.Provides

@ContributesTo(ActivityScope::class)
@Module
class NoOpBuyerTerminalCheckoutModule {

  @Provides
  fun providesBuyerTerminalCheckoutWorkflow(): BuyerTerminalCheckoutWorkflow =
    object : BuyerTerminalCheckoutWorkflow {
      // render calls error(), which throws IllegalStateException, so this workflow can be provided
      // but must never be rendered.
      override fun asStatefulWorkflow() =
        Workflow.stateful<BuyerTerminalCheckoutProps, Unit, BuyerTerminalCheckoutOutput, Map<PosLayering, Screen<*, *>>>(
          initialState = { },
          render = { _, _ ->
            error("NoOp workflow should never be rendered.")
          }
        )
    }

  @Provides
  fun providesBuyerTerminalCheckoutViewFactory(): BuyerTerminalCheckoutViewBuilder =
    object : BasePosViewBuilder(), BuyerTerminalCheckoutViewBuilder {}
}
