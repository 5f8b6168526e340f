/*
 * The three ways the e-money workflow finishes for its parent.
 */
package com.squareup.checkoutflow.emoney

sealed class EmoneyWorkflowOutput {
  data class SelectBrand(val brand: EmoneyBrand) : EmoneyWorkflowOutput()

  object Cancel : EmoneyWorkflowOutput()

  object CheckBalanceComplete : EmoneyWorkflowOutput()
}
