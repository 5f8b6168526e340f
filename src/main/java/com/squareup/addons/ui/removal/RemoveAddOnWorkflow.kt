/*
 * Declares the workflow contract: it takes RemoveAddOnProps, emits RemoveAddOnOutput, and renders
 * screens keyed by PosLayering.
 */
package com.squareup.addons.ui.removal

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface RemoveAddOnWorkflow :
  Workflow<RemoveAddOnProps, RemoveAddOnOutput, Map<PosLayering, Screen<*, *>>>
