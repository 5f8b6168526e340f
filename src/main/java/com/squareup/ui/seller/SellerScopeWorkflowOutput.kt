/*
 * Outputs of SellerScopeWorkflow; the only case reports that the separated-printouts child
 * finished.
 */
package com.squareup.ui.seller

sealed class SellerScopeWorkflowOutput {
  object SeparatedPrintoutsFinished : SellerScopeWorkflowOutput()
}
