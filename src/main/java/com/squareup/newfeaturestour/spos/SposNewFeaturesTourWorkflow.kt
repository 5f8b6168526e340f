package com.squareup.newfeaturestour.spos

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Shows the new features tour.
 */
interface SposNewFeaturesTourWorkflow :
  Workflow<SposNewFeaturesTourProps, SposFeaturesTourOutput, Map<PosLayering, Screen<*, *>>>
