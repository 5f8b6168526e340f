/*
 * Supplies a stateless CheckDepositWorkflow binding in activity scope whose only behavior is to
 * fail on render, so any client that starts the check deposit flow without the real implementation
 * in its graph stops with an error.
 */
package com.squareup.checkdeposit

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * An empty workflow implementation for clients that don't support Check Deposit
 */
@ContributesBinding(scope = ActivityScope::class, boundType = CheckDepositWorkflow::class)
class NoopCheckDepositWorkflow @Inject constructor() : StatelessWorkflow<CheckDepositProps,
    CheckDepositOutput,
    Map<PosLayering, Screen<*, *>>>(),
    CheckDepositWorkflow {

  override fun render(
    renderProps: CheckDepositProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // Rendering never returns a screen map; it always throws, whatever the props.
    throw IllegalStateException(
        "This is a noop implementation. If you're looking for a real implementation, please import :common:check-deposit:impl into your dagger graph."
    )
  }
}
