package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The payment sound settings screen; emits Unit when it exits. */
interface PaymentSoundSettingsScreenWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
