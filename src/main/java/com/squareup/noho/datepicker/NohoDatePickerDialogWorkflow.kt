package com.squareup.noho.datepicker

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Shows a date picker dialog for [NohoDatePickerDialogProps] and reports the user's choice as a
 * [NohoDatePickerDialogOutput].
 */
interface NohoDatePickerDialogWorkflow :
    Workflow<NohoDatePickerDialogProps, NohoDatePickerDialogOutput, LayerRendering>
