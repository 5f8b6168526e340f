package com.squareup.items.editoption

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for editing an ItemOption.
 */
interface GlobalEditOptionWorkflow :
  Workflow<GlobalEditOptionProps, GlobalEditOptionOutput, Map<PosLayering, Screen<*, *>>>
