package com.squareup.accountselection

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * The Interface defines the Workflow type that participates in the account type card selection
 * workflow. It accepts
 * [AccountTypeSelectionProps] as its properties, emits [AccountTypeSelectionOutput] as its output and
 *  produces a rendering that is a _map_ of all posLayers and their desired Screen.
 */
interface AccountTypeSelectionWorkflow : Workflow<
  AccountTypeSelectionProps,
  AccountTypeSelectionOutput,
  Map<PosLayering, Screen<*, *>>
  >
