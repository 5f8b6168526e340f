package com.squareup.gatekeeper.loggedin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.stateful
import javax.inject.Inject

/**
 * No-op implementation for PtsComplianceGatekeeper; it always renders nothing.
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class NoOpPtsComplianceGatekeeper @Inject constructor() : PtsComplianceGatekeeper {

  /**
   * The state is Unit and the render lambda always returns null, so this gatekeeper never shows a
   * screen.
   */
  override fun asStatefulWorkflow(): StatefulWorkflow<Any, Unit, Nothing, Any?> {
    return Workflow.stateful(Unit) { _, _ -> null }
  }
}
