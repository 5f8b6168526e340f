package com.squareup.prices

import com.squareup.checkout.Tax

/** The taxes the tax engine would apply to one cart item, by tax id; empty when none apply. */
data class TaxResult(
  val taxes: Map<String, Tax> = emptyMap()
)
