package com.squareup.noho.timepicker

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Shows a time picker dialog for [NohoTimePickerDialogProps] and reports the user's choice as a
 * [NohoTimePickerDialogOutput].
 */
interface NohoTimePickerDialogWorkflow :
    Workflow<NohoTimePickerDialogProps, NohoTimePickerDialogOutput, LayerRendering>
