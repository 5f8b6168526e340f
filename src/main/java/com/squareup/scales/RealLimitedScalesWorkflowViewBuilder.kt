package com.squareup.scales

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Builds the views for the renderings of RealLimitedScalesWorkflow.
 */
@ContributesBinding(ActivityScope::class, boundType = ScalesWorkflowViewBuilder::class)
class RealLimitedScalesWorkflowViewBuilder @Inject constructor(
  noConnectedScalesLayoutRunnerFactory: NoConnectedScalesLayoutRunner.Factory,
  showingConnectedScalesLayoutRunnerFactory: ShowingConnectedScalesLayoutRunner.Factory
) : BasePosViewBuilder(
    NoConnectedScalesLayoutRunner.Binding(noConnectedScalesLayoutRunnerFactory),
    ShowingConnectedScalesLayoutRunner.Binding(showingConnectedScalesLayoutRunnerFactory),
    ShowingConnectedScalesLimitWarningDialogFactory
), ScalesWorkflowViewBuilder
