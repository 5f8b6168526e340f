/*
 * Bundles the inputs a checkout engine starts from, where the start parameters choose between
 * waiting for a tender choice and approving a given tender at once.
 */
package com.squareup.checkoutflow.core.orderpayment

class OrdersCheckoutEngineParameters(
  val engineCheckoutParameters: EngineCheckoutParameters,
  val enginePaymentConfiguration: EnginePaymentConfiguration,
  val enginePaymentParameters: EnginePaymentParameters,
  val engineStartParameters: EngineStartParameters
) {
  sealed class EngineStartParameters {
    object WaitForTenderSelection : EngineStartParameters()

    data class StartApprovingTender(
      val tender: OrdersCheckoutEngineTender
    ) : EngineStartParameters()
  }
}
