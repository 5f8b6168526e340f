/*
 * Renders a stateless screen whose only interaction is going back. Pressing back emits Unit as
 * this workflow's output.
 */
package com.squareup.balance.onboarding.auth.kyb.entity.whatismyentity

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class WhatIsMyEntityWorkflow @Inject constructor() : StatelessWorkflow<Unit, Unit, LayerRendering>() {

  override fun render(renderProps: Unit, context: RenderContext): LayerRendering {
    return WhatIsMyEntityScreen(
        onBack = context.eventHandler { setOutput(Unit) }
    )
  }
}
