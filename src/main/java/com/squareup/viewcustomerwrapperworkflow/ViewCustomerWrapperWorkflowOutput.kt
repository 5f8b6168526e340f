package com.squareup.viewcustomerwrapperworkflow

/**
 * Outputs from the [ViewCustomerWrapperWorkflow].
 */
sealed class ViewCustomerWrapperWorkflowOutput {
  /**
   * The customer view was closed.
   */
  object ViewCustomerClosed : ViewCustomerWrapperWorkflowOutput()

  /**
   * The customer was removed.
   */
  object CustomerRemoved : ViewCustomerWrapperWorkflowOutput()

  /**
   * A new sale was requested.
   */
  object NewSale : ViewCustomerWrapperWorkflowOutput()

  /**
   * A new appointment was requested.
   */
  object NewAppointment : ViewCustomerWrapperWorkflowOutput()

  /**
   * The customer is to be added to the current sale.
   */
  object AddToSale : ViewCustomerWrapperWorkflowOutput()

  /**
   * Loyalty points are to be transferred.
   */
  object TransferLoyalty : ViewCustomerWrapperWorkflowOutput()

  /**
   * A message is to be sent to the customer.
   */
  object SendMessage : ViewCustomerWrapperWorkflowOutput()
}
