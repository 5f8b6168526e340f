/*
 * Workflow contract: takes panel props, emits navigation outputs, renders screens keyed by
 * layering.
 */
package com.squareup.jedi

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface JediWorkflow : Workflow<
  JediWorkflowProps,
  JediWorkflowOutput,
  Map<PosLayering, Screen<*, *>>>
