package com.squareup.balance.asdefault.cancel

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Rendering for the loading dialog.
 */
object CancelStoredBalanceUpdatingDialogScreen : LayerRendering
