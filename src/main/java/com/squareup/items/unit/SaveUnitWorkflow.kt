/*
 * Declares a workflow taking SaveUnitInput, emitting SaveUnitResult, rendering screens keyed by
 * MainAndModal.
 */
package com.squareup.items.unit

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen

interface SaveUnitWorkflow : Workflow<
    SaveUnitInput,
    SaveUnitResult,
    Map<MainAndModal, Screen<*, *>>
    >
