package com.squareup.egiftcard.activation

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Chooses the design, amount and email of an eGift card and registers it. */
interface ActivateEGiftCardWorkflow :
  Workflow<EGiftCardConfig, ActivateEGiftCardResult, Map<PosLayering, Screen<*, *>>>
