package com.squareup.prices

import com.squareup.payment.Order
import com.squareup.shared.tax.engine.TaxEngineResult

/** A tax search of [order]: the tax engine's result, null when the tax engine is off. */
data class TaxEngineServiceResult(
  val order: Order,
  val taxEngineResult: TaxEngineResult?
)
