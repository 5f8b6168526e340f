package com.squareup.checkoutflow.core.orderpayment

/**
 * A means of monitoring checkout engine state changes.
 */
interface OrdersCheckoutProgressMonitor : OrdersCheckoutStatus {
  fun recordOutput(props: OrdersCheckoutEngineParameters, output: OrdersCheckoutEngineOutput)

  /**
   * Each rendering arrives with the props it came from; outputs go through recordOutput.
   */
  fun recordRendering(
    props: OrdersCheckoutEngineParameters,
    rendering: OrdersCheckoutEngineRendering
  )
}
