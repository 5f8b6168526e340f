/*
 * Workflow that takes progress dialog props, renders a market screen and emits dismissal output.
 */
package com.squareup.featuresuggestion.dialog

import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow1.Workflow

interface ProgressDialogWorkflow :
  Workflow<ProgressDialogProps, ProgressDialogOutput, MarketScreen>
