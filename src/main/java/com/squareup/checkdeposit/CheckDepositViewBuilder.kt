package com.squareup.checkdeposit

import com.squareup.workflow.pos.PosViewBuilder

/**
 * A view builder specifically for the [CheckDepositWorkflow]
 *
 * We use this marker interface to differentiate the [CheckDepositWorkflow]
 * from other generic workflows that produces a pos flow.
 */
interface CheckDepositViewBuilder: PosViewBuilder
