/*
 * Abstract base for referrals applets that passes its service name, lazy container and bootstrap
 * key factory to WorkflowApplet.
 */
package com.squareup.referralsv2.applet

import com.squareup.applet.WorkflowApplet
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.main.PosContainer
import dagger.Lazy

/**
 * WorkflowApplet takes the key factory before the container, so the arguments are reordered here.
 */
abstract class ReferralsApplet(
  workflowRunnerServiceName: String,
  container: Lazy<PosContainer>,
  bootstrapTreeKey: () -> BackStackedBootstrapTreeKey
) : WorkflowApplet(workflowRunnerServiceName, bootstrapTreeKey, container)
