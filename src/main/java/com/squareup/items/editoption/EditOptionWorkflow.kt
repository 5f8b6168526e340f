/*
 * Declares the workflow contract: EditOptionProps in, EditOptionOutput out, screens keyed by
 * PosLayering.
 */
package com.squareup.items.editoption

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditOptionWorkflow :
    Workflow<EditOptionProps, EditOptionOutput, Map<PosLayering, Screen<*, *>>>
