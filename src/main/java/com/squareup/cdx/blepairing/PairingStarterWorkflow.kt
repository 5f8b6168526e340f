package com.squareup.cdx.blepairing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Pairs a Bluetooth reader: finds readers, connects the one chosen, and ends. */
interface PairingStarterWorkflow :
  Workflow<Unit, PairingStarterOutput, Map<PosLayering, Screen<*, *>>>
