/*
 * Start props for SellerScopeWorkflow, carrying the separated-printouts input into its initial
 * state.
 */
package com.squareup.ui.seller

import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput

sealed class SellerScopeWorkflowProps {
  data class StartSeparatedPrintouts(val input: SeparatedPrintoutsInput) : SellerScopeWorkflowProps()
}
