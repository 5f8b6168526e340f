/*
 * The three outcomes the brand picker reports: a chosen brand, a balance check, or cancel.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand

sealed class EmoneyBrandSelectionOutput {
  data class SelectBrand(val brand: EmoneyBrand) : EmoneyBrandSelectionOutput()

  object CheckBalance : EmoneyBrandSelectionOutput()

  object Cancel : EmoneyBrandSelectionOutput()
}
