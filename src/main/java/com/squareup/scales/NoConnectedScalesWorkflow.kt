package com.squareup.scales

import com.squareup.workflow1.Workflow

/**
 * Workflow for when there are no connected scales:
 * ** No props
 * ** Outputs Unit when exiting
 * ** Rendering is a screen
 */
interface NoConnectedScalesWorkflow :
  Workflow<Unit, Unit, NoConnectedScalesScreen>
