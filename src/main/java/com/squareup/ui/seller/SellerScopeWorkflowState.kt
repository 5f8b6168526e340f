/*
 * Sole state of SellerScopeWorkflow, holding the input rendered to the separated-printouts child.
 */
package com.squareup.ui.seller

import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput

sealed class SellerScopeWorkflowState {
  data class RunningSeparatedPrintouts(val input: SeparatedPrintoutsInput) : SellerScopeWorkflowState()
}
