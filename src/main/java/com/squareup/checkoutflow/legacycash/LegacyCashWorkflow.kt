package com.squareup.checkoutflow.legacycash

import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** The cash tender screen of the legacy tender flow, which also keeps the buyer display in step. */
interface LegacyCashWorkflow : Workflow<PayCashProps, LegacyCashOutput, LayerRendering>

sealed class LegacyCashOutput {
  object Canceled : LegacyCashOutput()

  data class CashTendered(val tenderedAmount: Money) : LegacyCashOutput()
}
