package com.squareup.projects

import com.squareup.applet.WorkflowApplet
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/**
 * An abstract WorkflowApplet that adds no behaviour and only forwards its three constructor
 * arguments to the superclass.
 */
abstract class ProjectsApplet(
  workflowRunnerServiceName: String,
  bootstrapTreeKey: () -> BackStackedBootstrapTreeKey,
  container: Lazy<PosContainer>
) : WorkflowApplet(workflowRunnerServiceName, bootstrapTreeKey, container)
