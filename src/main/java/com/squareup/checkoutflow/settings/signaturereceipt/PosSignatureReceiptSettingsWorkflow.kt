/*
 * Declares the workflow contract for the point-of-sale signature and receipt settings screen.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlin.Unit

interface PosSignatureReceiptSettingsWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
