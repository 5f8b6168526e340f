/*
 * Fixes the flow's contract: takes MailOrderProps, emits MailOrderOutput, and renders screens
 * keyed by PosLayering.
 */
package com.squareup.mailorderv2

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface MailOrderWorkflow :
  Workflow<MailOrderProps, MailOrderOutput, Map<PosLayering, Screen<*, *>>>
