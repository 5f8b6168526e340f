package com.squareup.balance.asdefault.cancel

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Shows that the stored balance could not be cancelled; emits once the dialog is dismissed.
 */
interface CancelStoredBalanceErrorWorkflow : Workflow<
    Unit,
    Unit,
    Map<PosLayering, Screen<*, *>>
    >
