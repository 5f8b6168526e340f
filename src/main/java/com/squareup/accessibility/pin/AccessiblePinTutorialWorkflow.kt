package com.squareup.accessibility.pin

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Flow for Accessible PIN tutorial.
 */
interface AccessiblePinTutorialWorkflow :
  Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
