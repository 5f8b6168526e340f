/*
 * Workflow contract taking PrintQrCodeProps, emitting PrintQrCodeOutput, and rendering screens
 * keyed by PosLayering.
 */
package com.squareup.onlinestore.settings.v2.printing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface PrintQrCodeWorkflow :
  Workflow<PrintQrCodeProps, PrintQrCodeOutput, Map<PosLayering, Screen<*, *>>>
