package com.squareup.balance.asdefault.cancel

import com.squareup.workflow.pos.PosViewBuilder

/**
 * The view builder of the cancel stored balance dialogs.
 */
interface CancelStoredBalanceViewBuilder : PosViewBuilder
