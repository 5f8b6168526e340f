/*
 * Workflow contract that takes EditUnitInput, emits EditUnitResult and renders legacy screens
 * keyed by MainAndModal layer.
 */
package com.squareup.items.unit

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

interface EditUnitWorkflow : Workflow<
    EditUnitInput, EditUnitResult, Map<MainAndModal, Screen<*, *>>
    >
