/*
 * Registers the layout runner bindings for both scales screens with the base POS view builder, the
 * empty-state screen and the connected-scales list, each built from its injected factory.
 */
package com.squareup.scales

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class RealScalesWorkflowViewBuilder @Inject constructor(
  noConnectedScalesLayoutRunnerFactory: NoConnectedScalesLayoutRunner.Factory,
  showingConnectedScalesLayoutRunnerFactory: ShowingConnectedScalesLayoutRunner.Factory
) : ScalesWorkflowViewBuilder, BasePosViewBuilder(
  NoConnectedScalesLayoutRunner.Binding(noConnectedScalesLayoutRunnerFactory),
  ShowingConnectedScalesLayoutRunner.Binding(showingConnectedScalesLayoutRunnerFactory)
)
