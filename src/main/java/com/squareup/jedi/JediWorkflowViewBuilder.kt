package com.squareup.jedi

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * ViewBuilder for Jedi Workflow.
 */
class JediWorkflowViewBuilder @Inject constructor(
  jediRunnerFactory: JediLayoutRunner.Factory
) : BasePosViewBuilder(JediLayoutRunner.Binding(jediRunnerFactory))
