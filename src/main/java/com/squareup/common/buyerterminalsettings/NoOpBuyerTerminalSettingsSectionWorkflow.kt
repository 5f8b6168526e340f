/*
 * Binds BuyerTerminalSettingsSectionWorkflow in activity scope to a stateless workflow that takes
 * Unit props, emits no output and renders nothing.
 */
package com.squareup.common.buyerterminalsettings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = BuyerTerminalSettingsSectionWorkflow::class
)
class NoOpBuyerTerminalSettingsSectionWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>(), BuyerTerminalSettingsSectionWorkflow {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // An empty layering map means this section puts no screen on any layer.
    return mapOf()
  }
}
