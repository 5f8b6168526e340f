package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Workflow

/**
 * Takes PasscodeWidgetInput, renders PasscodeWidgetScreen and emits PasscodeWidgetOutput once a
 * passcode matches.
 */
interface PasscodeWidgetWorkflow :
  Workflow<PasscodeWidgetInput, PasscodeWidgetOutput, LayerViewRendering<PasscodeWidgetScreen>>
