package com.squareup.items.assignitemoptions

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Workflow for assigning options to an item.
 * Input is [AssignOptionToItemProps]. Output is [AssignOptionToItemOutput].
 */
interface AssignOptionToItemWorkflow :
    Workflow<AssignOptionToItemProps, AssignOptionToItemOutput, Map<PosLayering, Screen<*, *>>>
