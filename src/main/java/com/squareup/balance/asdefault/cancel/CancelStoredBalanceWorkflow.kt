package com.squareup.balance.asdefault.cancel

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Cancels the stored balance: confirms, cancels, then reports success or failure.
 */
interface CancelStoredBalanceWorkflow : Workflow<
    Unit,
    CancelStoredBalanceOutput,
    Map<PosLayering, Screen<*, *>>
    >
