/*
 * The flow's workflow contract: it takes props, emits output, and renders screens keyed by stack.
 */
package com.squareup.ui.items.unit

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface AssignUnitToVariationWorkflow : Workflow<
    AssignUnitToVariationProps,
    AssignUnitToVariationOutput,
    Map<AssignUnitToVariationStack, Screen<*, *>>
    >
