package com.squareup.ui.balance

import com.squareup.applet.WorkflowApplet
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/**
 * The balance applet: its home screens are those of the balance applet's workflow runner, or the
 * key that starts it.
 */
abstract class BalanceApplet(
  workflowRunnerServiceName: String,
  bootstrapKey: () -> BackStackedBootstrapTreeKey,
  container: Lazy<PosContainer>
) : WorkflowApplet(workflowRunnerServiceName, bootstrapKey, container)
